package com.telveno.oversea.utils;

/**
 * 图形验证码工具
 */
public class PicCheckCodeUtil {

    /**
     * 验证码串中的每一位数字
     */
    public static int[] initCheckCode(String code) {
        int[] nums = new int[code.length()];
        for (int i = 0; i < nums.length; i++) {
            nums[i] = Character.digit(code.charAt(i), 10);
        }
        return nums;
    }
}
