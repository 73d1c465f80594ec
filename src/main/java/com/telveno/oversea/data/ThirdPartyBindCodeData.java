/*
 * Holds a single reason code as a string; it is null until set and compared as text.
 */
package com.telveno.oversea.data;

/**
 * 第三方绑定获取手机验证码的返回：type 为失败的原因（"1" 手机号有误，"4" 手机号已被绑定）
 */
public class ThirdPartyBindCodeData {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
