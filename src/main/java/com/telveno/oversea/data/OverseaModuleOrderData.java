/*
 * Holds one page of orders and the next page token. Each order has an int id plus string fields
 * for status text, product name, invested amount, the investor's first and last names and the
 * interest start day.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表（ovsucenter/orderlist）
 */
public class OverseaModuleOrderData implements Serializable {
    private List<OverseaModuleOrderList> list;
    /**
     * Page token as text; which value ends paging is not defined in this class.
     */
    private String next_page;

    /**
     * A static nested class, so each order can be created and serialized without a page object.
     */
    public static class OverseaModuleOrderList implements Serializable {
        /**
         * A primitive int, so an id that was never set reads as 0 rather than null.
         */
        private int order_id;
        private String order_status_desc;
        private String product_name;
        /**
         * The amount is kept as a string so its decimal digits are not altered by a float or
         * double conversion; convert with BigDecimal if arithmetic is needed.
         */
        private String order_invest_amount;
        /**
         * The investor's name is split into two fields; joining them for display, including the
         * order and separator, is left to the reader.
         */
        private String investor_first_name;
        private String investor_last_name;
        /**
         * Kept as text; no date parsing happens here, so comparisons between orders need parsing
         * first.
         */
        private String start_interest_day;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getOrder_invest_amount() {
            return order_invest_amount;
        }

        public void setOrder_invest_amount(String order_invest_amount) {
            this.order_invest_amount = order_invest_amount;
        }

        public String getInvestor_first_name() {
            return investor_first_name;
        }

        public void setInvestor_first_name(String investor_first_name) {
            this.investor_first_name = investor_first_name;
        }

        public String getInvestor_last_name() {
            return investor_last_name;
        }

        public void setInvestor_last_name(String investor_last_name) {
            this.investor_last_name = investor_last_name;
        }

        public String getStart_interest_day() {
            return start_interest_day;
        }

        public void setStart_interest_day(String start_interest_day) {
            this.start_interest_day = start_interest_day;
        }
    }

    public List<OverseaModuleOrderList> getList() {
        return list;
    }

    public void setList(List<OverseaModuleOrderList> list) {
        this.list = list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
