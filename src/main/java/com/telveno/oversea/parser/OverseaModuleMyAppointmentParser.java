/*
 * Maps the my-appointment response payload onto OverseaModuleMyAppointmentData through fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleMyAppointmentData;

/**
 * 功    能：留学 - 我的预约
 * */

public class OverseaModuleMyAppointmentParser extends AbstractParser<OverseaModuleMyAppointmentData> {

    @Override
    protected OverseaModuleMyAppointmentData parseData(Object object) {
        // Without this check object.toString() would throw a NullPointerException; null input
        // simply produces null.
        if (object != null) {
            return JSON.parseObject(object.toString(), OverseaModuleMyAppointmentData.class);
        }
        return null;
    }
}
