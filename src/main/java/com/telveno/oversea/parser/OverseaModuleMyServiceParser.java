/*
 * Builds OverseaModuleMyServiceData from the my-services payload using fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleMyServiceData;

/**
 * 功    能：留学 - 我的服务
 * */

public class OverseaModuleMyServiceParser extends AbstractParser<OverseaModuleMyServiceData> {

    @Override
    protected OverseaModuleMyServiceData parseData(Object object) {
        // The null guard keeps toString() from being called on null; the method then returns null.
        if (object != null) {
            return JSON.parseObject(object.toString(), OverseaModuleMyServiceData.class);
        }
        return null;
    }
}
