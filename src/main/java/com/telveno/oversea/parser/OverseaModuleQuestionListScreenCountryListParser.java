/*
 * Parses the country list of the Q&A filter screen into
 * OverseaModuleQuestionListScreenCountryListData using fastjson, returning null for a null
 * payload.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleQuestionListScreenCountryListData;

/**
 * 功    能：留学--留学问答界面  筛选界面的国家列表
 * */

public class OverseaModuleQuestionListScreenCountryListParser extends AbstractParser<OverseaModuleQuestionListScreenCountryListData> {

    @Override
    protected OverseaModuleQuestionListScreenCountryListData parseData(Object object) {
        if (object != null) {
            // Text comes from toString(), so the payload must render as a JSON object.
            return JSON.parseObject(object.toString(), OverseaModuleQuestionListScreenCountryListData.class);
        }
        return null;
    }
}
