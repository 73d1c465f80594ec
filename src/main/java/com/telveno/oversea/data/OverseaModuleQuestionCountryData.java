/*
 * Forms a two-level tree: each service category holds its own list of countries, so the countries
 * on offer depend on the category chosen. Ids at both levels are strings, and every list is null
 * until set.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 提问界面的服务类型和国家 (overseas/question_term): each service type with the countries a
 * question about it can be asked for.
 */
public class OverseaModuleQuestionCountryData implements Serializable {
    private List<Cata_info> cata_info;

    public List<Cata_info> getCata_info() {
        return cata_info;
    }

    public void setCata_info(List<Cata_info> cata_info) {
        this.cata_info = cata_info;
    }

    public static class Cata_info implements Serializable {
        private String id;
        private String name;
        /**
         * Null until set; a category with a null or empty list leaves no country to choose.
         */
        private List<Country_info> country_info;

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

        public List<Country_info> getCountry_info() {
            return country_info;
        }

        public void setCountry_info(List<Country_info> country_info) {
            this.country_info = country_info;
        }

        /**
         * Nested inside Cata_info, so its full name is
         * OverseaModuleQuestionCountryData.Cata_info.Country_info.
         */
        public static class Country_info implements Serializable {
            /**
             * Nothing here checks that ids are unique, so the same country id can appear under
             * several categories.
             */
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
    }
}
