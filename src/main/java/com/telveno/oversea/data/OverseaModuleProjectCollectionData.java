/*
 * Holds one page of project entries plus paging data: list carries Project_Collection items,
 * next_url and next_page point onward, and count holds a number set by the caller.
 * Project_Collection is a non-static inner class, so each item belongs to an enclosing
 * OverseaModuleProjectCollectionData, must be created through one (outer.new
 * Project_Collection()), and carries that enclosing object with it when serialized. Each item also
 * keeps an isChecked flag that starts false and changes only through setChecked.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

public class OverseaModuleProjectCollectionData implements Serializable {
    /**
     * The list reference is stored and returned as-is, so changes the caller makes to it after
     * setList, or to the list returned by getList, show up in this object; it is null until set.
     */
    private List<Project_Collection> list;
    /**
     * next_url and next_page are separate Strings; neither is derived from the other, and nothing
     * checks that they agree.
     */
    private String next_url;
    private String next_page;
    /**
     * count is set on its own and is not computed from list.size(), so it can differ from the
     * items held, for example a count of 25 with 10 entries in list.
     */
    private int count;

    public void setList(List<Project_Collection> list) {
        this.list = list;
    }

    public List<Project_Collection> getList() {
        return list;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public String getNext_url() {
        return next_url;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * Every item holds a hidden reference to its enclosing object, so serializing one item also
     * writes the whole enclosing page, including every other item in list.
     */
    public class Project_Collection implements Serializable {
        private int id;
        private int project_id;
        private int user_id;
        /**
         * add_time is an int here, unlike the String add_time of OverseaModuleOrderDetailData, so
         * it accepts any value only up to 2147483647.
         */
        private int add_time;
        private String flag;
        private String discount_price;
        /**
         * is_fund and status are plain ints with no range check; any int value is stored.
         */
        private int is_fund;
        private String project_title;
        private String project_img;
        /**
         * The label list is read and written through getString and setString, which store and
         * return the reference without copying.
         */
        private List<String> label;
        private String invest_amount;
        private String transaction_cycle;
        /**
         * market_price, mobile_price, service_price and discount_price are Strings, so any price
         * comparison needs parsing first.
         */
        private String market_price;
        private String mobile_price;
        private String service_price;
        private int status;
        private String share_title;
        private String share_content;
        private String share_url;
        private String share_images;
        /**
         * This flag is not transient, so its current value is written along with the item when
         * serialized; it starts false for every new item.
         */
        private boolean isChecked = false;
        /**
         * Boolean accessor pair following the isX/setX bean pattern for the isChecked field.
         */
        public boolean isChecked() {
            return isChecked;
        }
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getService_price() {
            return service_price;
        }

        public void setService_price(String service_price) {
            this.service_price = service_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public int getProject_id() {
            return project_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag() {
            return flag;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setIs_fund(int is_fund) {
            this.is_fund = is_fund;
        }

        public int getIs_fund() {
            return is_fund;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public String getProject_title() {
            return project_title;
        }

        public void setProject_img(String project_img) {
            this.project_img = project_img;
        }

        public String getProject_img() {
            return project_img;
        }

        public void setString(List<String> label) {
            this.label = label;
        }

        public List<String> getString() {
            return label;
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

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMobile_price(String mobile_price) {
            this.mobile_price = mobile_price;
        }

        public String getMobile_price() {
            return mobile_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_images(String share_images) {
            this.share_images = share_images;
        }

        public String getShare_images() {
            return share_images;
        }
    }
}
