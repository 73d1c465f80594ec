/*
 * A Serializable model of an address list: an outer holder whose only field is a list of entries,
 * each entry being a flat set of string fields with plain accessors. Nothing here validates,
 * converts or links fields, so empty and null values are stored and returned unchanged.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

public class AddressInfo implements Serializable {

    /**
     * Serializing an AddressInfo also serializes this list, which works only when the list object
     * itself is serializable, as java.util.ArrayList is; a null list serializes without trouble.
     */
    private List<AddressListEntity> address_list;

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getAddress_list.
     */
    public void setAddress_list(List<AddressListEntity> address_list) {
        this.address_list = address_list;
    }

    public List<AddressListEntity> getAddress_list() {
        return address_list;
    }

    /**
     * A static nested class, so an instance can be created without an AddressInfo. It also
     * implements Serializable.
     */
    public static class AddressListEntity implements Serializable {
        /**
         * All fields are Strings, including ids and codes, so no numeric parsing or range check
         * happens in this class.
         */
        private String address_id;
        private String best_time;
        /**
         * Held as a String, not a boolean; callers must compare its text themselves.
         */
        private String defaultX;
        private String email;
        private String mobile_phone;
        private String receiver_address;
        /**
         * Each place level comes as a pair, such as receiver_city and receiver_city_name; the
         * class keeps both as given and never checks that they match.
         */
        private String receiver_city;
        private String receiver_city_name;
        private String receiver_country;
        private String receiver_country_name;
        private String receiver_district;
        private String receiver_district_name;
        private String receiver_name;
        private String receiver_province;
        private String receiver_province_name;
        private String sign_building;
        /**
         * tel and mobile_phone are separate fields, and neither is copied into the other when one
         * is empty.
         */
        private String tel;
        private String user_id;
        /**
         * Stored as text, so leading zeros in a code such as 01234 survive a round trip.
         */
        private String zipcode;

        /**
         * Setters only assign; a null passed in replaces any earlier value.
         */
        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public void setBest_time(String best_time) {
            this.best_time = best_time;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
        }

        public void setReceiver_city(String receiver_city) {
            this.receiver_city = receiver_city;
        }

        public void setReceiver_city_name(String receiver_city_name) {
            this.receiver_city_name = receiver_city_name;
        }

        public void setReceiver_country(String receiver_country) {
            this.receiver_country = receiver_country;
        }

        public void setReceiver_country_name(String receiver_country_name) {
            this.receiver_country_name = receiver_country_name;
        }

        public void setReceiver_district(String receiver_district) {
            this.receiver_district = receiver_district;
        }

        public void setReceiver_district_name(String receiver_district_name) {
            this.receiver_district_name = receiver_district_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public void setReceiver_province(String receiver_province) {
            this.receiver_province = receiver_province;
        }

        public void setReceiver_province_name(String receiver_province_name) {
            this.receiver_province_name = receiver_province_name;
        }

        public void setSign_building(String sign_building) {
            this.sign_building = sign_building;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        /**
         * Getters return the stored value directly, which is null for any field that was never
         * set.
         */
        public String getAddress_id() {
            return address_id;
        }

        public String getBest_time() {
            return best_time;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public String getReceiver_city_name() {
            return receiver_city_name;
        }

        public String getReceiver_country() {
            return receiver_country;
        }

        public String getReceiver_country_name() {
            return receiver_country_name;
        }

        public String getReceiver_district() {
            return receiver_district;
        }

        public String getReceiver_district_name() {
            return receiver_district_name;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getReceiver_province() {
            return receiver_province;
        }

        public String getReceiver_province_name() {
            return receiver_province_name;
        }

        public String getSign_building() {
            return sign_building;
        }

        public String getTel() {
            return tel;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getZipcode() {
            return zipcode;
        }
    }
}
