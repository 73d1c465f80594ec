/*
 * Parses the forgot-password change response into UserUpdataPasswordData with fastjson.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.UserUpdataPasswordData;

/**
 * 功    能：忘记密码更改密码的数据解析器
 * */

public class UserUpdataPasswordDataParser extends AbstractParser<UserUpdataPasswordData> {
    @Override
    protected UserUpdataPasswordData parseData(Object object) {
        // Null input returns null without calling toString().
        if (object != null) {
            return JSON.parseObject(object.toString(), UserUpdataPasswordData.class);
        }
        return null;
    }
}
