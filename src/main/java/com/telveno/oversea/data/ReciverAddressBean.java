/*
 * Holds one receiver address: a code and a display name for each of province, city and district,
 * contact fields, a default marker, and a boolean checked flag that does not come from the address
 * fields. Every string is null until set.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 收货地址（地址列表的一项），在地址列表与编辑页之间传递
 */
public class ReciverAddressBean implements Serializable {
    /**
     * A primitive boolean, so unlike the string fields it is never null and starts as false.
     */
    private boolean isChecked;
    /**
     * The default marker is a string, not a boolean; test it with equals on a literal so that a
     * null value does not throw.
     */
    private String defaultX;
    /**
     * A string id, so an id with leading zeros or non-digit characters is kept as is.
     */
    private String address_id;
    private String receiver_name;
    private String mobile_phone;
    /**
     * Province code and name are stored separately and setting one does not change the other, so
     * both must be set together when the region changes.
     */
    private String receiver_province;
    private String receiver_province_name;
    /**
     * Same pairing as the province fields: the city code and city name are set independently.
     */
    private String receiver_city;
    private String receiver_city_name;
    /**
     * The district code and name are likewise independent and must be kept in step by whoever sets
     * them.
     */
    private String receiver_district;
    private String receiver_district_name;
    private String receiver_address;
    private String email;
    /**
     * Kept as a string, so leading zeros in a postal code survive.
     */
    private String zipcode;

    /**
     * Named isIsChecked because the field itself begins with is; under JavaBeans naming this
     * getter maps to a property called isChecked.
     */
    public boolean isIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(String defaultX) {
        this.defaultX = defaultX;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getReceiver_province() {
        return receiver_province;
    }

    public void setReceiver_province(String receiver_province) {
        this.receiver_province = receiver_province;
    }

    public String getReceiver_province_name() {
        return receiver_province_name;
    }

    public void setReceiver_province_name(String receiver_province_name) {
        this.receiver_province_name = receiver_province_name;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public void setReceiver_city(String receiver_city) {
        this.receiver_city = receiver_city;
    }

    public String getReceiver_city_name() {
        return receiver_city_name;
    }

    public void setReceiver_city_name(String receiver_city_name) {
        this.receiver_city_name = receiver_city_name;
    }

    public String getReceiver_district() {
        return receiver_district;
    }

    public void setReceiver_district(String receiver_district) {
        this.receiver_district = receiver_district;
    }

    public String getReceiver_district_name() {
        return receiver_district_name;
    }

    public void setReceiver_district_name(String receiver_district_name) {
        this.receiver_district_name = receiver_district_name;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
