/*
 * Parses the service-project payload into OverseaModuleServiceProjectData with fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleServiceProjectData;

/**
 * 功    能：留学 ---- 服务项目
 * */

public class OverseaModuleServiceProjectParser extends AbstractParser<OverseaModuleServiceProjectData> {

    @Override
    protected OverseaModuleServiceProjectData parseData(Object object) {
        // Null input skips parsing and the method returns null.
        if (object != null) {
            return JSON.parseObject(object.toString(), OverseaModuleServiceProjectData.class);
        }
        return null;
    }
}
