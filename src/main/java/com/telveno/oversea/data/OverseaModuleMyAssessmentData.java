/*
 * Holds one page of assessments and the next page token. Each entry has an int id and an int
 * evaluate_status next to string fields for the evaluator, the add time and a status name.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 我的服务 - 评估列表（overseas/overseas_center, type 2）
 */
public class OverseaModuleMyAssessmentData implements Serializable {
    private List<AssessmentList> list;
    /**
     * The page token is plain text; no end-of-list value is defined in this class.
     */
    private String next_page;

    /**
     * A static nested class, so entries can be built and serialized apart from the page object.
     */
    public static class AssessmentList implements Serializable {
        private int id;
        private String evaluator;
        private String add_time;
        /**
         * Defaults to 0 when never set, so 0 is indistinguishable from an absent status.
         */
        private int evaluate_status;
        /**
         * Display text kept separately from evaluate_status; setting one does not update the
         * other.
         */
        private String status_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEvaluator() {
            return evaluator;
        }

        public void setEvaluator(String evaluator) {
            this.evaluator = evaluator;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getEvaluate_status() {
            return evaluate_status;
        }

        public void setEvaluate_status(int evaluate_status) {
            this.evaluate_status = evaluate_status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }

    public List<AssessmentList> getList() {
        return list;
    }

    public void setList(List<AssessmentList> list) {
        this.list = list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
