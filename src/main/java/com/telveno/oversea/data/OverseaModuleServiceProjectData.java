/*
 * Holds one page of service project results: the projects (Ovsproject_project), category entries
 * (Overseas_cata), filter groups (Filter_data, each with Filter_value_name options), paging data
 * kept both in top-level fields and in a Page_info object, and country, parent and category ids.
 * Ovsproject_project, Page_info and Overseas_cata are non-static inner classes, so each instance
 * belongs to an enclosing OverseaModuleServiceProjectData and is serialized together with it.
 * Filter_data and Filter_value_name are static nested classes that can be created and serialized
 * on their own. Each accessor stores or returns its value unchanged.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

public class OverseaModuleServiceProjectData implements Serializable {
    /**
     * Both lists are stored by reference and are null until set, so callers iterating them must
     * handle null.
     */
    private List<Ovsproject_project> ovsproject_project;
    private List<Overseas_cata> overseas_cata;
    /**
     * Paging appears in three places: nextpage_url and next_page here as Strings, and page_info
     * with its own int next_page; all are set independently, so code that loads the next page must
     * use one source consistently.
     */
    private String nextpage_url;
    private Page_info page_info;
    private String next_page;
    /**
     * total is set on its own and not derived from ovsproject_project.size(), so the two can
     * differ.
     */
    private int total;
    private List<Filter_data> filter_data;
    /**
     * These int ids default to 0 when unset, so a 0 cannot be told apart from an id that was never
     * set.
     */
    private int country_id;
    private int parent_id;
    private int cata_id;

    public List<Overseas_cata> getOverseas_cata() {
        return overseas_cata;
    }

    public void setOverseas_cata(List<Overseas_cata> overseas_cata) {
        this.overseas_cata = overseas_cata;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setOvsproject_project(List<Ovsproject_project> ovsproject_project) {
        this.ovsproject_project = ovsproject_project;
    }

    public List<Ovsproject_project> getOvsproject_project() {
        return ovsproject_project;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setNextpage_url(String nextpage_url) {
        this.nextpage_url = nextpage_url;
    }

    public String getNextpage_url() {
        return nextpage_url;
    }

    public void setPage_info(Page_info page_info) {
        this.page_info = page_info;
    }

    public Page_info getPage_info() {
        return page_info;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setFilter_data(List<Filter_data> filter_data) {
        this.filter_data = filter_data;
    }

    public List<Filter_data> getFilter_data() {
        return filter_data;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCata_id(int cata_id) {
        this.cata_id = cata_id;
    }

    public int getCata_id() {
        return cata_id;
    }

    /**
     * Creating a project requires an enclosing instance, for example data.new
     * Ovsproject_project(), and serializing one project also writes its enclosing page, including
     * every other project and filter group.
     */
    public class Ovsproject_project implements Serializable {
        private int project_id;
        private String project_title;
        private String project_desc;
        private String project_number;
        /**
         * A project carries both cata_id and parent_cata_id; they are set separately and nothing
         * checks that they belong together.
         */
        private int cata_id;
        private String project_img;
        /**
         * label is a single String here, unlike the List<String> label held by
         * OverseaModuleProjectCollectionData.Project_Collection.
         */
        private String label;
        private int c_id;
        private int attr_id;
        private int visa_type_id;
        private String invest_amount;
        private String transaction_cycle;
        /**
         * is_hot, is_push, status and project_type are plain ints with no range check; any value
         * is accepted.
         */
        private int is_hot;
        private int is_push;
        private int status;
        /**
         * add_time and edit_time are ints, limited to 2147483647, while add_user and edit_user are
         * Strings.
         */
        private int add_time;
        private String add_user;
        private int edit_time;
        private String edit_user;
        /**
         * Prices are Strings, so a check such as discount_price below market_price needs both
         * parsed first.
         */
        private String market_price;
        private String service_price;
        private String mobile_price;
        private int project_type;
        private String en_title;
        private String properties_project;
        private int parent_cata_id;
        /**
         * flag and discount_price are declared last, but their accessors come first in the class;
         * the order has no effect on behaviour.
         */
        private String flag;
        private String discount_price;

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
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
    }


    /**
     * Groups one filter name with its option list; being static, it holds no reference to an
     * enclosing page and can be built with new Filter_data().
     */
    public static class Filter_data implements Serializable {
        private String filter_name;
        /**
         * The option list is stored and returned by reference, so setting isChecked on an element
         * changes the object this group holds.
         */
        private List<Filter_value_name> filter_value_name;

        public void setFilter_name(String filter_name) {
            this.filter_name = filter_name;
        }

        public String getFilter_name() {
            return filter_name;
        }

        public void setFilter_value_name(List<Filter_value_name> filter_value_name) {
            this.filter_value_name = filter_value_name;
        }

        public List<Filter_value_name> getFilter_value_name() {
            return filter_value_name;
        }

        /**
         * Static as well, so an option can be created and serialized without any enclosing
         * Filter_data.
         */
        public static class Filter_value_name implements Serializable {
            private int id;
            private String name;
            /**
             * The flag starts false and changes only through setChecked; it is not transient, so
             * it is kept when the option is serialized.
             */
            private boolean isChecked = false;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }
    }


    /**
     * curent_page and previous_page are Strings while total_pages and next_page are ints, so
     * testing whether more pages remain needs parsing first, for example Integer.parseInt("3") <
     * 5.
     */
    public class Page_info implements Serializable {
        private String curent_page;
        private int total_pages;
        private String previous_page;
        /**
         * This int next_page is separate from the String next_page of the enclosing class; setting
         * one does not change the other.
         */
        private int next_page;

        public void setCurent_page(String curent_page) {
            this.curent_page = curent_page;
        }

        public String getCurent_page() {
            return curent_page;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setPrevious_page(String previous_page) {
            this.previous_page = previous_page;
        }

        public String getPrevious_page() {
            return previous_page;
        }

        public void setNext_page(int next_page) {
            this.next_page = next_page;
        }

        public int getNext_page() {
            return next_page;
        }
    }


    /**
     * Pairs a category id with its name; the id reads 0 and the name null until set, and as an
     * inner class each entry is tied to an enclosing page.
     */
    public class Overseas_cata implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
