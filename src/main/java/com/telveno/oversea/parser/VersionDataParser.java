/*
 * Parses the version-update payload into VersionData via fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.VersionData;

/**
 * 功    能：版本更新的解析器
 * */

public class VersionDataParser extends AbstractParser<VersionData> {

    @Override
    protected VersionData parseData(Object object) {
        // Null in, null out; otherwise the text must be a JSON object.
        if (object != null) {
            return JSON.parseObject(object.toString(), VersionData.class);
        }
        return null;
    }
}
