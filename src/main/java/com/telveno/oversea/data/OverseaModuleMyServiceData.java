/*
 * Bundles the user's profile strings with an order count and customer service contact fields.
 * Every field is a string, so the order total and user id need parsing before any arithmetic, and
 * each stays null until set.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 我的服务页（ovsucenter/index）：用户信息、订单数与客服信息；未登录时 user_id 为 "0"
 */
public class OverseaModuleMyServiceData implements Serializable {
    /**
     * Compare with "0".equals(user_id) so that a null id returns false instead of throwing.
     */
    private String user_id;
    private String username;
    private String nickname;
    private String avatar;
    /**
     * The order count is text; Integer.parseInt throws on null or non-digit input, so guard before
     * converting.
     */
    private String ovs_order_total;
    /**
     * Contact fields are stored as given; no formatting or validation of the phone number happens
     * here.
     */
    private String service_phone;
    private String service_wx;
    private String service_wx_info;
    /**
     * Service hours are free text, not a parsed time range.
     */
    private String service_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOvs_order_total() {
        return ovs_order_total;
    }

    public void setOvs_order_total(String ovs_order_total) {
        this.ovs_order_total = ovs_order_total;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getService_wx() {
        return service_wx;
    }

    public void setService_wx(String service_wx) {
        this.service_wx = service_wx;
    }

    public String getService_wx_info() {
        return service_wx_info;
    }

    public void setService_wx_info(String service_wx_info) {
        this.service_wx_info = service_wx_info;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }
}
