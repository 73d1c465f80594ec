/*
 * Parses the payload for asking the service provider a question into OverseaModuleMyQuestionData.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleMyQuestionData;

/**
 * 功    能：留学 - 提问 -- 对服务方进行提问
 * */

public class OverseaModuleMyQuestionParser extends AbstractParser<OverseaModuleMyQuestionData> {

    @Override
    protected OverseaModuleMyQuestionData parseData(Object object) {
        if (object != null) {
            // Bean properties with no matching key in the JSON text keep their default values.
            return JSON.parseObject(object.toString(), OverseaModuleMyQuestionData.class);
        }
        return null;
    }
}
