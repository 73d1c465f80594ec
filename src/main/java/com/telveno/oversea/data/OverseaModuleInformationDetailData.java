/*
 * Groups the data for one article detail: a single Article_info, lists of Project_info and
 * Other_article_info, and a Share_info, each reached through a getter on the outer object. Every
 * nested class is a non-static inner class that implements Serializable, so each part keeps a
 * hidden link to the outer object, and serializing any single part writes the outer object along
 * with it. The accessors neither copy nor validate: object and list fields stay null until set and
 * int fields read 0, so a detail with only article_info filled still returns null for the other
 * three parts.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 *海外模块资讯详情的数据模型
 */
public class OverseaModuleInformationDetailData implements Serializable {

    /**
     * The four parts are independent; setting one never fills another, so project_info is not
     * built from article_info's project_ids.
     */
    private Article_info article_info;
    /**
     * Both lists are stored and returned by reference. A list that was never set reads as null,
     * which callers must tell apart from an empty list that was set.
     */
    private List<Project_info> project_info;
    private List<Other_article_info> other_article_info;
    /**
     * Article_info has no share fields, so code that needs share text or a share link has to read
     * them from this object.
     */
    private Share_info share_info;

    public Share_info getShare_info() {
        return share_info;
    }

    public void setShare_info(Share_info share_info) {
        this.share_info = share_info;
    }

    public void setArticle_info(Article_info article_info) {
        this.article_info = article_info;
    }

    public Article_info getArticle_info() {
        return article_info;
    }

    public void setProject_info(List<Project_info> project_info) {
        this.project_info = project_info;
    }

    public List<Project_info> getProject_info() {
        return project_info;
    }

    public void setOther_article_info(List<Other_article_info> other_article_info) {
        this.other_article_info = other_article_info;
    }

    public List<Other_article_info> getOther_article_info() {
        return other_article_info;
    }

    //主要详情
    public class Article_info implements Serializable {
        private int id;
        private String title;
        private String thumb;
        private int views;
        /**
         * liked is a separate int from is_liked below; setting one does not change the other, so
         * code that changes one must update the other itself if the two are to agree.
         */
        private int liked;
        private String country_ids;
        private String project_ids;
        /**
         * add_time is a String here, while Project_info and Other_article_info store add_time as
         * an int, so copying it between them needs a conversion.
         */
        private String add_time;
        private String article_url;
        private String name;//发布者姓名
        private String project_title;//相关项目title

        public String getArticle_url() {
            return article_url;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        /**
         * Both are ints rather than booleans, and no range is enforced, so any int value is kept.
         * They are declared after the accessors that use them, which Java allows.
         */
        private int is_collect;//收藏状态
        private int is_liked;//点赞状态

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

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

        public void setCountry_ids(String country_ids) {
            this.country_ids = country_ids;
        }

        public String getCountry_ids() {
            return country_ids;
        }

        public void setProject_ids(String project_ids) {
            this.project_ids = project_ids;
        }

        public String getProject_ids() {
            return project_ids;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public String getProject_title() {
            return project_title;
        }
    }


    //有关项目
    public class Project_info implements Serializable {
        /**
         * Ids and flags in this class are ints and every price is a String; the class only stores
         * and returns values, with no checks.
         */
        private int project_id;
        private String project_title;
        private String project_desc;
        private String project_number;
        private int cata_id;
        /**
         * Its accessors sit at the end of the class, and nothing keeps it consistent with cata_id;
         * each is set on its own.
         */
        private int parent_cata_id;//父级分类Id
        private String project_img;
        private String label;
        /**
         * Like every int field here, c_id and visa_type_id read 0 when never set, and that can't
         * be told apart from a real value of 0.
         */
        private int c_id;//国别Id
        private int attr_id;
        private int visa_type_id;//签证类型Id
        private String invest_amount;
        private String transaction_cycle;
        /**
         * is_hot, is_push and status are plain ints; no setter limits them to particular values.
         */
        private int is_hot;
        private int is_push;
        private int status;
        /**
         * Setting other fields does not update add_time or edit_time; they change only through
         * their own setters.
         */
        private int add_time;
        private String add_user;
        private String flag;
        private int edit_time;
        private String edit_user;
        /**
         * All price fields are Strings, so comparing or adding them needs parsing first; as
         * strings, "100".compareTo("99") is negative, ordering 100 before 99.
         */
        private String market_price;
        private String discount_price;  //折合人民币
        private String service_price;
        private String mobile_price;
        private int project_type;
        private String en_title;
        private String properties_project;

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
    }

    //其它资讯
    public class Other_article_info implements Serializable {
        /**
         * Shares the first seven field names with Article_info but no code, and stores add_time as
         * an int, so a change to one class is not reflected in the other.
         */
        private int id;
        private String title;
        private String thumb;
        private int views;
        private int liked;
        private String country_ids;
        private String project_ids;
        private int add_time;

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

        public void setCountry_ids(String country_ids) {
            this.country_ids = country_ids;
        }

        public String getCountry_ids() {
            return country_ids;
        }

        public void setProject_ids(String project_ids) {
            this.project_ids = project_ids;
        }

        public String getProject_ids() {
            return project_ids;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getAdd_time() {
            return add_time;
        }
    }

    //分享详情
    public class Share_info implements Serializable {
        /**
         * All four are Strings and null until set; share_images holds a single String, not a list.
         */
        private String share_url;
        private String share_images;
        private String share_title;
        private String share_content;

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
}
