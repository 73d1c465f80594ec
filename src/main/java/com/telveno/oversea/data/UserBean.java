/*
 * Holds one user's profile and account summary as a serializable bean: private fields, each read
 * and written only through its own getter and setter, with no checks, defaults or derived values.
 * Counts, money and points are all kept as text, so nothing here parses or adds numbers. Every
 * List is stored and returned by reference, so code holding the list and code holding the bean see
 * the same changes.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets a whole instance go through Java serialization, but that succeeds
 * only if every stored value is serializable too, which for the List fields depends on the list
 * implementation that was set.
 */
public class UserBean implements  Serializable{
    private  String id;
    private  String username;
    private  String rank_name;
    /**
     * Kept as a String, like the other totals here, so any caller doing arithmetic must parse it
     * and handle null or non-numeric text itself.
     */
    private  String follow_users_total;
    private  String avatar;
    private  String spent_money;
    private  String points;
    private  String rank_id;
    private  String new_rankid;
    private  String nickname;
    private  String mobile_phone;
    private  String rank_level;
    /**
     * Entries are plain strings, and the list is whatever object the setter received; a null here
     * stays null.
     */
    private  List<String> my_order;
    private  List<String> my_asset;
    private  String invite_frient;
    private  String my_collect;
    private  String my_follows;
    private  String my_booking;
    private  String more;
    private  String service_phone;//客服电话
    /**
     * The only int field, so it reads 0 when never set, while every String or List field reads
     * null.
     */
    private   int  is_apply_uubee;
    private  String vip_service_wx;
    private  String vip_service_phone;
    private  List<String> my_asset_str;
    private  String question_url;
    private  String article_collected_total;

    /**
     * The four collect totals are independent fields: setting the store, brand or flagship count
     * does not change collect_total, and nothing checks that they add up.
     */
    private String collect_store_total;
    private String collect_brand_total;
    private String collect_flagship_total;
    private String collect_total;

    private String fashion_housekeeper;
    private String maintenance_service;
    private List<String> oversea_service;


    /**
     * Returns the stored list itself, so changing it changes this bean's content directly.
     */
    public List<String> getOversea_service() {
        return oversea_service;
    }

    /**
     * Keeps the caller's list reference rather than a copy; a later change to that list shows
     * through this bean.
     */
    public void setOversea_service(List<String> oversea_service) {
        this.oversea_service = oversea_service;
    }

    public String getMaintenance_service() {
        return maintenance_service;
    }

    public void setMaintenance_service(String maintenance_service) {
        this.maintenance_service = maintenance_service;
    }

    public String getFashion_housekeeper() {
        return fashion_housekeeper;
    }

    public void setFashion_housekeeper(String fashion_housekeeper) {
        this.fashion_housekeeper = fashion_housekeeper;
    }

    public String getArticle_collected_total() {
        return article_collected_total;
    }

    public void setArticle_collected_total(String article_collected_total) {
        this.article_collected_total = article_collected_total;
    }

    public String getQuestion_url() {
        return question_url;
    }

    public void setQuestion_url(String question_url) {
        this.question_url = question_url;
    }

    /**
     * Like the other list getters, hands back the held list, or null if none was set.
     */
    public List<String> getMy_asset_str() {
        return my_asset_str;
    }

    public void setMy_asset_str(List<String> my_asset_str) {
        this.my_asset_str = my_asset_str;
    }

    public String getVip_service_wx() {
        return vip_service_wx;
    }

    public void setVip_service_wx(String vip_service_wx) {
        this.vip_service_wx = vip_service_wx;
    }

    public String getVip_service_phone() {
        return vip_service_phone;
    }

    public void setVip_service_phone(String vip_service_phone) {
        this.vip_service_phone = vip_service_phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSpent_money() {
        return spent_money;
    }

    public void setSpent_money(String spent_money) {
        this.spent_money = spent_money;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public String getNew_rankid() {
        return new_rankid;
    }

    public void setNew_rankid(String new_rankid) {
        this.new_rankid = new_rankid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getRank_level() {
        return rank_level;
    }

    public void setRank_level(String rank_level) {
        this.rank_level = rank_level;
    }

    public List<String> getMy_order() {
        return my_order;
    }

    public void setMy_order(List<String> my_order) {
        this.my_order = my_order;
    }

    public List<String> getMy_asset() {
        return my_asset;
    }

    public void setMy_asset(List<String> my_asset) {
        this.my_asset = my_asset;
    }

    public String getInvite_frient() {
        return invite_frient;
    }

    public void setInvite_frient(String invite_frient) {
        this.invite_frient = invite_frient;
    }

    public String getMy_collect() {
        return my_collect;
    }

    public void setMy_collect(String my_collect) {
        this.my_collect = my_collect;
    }

    public String getMy_follows() {
        return my_follows;
    }

    public void setMy_follows(String my_follows) {
        this.my_follows = my_follows;
    }

    public String getMy_booking() {
        return my_booking;
    }

    public void setMy_booking(String my_booking) {
        this.my_booking = my_booking;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    /**
     * The accessor name capitalises Phone while the field does not, so bean-style tools that map
     * by getter and setter name see the property as service_Phone, while tools that map by field
     * name see service_phone.
     */
    public String  getService_Phone() {
        return service_phone;
    }

    /**
     * Writes into service_phone even though the parameter is spelled service_Phone.
     */
    public void setService_Phone(String service_Phone) {
        this.service_phone = service_Phone;
    }

    /**
     * Gives 0 both when the value was never set and when it was set to 0; the two cases cannot be
     * told apart here.
     */
    public int getIs_apply_uubee() {
        return is_apply_uubee;
    }

    public void setIs_apply_uubee(int is_apply_uubee) {
        this.is_apply_uubee = is_apply_uubee;
    }

    public String getCollect_store_total() {
        return collect_store_total;
    }

    public void setCollect_store_total(String collect_store_total) {
        this.collect_store_total = collect_store_total;
    }

    public String getCollect_brand_total() {
        return collect_brand_total;
    }

    public void setCollect_brand_total(String collect_brand_total) {
        this.collect_brand_total = collect_brand_total;
    }

    public String getCollect_flagship_total() {
        return collect_flagship_total;
    }

    public void setCollect_flagship_total(String collect_flagship_total) {
        this.collect_flagship_total = collect_flagship_total;
    }

    public String getCollect_total() {
        return collect_total;
    }

    public void setCollect_total(String collect_total) {
        this.collect_total = collect_total;
    }

    public String getFollow_users_total() {
        return follow_users_total;
    }

    public void setFollow_users_total(String follow_users_total) {
        this.follow_users_total = follow_users_total;
    }
}
