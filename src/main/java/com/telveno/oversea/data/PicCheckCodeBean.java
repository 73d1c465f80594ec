/*
 * Holds one check code string; it stays null until set, and nothing here draws or validates it.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 图形验证码：check_code_m 为要画出的验证码
 */
public class PicCheckCodeBean implements Serializable {
    private String check_code_m;

    public String getCheck_code_m() {
        return check_code_m;
    }

    public void setCheck_code_m(String check_code_m) {
        this.check_code_m = check_code_m;
    }
}
