/*
 * Converts the question-detail payload of the Q&A screen into OverseaModuleQuestionDetailData with
 * fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleQuestionDetailData;

/**
 * 功    能：留学 - 跳转到留学问答界面 -- 问答详情
 * */

public class OverseaModuleQuestionDetailParser extends AbstractParser<OverseaModuleQuestionDetailData> {

    @Override
    protected OverseaModuleQuestionDetailData parseData(Object object) {
        // Guarding null avoids calling toString() on it; the result is null instead.
        if (object != null) {
            return JSON.parseObject(object.toString(), OverseaModuleQuestionDetailData.class);
        }
        return null;
    }
}
