/*
 * Holds one page of the user's questions and the next page token. Each entry combines an int id
 * and an int question_status with the question text, an add time and a status name.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 我的服务 - 提问列表（overseas/overseas_center, type 3）
 */
public class OverseaModuleMyQuestionData implements Serializable {
    private List<QuestionList> list;
    /**
     * The page token is kept as a string; this class leaves the end-of-list value to the response.
     */
    private String next_page;

    public static class QuestionList implements Serializable {
        private int id;
        private String question;
        private String add_time;
        /**
         * An int that reads 0 when never set, so a status of 0 cannot be told apart from a missing
         * value.
         */
        private int question_status;
        /**
         * Set independently of question_status; nothing here keeps the two in agreement.
         */
        private String status_name;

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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getQuestion_status() {
            return question_status;
        }

        public void setQuestion_status(int question_status) {
            this.question_status = question_status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }

    public List<QuestionList> getList() {
        return list;
    }

    public void setList(List<QuestionList> list) {
        this.list = list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
