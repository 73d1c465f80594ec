/*
 * Holds one page of appointments plus the token for the next page. Each appointment pairs a
 * numeric id and numeric status with display strings, including status_name next to the numeric
 * status.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 我的服务 - 预约列表（overseas/overseas_center, type 1）
 */
public class OverseaModuleMyAppointmentData implements Serializable {
    private List<AppointmentList> list;
    /**
     * The next page token is a string; this class does not define which value marks the last page,
     * so paging must rely on the value the response carries.
     */
    private String next_page;

    /**
     * A static nested class, so entries can be created without an outer instance and can be
     * serialized on their own.
     */
    public static class AppointmentList implements Serializable {
        /**
         * A primitive int, so an id that was never set reads as 0.
         */
        private int id;
        private String project_title;
        private String project_img;
        private String add_time;
        /**
         * Defaults to 0 when never set, so a real status of 0 cannot be told apart from a missing
         * one.
         */
        private int status;
        private String status_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }

    public List<AppointmentList> getList() {
        return list;
    }

    public void setList(List<AppointmentList> list) {
        this.list = list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
