/*
 * Parses the question-list payload into one OverseaModuleQuestionListData object via fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleQuestionListData;

/**
 * 功    能：留学 - 跳转到问答界面 --问答列表
 * */

public class OverseaModuleQuestionListParser extends AbstractParser<OverseaModuleQuestionListData> {

    @Override
    protected OverseaModuleQuestionListData parseData(Object object) {
        if (object != null) {
            // Any list must sit inside a JSON object, since parseObject is used here rather than
            // parseArray.
            return JSON.parseObject(object.toString(), OverseaModuleQuestionListData.class);
        }
        return null;
    }
}
