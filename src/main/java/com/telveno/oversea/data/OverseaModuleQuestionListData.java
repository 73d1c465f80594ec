/*
 * Carries both the filter options and one page of results in a single object. The two id strings
 * echo the filter in force, the country and category lists feed the filter choices, and
 * question_list plus next_page drive paging. Every field is null until set.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 问答列表 (ovsadvice/ovsadvice_question): the filter in force (ids, "0" for all), the filter's
 * categories and countries, one page of answered questions and the next page token.
 */
public class OverseaModuleQuestionListData implements Serializable {
    /**
     * Compare with "0".equals(country_id) to detect the no-filter case, which also copes with a
     * null id.
     */
    private String country_id;
    /**
     * Same rule as country_id: a string id where "0" means every category.
     */
    private String cata_id;
    /**
     * Filter options; a null or empty list leaves the filter with no country entries.
     */
    private List<Country> country;
    private List<Catas_top> catas_top;
    /**
     * Null until set; when loading more pages, append to the current list rather than replacing it
     * if earlier rows should stay.
     */
    private List<Question_list> question_list;
    /**
     * Page token kept as text; this class defines no value that marks the last page.
     */
    private String next_page;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCata_id() {
        return cata_id;
    }

    public void setCata_id(String cata_id) {
        this.cata_id = cata_id;
    }

    public List<Country> getCountry() {
        return country;
    }

    public void setCountry(List<Country> country) {
        this.country = country;
    }

    public List<Catas_top> getCatas_top() {
        return catas_top;
    }

    public void setCatas_top(List<Catas_top> catas_top) {
        this.catas_top = catas_top;
    }

    public List<Question_list> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<Question_list> question_list) {
        this.question_list = question_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    /**
     * Shaped like Catas_top but a distinct type, so a country list cannot be passed where a
     * category list is expected.
     */
    public static class Country implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Same two string fields as Country; only the type keeps category entries apart from country
     * entries.
     */
    public static class Catas_top implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One answered question; its id is a primitive int and reads 0 when never set, unlike the
     * string ids of the filter entries.
     */
    public static class Question_list implements Serializable {
        private int id;
        private String question;
        private String reply_cont;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
}
