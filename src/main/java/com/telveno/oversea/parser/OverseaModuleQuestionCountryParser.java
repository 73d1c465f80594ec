/*
 * Parses the country list for the Q&A module into a single OverseaModuleQuestionCountryData
 * object.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleQuestionCountryData;

/**
 * 功    能：留学-问答模块的国家列表
 * */

public class OverseaModuleQuestionCountryParser extends AbstractParser<OverseaModuleQuestionCountryData> {

    @Override
    protected OverseaModuleQuestionCountryData parseData(Object object) {
        if (object != null) {
            // parseObject is used, so the payload text must be a JSON object, not a bare array.
            return JSON.parseObject(object.toString(), OverseaModuleQuestionCountryData.class);
        }
        return null;
    }
}
