/*
 * Parses the third-party login phone-binding code payload into ThirdPartyBindCodeData via
 * fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.ThirdPartyBindCodeData;

/**
 * 功    能：第三方登录绑定手机验证码解析器
 * */

public class ThridPartyBindCodeParser extends AbstractParser<ThirdPartyBindCodeData> {
    @Override
    protected ThirdPartyBindCodeData parseData(Object object) {
        // Null yields null; otherwise the payload's toString() text is parsed as a JSON object.
        if (object != null) {
            return JSON.parseObject(object.toString(), ThirdPartyBindCodeData.class);
        }
        return null;
    }
}
