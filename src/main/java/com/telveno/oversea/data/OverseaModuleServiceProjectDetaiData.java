/*
 * Holds one project's detail record as a tree of plain objects. The outer class keeps single
 * objects for project info, share info, bespeak info and online contact, lists of images,
 * attributes, hot projects, advice items, content entries and advantages, and an int collect
 * value. Every nested type is a non-static inner class, so building one needs an outer instance
 * first, as in detail.new Project_info(), and a BespeakInfo.User also needs a BespeakInfo. No
 * method does more than store or return one field, and getters hand back the stored reference.
 * Every type here implements Serializable, and an inner instance keeps a hidden link to its
 * enclosing object, so serializing a nested object also writes the enclosing one.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 项目内部解析类
 */

public class OverseaModuleServiceProjectDetaiData implements Serializable {

    /**
     * Null until setProject_info runs, as is every reference field here, because there is no
     * constructor. A reader must check before chaining, as in
     * getProject_info().getProject_title(). The class declares no serialVersionUID, so Java
     * computes the stream id from the class shape, and adding or removing a field makes copies
     * serialized earlier fail to read back.
     */
    private Project_info project_info;
    /**
     * Single share object, not a list. It stays null when the source gave no share data.
     */
    private Share_info share_info;
    /**
     * Bespeak object, which itself holds a list of inner User objects. It is reached only through
     * getBespeak_info and setBespeak_info.
     */
    private BespeakInfo bespeak_info;
    /**
     * Image entries as plain Strings. The setter keeps the caller's list itself, so later edits
     * the caller makes to that list are seen through this field.
     */
    private List<String> project_images;
    /**
     * Both url fields are plain Strings with no format check, so any text, empty or null, is kept
     * as given.
     */
    private String project_introduce_url;
    private String appoint_url;
    /**
     * Elements of this and the following lists are inner-class objects, so each one must be
     * created through an outer instance, for example detail.new Project_attr().
     */
    private List<Project_attr> project_attr;
    /**
     * Hot projects reuse most of Project_info's fields in their own type, so a Hot_project can't
     * be assigned to a Project_info variable.
     */
    private List<Hot_project> hot_project;
    private List<Project_advice> project_advice;
    /**
     * Contact data object; null until set.
     */
    private Online_Info online_info;
    private List<Project_content> project_content;
    private List<Project_advantage> project_advantage;
    /**
     * Plain int that reads 0 when never set. Nothing here limits it to 0 or 1, so any int passed
     * to the setter is kept.
     */
    private int is_collect;

    public Online_Info getOnline_info() {
        return online_info;
    }

    public void setOnline_info(Online_Info online_info) {
        this.online_info = online_info;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object's content.
     */
    public List<Project_content> getProject_content() {
        return project_content;
    }

    public void setProject_content(List<Project_content> project_content) {
        this.project_content = project_content;
    }

    public List<Project_advantage> getProject_advantage() {
        return project_advantage;
    }

    public void setProject_advantage(List<Project_advantage> project_advantage) {
        this.project_advantage = project_advantage;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public BespeakInfo getBespeak_info() {
        return bespeak_info;
    }

    public void setBespeak_info(BespeakInfo bespeak_info) {
        this.bespeak_info = bespeak_info;
    }

    public List<String> getProject_images() {
        return project_images;
    }

    public void setProject_images(List<String> project_images) {
        this.project_images = project_images;
    }

    public Share_info getShare_info() {
        return share_info;
    }

    public void setShare_info(Share_info share_info) {
        this.share_info = share_info;
    }

    public String getAppoint_url() {
        return appoint_url;
    }

    public void setAppoint_url(String appoint_url) {
        this.appoint_url = appoint_url;
    }

    /**
     * Setter and getter order does not matter for any pair here, because each method touches only
     * its own field.
     */
    public void setProject_info(Project_info project_info) {
        this.project_info = project_info;
    }

    public Project_info getProject_info() {
        return project_info;
    }


    public void setProject_attr(List<Project_attr> project_attr) {
        this.project_attr = project_attr;
    }

    public List<Project_attr> getProject_attr() {
        return project_attr;
    }

    public void setProject_introduce_url(String project_introduce_url) {
        this.project_introduce_url = project_introduce_url;
    }

    public String getProject_introduce_url() {
        return project_introduce_url;
    }

    public void setHot_project(List<Hot_project> hot_project) {
        this.hot_project = hot_project;
    }

    public List<Hot_project> getHot_project() {
        return hot_project;
    }

    public void setProject_advice(List<Project_advice> project_advice) {
        this.project_advice = project_advice;
    }

    public List<Project_advice> getProject_advice() {
        return project_advice;
    }

    /**
     * Two contact strings for the service. As an inner class, each instance holds a reference to
     * the outer detail object that created it, and serializing it writes that object too.
     */
    public  class  Online_Info implements Serializable{
        private String service_phone;
        private String service_wx;

        public String getService_wx() {
            return service_wx;
        }

        public void setService_wx(String service_wx) {
            this.service_wx = service_wx;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }
    }


    /**
     * Main project record. Prices and amounts are kept as String, so any arithmetic or numeric
     * comparison needs parsing by the caller, while ids, status and the two time fields are int
     * and default to 0. Compared with Hot_project it adds is_fund and the three agreement strings,
     * and its label list is reached through getLabel and setLabel.
     */
    public class Project_info implements Serializable {

        private int project_id;
        private String project_title;
        private String project_desc;
        private String project_number;
        /**
         * Ids are int, so an unset id and one set to 0 look the same to a reader.
         */
        private int cata_id;
        private int status;
        /**
         * Text, not a number. Comparing two such values as Strings orders them by characters, so
         * "100" comes before "99".
         */
        private String invest_amount;
        private String transaction_cycle;
        /**
         * int, so the largest value it can hold is 2147483647. A larger number can't be stored
         * without changing the type here and in both setters and getters.
         */
        private int add_time;
        private String add_user;
        private int edit_time;
        private String edit_user;
        private String market_price;
        private String mobile_price;
        private String service_price;
        private String discount_price;
        private String project_img;
        /**
         * flag is a String, unlike the int flags below it, so checks on it need string comparison.
         */
        private String flag;
        private int c_id;
        private int is_push;
        private int is_hot;
        private int attr_id;
        private int project_type;
        private int parent_cata_id;
        private String en_title;
        private String properties_project;
        /**
         * Label list for the project. The same field in the recommend data class is one String, so
         * copying between the two needs a conversion step.
         */
        private List<String> label;
        private int visa_type_id;
        /**
         * The three agreement strings exist only in this type, not in Hot_project or the recommend
         * data class.
         */
        private String agreement_name;
        private String agreement_notice;
        private String agreement_content;
        /**
         * Defaults to 0 when unset. Only Project_info has this field.
         */
        private int is_fund;

        public int getIs_fund() {
            return is_fund;
        }

        public void setIs_fund(int is_fund) {
            this.is_fund = is_fund;
        }

        public String getAgreement_name() {
            return agreement_name;
        }

        public void setAgreement_name(String agreement_name) {
            this.agreement_name = agreement_name;
        }

        public String getAgreement_notice() {
            return agreement_notice;
        }

        public void setAgreement_notice(String agreement_notice) {
            this.agreement_notice = agreement_notice;
        }

        public String getAgreement_content() {
            return agreement_content;
        }

        public void setAgreement_content(String agreement_content) {
            this.agreement_content = agreement_content;
        }

        /**
         * getFlag and getDiscount_price sit apart from their setters. Each reads only its own
         * field, so their placement has no effect.
         */
        public String getFlag() {
            return flag;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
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

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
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
     * Four share strings. share_images is one String, not a list, unlike project_images in the
     * outer class.
     */
    public class Share_info implements Serializable {

        private String share_title;
        private String share_content;
        private String share_images;
        private String share_url;

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_images() {
            return share_images;
        }

        public void setShare_images(String share_images) {
            this.share_images = share_images;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }
    }

    /**
     * One attribute row: four int ids (0 when unset) plus the attribute and value names as
     * Strings. Its project_id is separate from the one in Project_info, and nothing keeps the two
     * equal.
     */
    public class Project_attr implements Serializable {

        private int id;
        private int project_id;
        private int attr_id;
        private int attr_value_id;
        private String attr_name;
        private String attr_value_name;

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

        public void setAttr_id(int attr_id) {
            this.attr_id = attr_id;
        }

        public int getAttr_id() {
            return attr_id;
        }

        public void setAttr_value_id(int attr_value_id) {
            this.attr_value_id = attr_value_id;
        }

        public int getAttr_value_id() {
            return attr_value_id;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_value_name(String attr_value_name) {
            this.attr_value_name = attr_value_name;
        }

        public String getAttr_value_name() {
            return attr_value_name;
        }
    }

    /**
     * Same fields as Project_info except is_fund and the agreement strings, with visa_type_id
     * placed earlier in the field list. Field order does not matter to the accessors.
     */
    public class Hot_project implements Serializable {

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
         * Label list, reached through getString and setString rather than getLabel. Code written
         * against Project_info's getLabel won't compile on this type.
         */
        private List<String> label;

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

        /**
         * Writes the label field whatever the method name says. It stores the list reference as
         * given.
         */
        public void setString(List<String> label) {
            this.label = label;
        }

        /**
         * Returns the label list reference itself, or null when setString was never called.
         */
        public List<String> getString() {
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
     * Advice item. views and liked are int counters (0 when unset), while project_ids and
     * country_ids are each one String, so any splitting into separate ids is left to the caller.
     */
    public class Project_advice implements Serializable {

        private int id;
        private String title;
        private String thumb;
        private int views;
        private int liked;
        private String project_ids;
        private String country_ids;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getThumb() {
            return thumb;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getViews() {
            return views;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public int getLiked() {
            return liked;
        }

        public void setProject_ids(String project_ids) {
            this.project_ids = project_ids;
        }

        public String getProject_ids() {
            return project_ids;
        }

        public void setCountry_ids(String country_ids) {
            this.country_ids = country_ids;
        }

        public String getCountry_ids() {
            return country_ids;
        }
    }

    /**
     * bespeak_total is a String, so it can't be compared with user_list.size() without parsing,
     * and nothing here keeps the two consistent.
     */
    public class BespeakInfo implements Serializable {
        private String bespeak_total;
        /**
         * List of inner User objects. The setter keeps the given reference.
         */
        private List<User> user_list;

        public String getBespeak_total() {
            return bespeak_total;
        }

        public void setBespeak_total(String bespeak_total) {
            this.bespeak_total = bespeak_total;
        }

        public List<User> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<User> user_list) {
            this.user_list = user_list;
        }

        /**
         * Inner class of an inner class. Making one takes detail.new BespeakInfo() and then
         * bespeak.new User(), and the User keeps a link to its BespeakInfo, which keeps one to the
         * outer detail object.
         */
        public class User implements Serializable{
            /**
             * id and user_id are two separate ints, both 0 when unset, and nothing ties them
             * together.
             */
            private int id;
            private int user_id;
            private String username;
            private String avatar;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }

    /**
     * Name and url pair. Both are null until set, and neither is checked.
     */
    public class Project_content implements Serializable{
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Wraps one description string. The outer class keeps a list of these.
     */
    public class Project_advantage implements Serializable{
        private String advantage_desc;

        public String getAdvantage_desc() {
            return advantage_desc;
        }

        public void setAdvantage_desc(String advantage_desc) {
            this.advantage_desc = advantage_desc;
        }
    }
}
