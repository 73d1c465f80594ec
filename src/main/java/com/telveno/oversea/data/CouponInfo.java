/*
 * Plain bean for a new-user coupon with getters and setters and no validation, and it does not
 * implement Serializable.
 */
package com.telveno.oversea.data;

/**
 * 新用户注册送的优惠券：起止时间为秒级时间戳，par_value 面值，min_amount 满多少可用
 */
public class CouponInfo {
    /**
     * Both times are strings, so a caller must parse them before comparing; seconds scale to
     * milliseconds by 1000, so 60 becomes 60000.
     */
    private String start_time;
    private String expired_time;
    /**
     * par_value is an int and reads as 0 when unset, while min_amount is a String that needs
     * parsing before any numeric comparison.
     */
    private int par_value;
    private String min_amount;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }

    public int getPar_value() {
        return par_value;
    }

    public void setPar_value(int par_value) {
        this.par_value = par_value;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }
}
