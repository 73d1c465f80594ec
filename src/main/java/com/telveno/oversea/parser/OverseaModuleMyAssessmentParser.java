/*
 * Converts the my-assessment payload into OverseaModuleMyAssessmentData by parsing its text form
 * with fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleMyAssessmentData;

/**
 * 功    能：留学 - 我的评估
 * */

public class OverseaModuleMyAssessmentParser extends AbstractParser<OverseaModuleMyAssessmentData> {

    @Override
    protected OverseaModuleMyAssessmentData parseData(Object object) {
        // Null in, null out; no empty bean is created.
        if (object != null) {
            return JSON.parseObject(object.toString(), OverseaModuleMyAssessmentData.class);
        }
        return null;
    }
}
