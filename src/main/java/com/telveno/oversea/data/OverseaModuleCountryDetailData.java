/*
 * Serializable model of a country detail response: the country with its score breakdown, a like
 * flag, project categories that each hold projects, two article lists, question-and-answer entries
 * and service contact details. Each part is a static nested class implementing Serializable, and
 * Country_advice extends Country_success_case, so both article lists share one shape. There is no
 * logic: unset lists and objects stay null and unset ints read as 0.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 国家详情（ovscountry/ovscountry_detail 的 data），字段名即服务器返回的 JSON 字段
 */
public class OverseaModuleCountryDetailData implements Serializable {
    private Country_info country_info;
    /**
     * is_liked sits on the outer object while Country_info has its own liked int; they are
     * separate fields, and setting one does not change the other.
     */
    private int is_liked;
    /**
     * project_info is two levels deep, a list of categories that each hold their own project_info
     * list of Project, so a flat project count needs a nested loop; for example, categories with 2
     * and 3 projects give 5.
     */
    private List<Project_info> project_info;
    /**
     * country_success_case and country_advice have different declared element types, but
     * Country_advice adds no fields, so code written for Country_success_case accepts either.
     */
    private List<Country_success_case> country_success_case;
    private List<Country_advice> country_advice;
    private List<Interaction_answer> interaction_answer;
    /**
     * online_info is a single object and stays null if not set.
     */
    private Online_info online_info;

    public Country_info getCountry_info() {
        return country_info;
    }

    public void setCountry_info(Country_info country_info) {
        this.country_info = country_info;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public List<Project_info> getProject_info() {
        return project_info;
    }

    public void setProject_info(List<Project_info> project_info) {
        this.project_info = project_info;
    }

    public List<Country_success_case> getCountry_success_case() {
        return country_success_case;
    }

    public void setCountry_success_case(List<Country_success_case> country_success_case) {
        this.country_success_case = country_success_case;
    }

    public List<Country_advice> getCountry_advice() {
        return country_advice;
    }

    public void setCountry_advice(List<Country_advice> country_advice) {
        this.country_advice = country_advice;
    }

    public List<Interaction_answer> getInteraction_answer() {
        return interaction_answer;
    }

    public void setInteraction_answer(List<Interaction_answer> interaction_answer) {
        this.interaction_answer = interaction_answer;
    }

    public Online_info getOnline_info() {
        return online_info;
    }

    public void setOnline_info(Online_info online_info) {
        this.online_info = online_info;
    }

    /** 国家信息 */
    public static class Country_info implements Serializable {
        /**
         * c_id is an int, so an absent id reads as 0.
         */
        private int c_id;
        private String name;
        private String name_en;
        /**
         * national_flag and banner_m are plain strings passed through unchanged.
         */
        private String national_flag;
        private String banner_m;
        /**
         * score is a String here and in Score_info, so numeric use needs parsing;
         * Float.parseFloat("4.5") gives 4.5f, while null or non-numeric text throws.
         */
        private String score;
        /**
         * The list holds as many Score_info entries as the input gives, and nothing here fixes the
         * count.
         */
        private List<Score_info> score_info;
        private String description;
        /**
         * liked is an int, and this code gives its values no meaning.
         */
        private int liked;

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getNational_flag() {
            return national_flag;
        }

        public void setNational_flag(String national_flag) {
            this.national_flag = national_flag;
        }

        public String getBanner_m() {
            return banner_m;
        }

        public void setBanner_m(String banner_m) {
            this.banner_m = banner_m;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<Score_info> getScore_info() {
            return score_info;
        }

        public void setScore_info(List<Score_info> score_info) {
            this.score_info = score_info;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getLiked() {
            return liked;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }
    }

    /** 五项评分之一 */
    public static class Score_info implements Serializable {
        private String name;
        private String score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    /** 一个大类下的项目 */
    public static class Project_info implements Serializable {
        /**
         * A category in which cata_id and cata_name label the group and the inner list carries its
         * projects.
         */
        private int cata_id;
        private String cata_name;
        /**
         * This inner project_info shares its name with the outer list but holds Project rather
         * than Project_info, so the two getters return different element types.
         */
        private List<Project> project_info;

        public int getCata_id() {
            return cata_id;
        }

        public void setCata_id(int cata_id) {
            this.cata_id = cata_id;
        }

        public String getCata_name() {
            return cata_name;
        }

        public void setCata_name(String cata_name) {
            this.cata_name = cata_name;
        }

        public List<Project> getProject_info() {
            return project_info;
        }

        public void setProject_info(List<Project> project_info) {
            this.project_info = project_info;
        }
    }

    /** 项目 */
    public static class Project implements Serializable {
        /**
         * project_id is an int that defaults to 0, and flag is a plain string whose values are not
         * checked here.
         */
        private int project_id;
        private String project_title;
        private String project_img;
        private String flag;
        /**
         * Both prices are strings, so comparing them or showing a saving needs parsing; for
         * example, "800" and "1000" parse to 800 and 1000, a difference of 200.
         */
        private String discount_price;
        private String service_price;

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public String getProject_title() {
            return project_title;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public String getProject_img() {
            return project_img;
        }

        public void setProject_img(String project_img) {
            this.project_img = project_img;
        }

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

        public String getService_price() {
            return service_price;
        }

        public void setService_price(String service_price) {
            this.service_price = service_price;
        }
    }

    /** 资讯·案例 */
    public static class Country_success_case implements Serializable {
        /**
         * id and views are ints that read as 0 when absent, and date is a string passed through
         * without parsing.
         */
        private int id;
        private String title;
        private String thumb;
        private int views;
        private String date;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /** 政策·热点 */
    public static class Country_advice extends Country_success_case {
    }

    /** 互动问答 */
    public static class Interaction_answer implements Serializable {
        /**
         * All fields are strings apart from the int id, and reply_cont is separate from question
         * and may be null while question is set, so each needs its own null check.
         */
        private int id;
        private String questioner;
        private String question;
        private String reply_cont;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestioner() {
            return questioner;
        }

        public void setQuestioner(String questioner) {
            this.questioner = questioner;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getReply_cont() {
            return reply_cont;
        }

        public void setReply_cont(String reply_cont) {
            this.reply_cont = reply_cont;
        }
    }

    /** 客服联系方式 */
    public static class Online_info implements Serializable {
        /**
         * Holds two contact strings with no format checks; this type is separate from
         * OverseaModuleExpertDetailData.Online_info, so a change to one does not carry to the
         * other.
         */
        private String service_phone;
        private String service_wx;

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getService_wx() {
            return service_wx;
        }

        public void setService_wx(String service_wx) {
            this.service_wx = service_wx;
        }
    }
}
