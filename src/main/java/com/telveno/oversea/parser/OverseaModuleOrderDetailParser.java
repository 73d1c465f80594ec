/*
 * Converts the payment-screen order payload into OverseaModuleOrderDetailData with fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleOrderDetailData;

/**
 * 功    能：留学 - 下单： 支付界面
 * */

public class OverseaModuleOrderDetailParser extends AbstractParser<OverseaModuleOrderDetailData> {


    @Override
    protected OverseaModuleOrderDetailData parseData(Object object) {
        if (object != null) {
            // Input is read through toString(), so a String or a JSON object both work as long as
            // the text is a JSON object.
            return JSON.parseObject(object.toString(), OverseaModuleOrderDetailData.class);
        }
        return null;
    }
}
