/*
 * Turns the raw answer-detail payload into an OverseaModuleInteractionAnswerDetailData bean using
 * fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleInteractionAnswerDetailData;

/**
 * 功    能：留学 - 跳转到问答界面 --问答详情
 * */

public class OverseaModuleInteractionAnswerDetailParser extends AbstractParser<OverseaModuleInteractionAnswerDetailData> {

    @Override
    protected OverseaModuleInteractionAnswerDetailData parseData(Object object) {
        if (object != null) {
            // The payload is read through toString(), so whatever object arrives must render as
            // JSON object text.
            return JSON.parseObject(object.toString(), OverseaModuleInteractionAnswerDetailData.class);
        }
        return null;
    }
}
