/*
 * Turns the service-project detail payload into OverseaModuleServiceProjectDetaiData via fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetaiData;

/**
 * 功    能：留学 ---- 服务项目 -- 跳转到项目详情界面
 * */

public class OverseaModuleServiceProjectDetaiParser extends AbstractParser<OverseaModuleServiceProjectDetaiData> {

    @Override
    protected OverseaModuleServiceProjectDetaiData parseData(Object object) {
        // A null payload short-circuits to null; otherwise its toString() text is parsed as one
        // JSON object.
        if (object != null) {
            return JSON.parseObject(object.toString(), OverseaModuleServiceProjectDetaiData.class);
        }
        return null;
    }
}
