/*
 * Settings for drawing a picture verification code; unlike the rest, TEXT_SIZE and TEXT_LENGTH can
 * be reassigned at runtime.
 */
package com.telveno.oversea.globle;

public class PicCheckCodeContants {

    public static final int COLOR = -1; // 验证码背景色
    public static final int PTEDE_TIME = 1200; //验证码超过有效期时间，单位为：s

    public static  int TEXT_SIZE = 38; // 字体大小

    public static final int LINE_NUM = 2; // 线条数
    public static final int POINT_NUM = 100; // 点数

    // 验证码的个数
    public static int TEXT_LENGTH = 4;

}
