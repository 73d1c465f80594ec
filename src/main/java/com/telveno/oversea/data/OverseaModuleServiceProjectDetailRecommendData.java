/*
 * Holds one flat project record with no nested types: ids, counts and flags as int, and text,
 * prices and amounts as String, each read and written only through its own getter and setter. Its
 * fields match Hot_project in the detail class, except that label is one String instead of a list
 * and there is an extra register field. It implements Serializable without a serialVersionUID, so
 * the stream id is computed from the class shape, and adding or removing a field makes older
 * serialized copies fail to read back.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 项目内部解析类
 */

public class OverseaModuleServiceProjectDetailRecommendData implements Serializable {

    /**
     * Every int field starts at 0 and every String at null, so an unset project_id can't be told
     * apart from one set to 0.
     */
    private int project_id;
    private String project_title;
    private String project_desc;
    private String project_number;
    private int cata_id;
    private int status;
    private String invest_amount;
    private String transaction_cycle;
    private int add_time;
    private String add_user;
    private int edit_time;
    private String edit_user;
    /**
     * Prices kept as text. Comparing two of them as Strings orders by characters, so "100" sorts
     * before "99", and numeric use needs parsing.
     */
    private String market_price;
    private String mobile_price;
    private String service_price;
    private String discount_price;
    private String project_img;
    private String flag;
    private int c_id;
    private int is_push;
    private int attr_id;
    private int visa_type_id;
    private int is_hot;
    private int project_type;
    private int parent_cata_id;
    private String en_title;
    private String properties_project;
    /**
     * One String here, unlike the List<String> label in Project_info and Hot_project of the detail
     * class.
     */
    private String label;
    /**
     * Extra int not found in the detail types; 0 when unset.
     */
    private int register;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_title(String project_title) {
        this.project_title = project_title;
    }

    public String getProject_title() {
        return project_title;
    }

    public void setProject_desc(String project_desc) {
        this.project_desc = project_desc;
    }

    public String getProject_desc() {
        return project_desc;
    }

    public void setProject_number(String project_number) {
        this.project_number = project_number;
    }

    public String getProject_number() {
        return project_number;
    }

    public void setCata_id(int cata_id) {
        this.cata_id = cata_id;
    }

    public int getCata_id() {
        return cata_id;
    }

    public void setProject_img(String project_img) {
        this.project_img = project_img;
    }

    public String getProject_img() {
        return project_img;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getC_id() {
        return c_id;
    }

    public void setAttr_id(int attr_id) {
        this.attr_id = attr_id;
    }

    public int getAttr_id() {
        return attr_id;
    }

    public void setVisa_type_id(int visa_type_id) {
        this.visa_type_id = visa_type_id;
    }

    public int getVisa_type_id() {
        return visa_type_id;
    }


    public void setInvest_amount(String invest_amount) {
        this.invest_amount = invest_amount;
    }

    public String getInvest_amount() {
        return invest_amount;
    }


    public void setTransaction_cycle(String transaction_cycle) {
        this.transaction_cycle = transaction_cycle;
    }

    public String getTransaction_cycle() {
        return transaction_cycle;
    }


    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_hot() {
        return is_hot;
    }


    public void setIs_push(int is_push) {
        this.is_push = is_push;
    }

    public int getIs_push() {
        return is_push;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }


    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getAdd_time() {
        return add_time;
    }


    public void setAdd_user(String add_user) {
        this.add_user = add_user;
    }

    public String getAdd_user() {
        return add_user;
    }


    public void setEdit_time(int edit_time) {
        this.edit_time = edit_time;
    }

    public int getEdit_time() {
        return edit_time;
    }


    public void setEdit_user(String edit_user) {
        this.edit_user = edit_user;
    }

    public String getEdit_user() {
        return edit_user;
    }


    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getMarket_price() {
        return market_price;
    }


    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public String getService_price() {
        return service_price;
    }


    public void setMobile_price(String mobile_price) {
        this.mobile_price = mobile_price;
    }

    public String getMobile_price() {
        return mobile_price;
    }

    public void setProject_type(int project_type) {
        this.project_type = project_type;
    }

    public int getProject_type() {
        return project_type;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public String getEn_title() {
        return en_title;
    }

    public void setProperties_project(String properties_project) {
        this.properties_project = properties_project;
    }

    public String getProperties_project() {
        return properties_project;
    }

    public void setParent_cata_id(int parent_cata_id) {
        this.parent_cata_id = parent_cata_id;
    }

    public int getParent_cata_id() {
        return parent_cata_id;
    }

    /**
     * Only writer of register. No other method in the class reads or changes it.
     */
    public void setRegister(int register) {
        this.register = register;
    }

    public int getRegister() {
        return register;
    }
}
