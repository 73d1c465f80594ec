/*
 * Holds the full detail of one investment order as a serializable value object: the order's
 * identity and status, the product it buys, the investor's identity and contact data, the bank
 * details, and timing and amount values. Each field is private and reached only through a plain
 * get/set pair that stores or returns the value unchanged, with no validation, trimming or
 * conversion. Only order_id is numeric; every other value, including amounts, rates and dates, is
 * a String that callers must parse before doing arithmetic or date comparison.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding, removing
 * or retyping a member changes it and makes previously serialized instances unreadable.
 */
public class OverseaModuleOrderDetailData implements Serializable {
    /**
     * An order whose id was never set reads back as 0, the int default, so 0 cannot be told apart
     * from an id that was never set.
     */
    private int order_id;
    /**
     * The status code and its description in the next field are stored independently; nothing here
     * keeps them consistent, so a caller changing one must also set the other.
     */
    private String order_status;
    private String order_status_desc;
    private String third_party_id;
    private String product_id;
    private String product_name;
    /**
     * Rate and term are raw text with no numeric form derived, so comparing them as Strings is
     * lexical: "10".compareTo("9") is negative, putting 10 before 9 unless the caller parses
     * first.
     */
    private String product_return_rate;
    private String product_invest_term;
    /**
     * start_interest_day, investor_birthday and add_time are Strings with no format enforced, so
     * their content is whatever the caller stored.
     */
    private String start_interest_day;
    /**
     * First and last name are kept apart and no combined name is derived here, so any display of
     * the full name must join them itself.
     */
    private String investor_first_name;
    private String investor_last_name;
    private String investor_passport;
    private String investor_phone;
    private String investor_email;
    private String investor_address;
    private String investor_address_postcode;
    /**
     * The four bank fields are independent Strings; none is checked against the others, so a
     * record can hold a bank name with a null account number.
     */
    private String bank_name;
    private String bank_account_number;
    private String bank_address;
    private String swift_code;
    private String order_bonus_capital;
    /**
     * This reason is stored separately from order_status and nothing clears it when the status
     * changes, so a stale reason can remain after a later status update.
     */
    private String order_verify_failed_reason;
    private String investor_birthday;
    private String add_time;
    /**
     * Declared last but read like the other amounts: a String that must be parsed before any sum
     * or comparison.
     */
    private String order_invest_amount;

    /**
     * Each setter stores its argument as given, null included, and each getter returns the stored
     * value; unset String fields therefore read back as null.
     */
    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
    public int getOrder_id() {
        return order_id;
    }
    
    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
    public String getOrder_status() {
        return order_status;
    }
    
    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }
    public String getOrder_status_desc() {
        return order_status_desc;
    }
    
    public void setThird_party_id(String third_party_id) {
        this.third_party_id = third_party_id;
    }
    public String getThird_party_id() {
        return third_party_id;
    }
    
    public void setOrder_verify_failed_reason(String order_verify_failed_reason) {
        this.order_verify_failed_reason = order_verify_failed_reason;
    }
    public String getOrder_verify_failed_reason() {
        return order_verify_failed_reason;
    }
    
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
    public String getProduct_id() {
        return product_id;
    }
    
    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
    public String getProduct_name() {
        return product_name;
    }
    
    public void setProduct_return_rate(String product_return_rate) {
        this.product_return_rate = product_return_rate;
    }
    public String getProduct_return_rate() {
        return product_return_rate;
    }
    
    public void setProduct_invest_term(String product_invest_term) {
        this.product_invest_term = product_invest_term;
    }
    public String getProduct_invest_term() {
        return product_invest_term;
    }
    
    public void setStart_interest_day(String start_interest_day) {
        this.start_interest_day = start_interest_day;
    }
    public String getStart_interest_day() {
        return start_interest_day;
    }
    
    public void setInvestor_first_name(String investor_first_name) {
        this.investor_first_name = investor_first_name;
    }
    public String getInvestor_first_name() {
        return investor_first_name;
    }
    
    public void setInvestor_last_name(String investor_last_name) {
        this.investor_last_name = investor_last_name;
    }
    public String getInvestor_last_name() {
        return investor_last_name;
    }
    
    public void setInvestor_passport(String investor_passport) {
        this.investor_passport = investor_passport;
    }
    public String getInvestor_passport() {
        return investor_passport;
    }
    
    public void setInvestor_phone(String investor_phone) {
        this.investor_phone = investor_phone;
    }
    public String getInvestor_phone() {
        return investor_phone;
    }
    
    public void setInvestor_email(String investor_email) {
        this.investor_email = investor_email;
    }
    public String getInvestor_email() {
        return investor_email;
    }
    
    public void setInvestor_address(String investor_address) {
        this.investor_address = investor_address;
    }
    public String getInvestor_address() {
        return investor_address;
    }
    
    public void setInvestor_address_postcode(String investor_address_postcode) {
        this.investor_address_postcode = investor_address_postcode;
    }
    public String getInvestor_address_postcode() {
        return investor_address_postcode;
    }
    
    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
    public String getBank_name() {
        return bank_name;
    }
    
    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }
    public String getBank_account_number() {
        return bank_account_number;
    }
    
    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }
    public String getBank_address() {
        return bank_address;
    }
    
    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }
    public String getSwift_code() {
        return swift_code;
    }
    
    public void setOrder_bonus_capital(String order_bonus_capital) {
        this.order_bonus_capital = order_bonus_capital;
    }
    public String getOrder_bonus_capital() {
        return order_bonus_capital;
    }
    
    public void setInvestor_birthday(String investor_birthday) {
        this.investor_birthday = investor_birthday;
    }
    public String getInvestor_birthday() {
        return investor_birthday;
    }
    
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
    public String getAdd_time() {
        return add_time;
    }
    
    public void setOrder_invest_amount(String order_invest_amount) {
        this.order_invest_amount = order_invest_amount;
    }
    public String getOrder_invest_amount() {
        return order_invest_amount;
    }
    
}
