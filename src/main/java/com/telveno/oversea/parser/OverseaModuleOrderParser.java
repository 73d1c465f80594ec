/*
 * Parses the confirm-payment order payload into OverseaModuleOrderData via fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleOrderData;

/**
 * 功    能：留学 - 下单：确认付款界面
 * */

public class OverseaModuleOrderParser extends AbstractParser<OverseaModuleOrderData> {

    @Override
    protected OverseaModuleOrderData parseData(Object object) {
        if (object != null) {
            return JSON.parseObject(object.toString(), OverseaModuleOrderData.class);
        }
        // Reached only for null input; callers get null, not an empty order.
        return null;
    }
}
