/*
 * Parses the response returned after an avatar upload into UpfileInfoData.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.UpfileInfoData;

/**
 * 功    能：头像上传后返回的数据解析
 * */

public class UpfileInfoParser extends AbstractParser<UpfileInfoData> {

    @Override
    protected UpfileInfoData parseData(Object object) {
        // A null payload skips parsing and the method returns null.
        if (object != null) {
            return JSON.parseObject(object.toString(), UpfileInfoData.class);
        }
        return null;
    }
}
