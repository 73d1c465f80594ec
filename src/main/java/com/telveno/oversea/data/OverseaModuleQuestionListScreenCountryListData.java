/*
 * Carries the filter choices for a question list screen: a country_id and cata_id as Strings, plus
 * lists whose element types are the nested Country and Catas_top classes of
 * OverseaModuleQuestionListData. Getters and setters pass values and list references through
 * unchanged.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

public class OverseaModuleQuestionListScreenCountryListData implements Serializable {
    /**
     * Both ids are Strings here while OverseaModuleServiceProjectData keeps country_id and cata_id
     * as ints, so moving a value between the two needs Integer.parseInt or String.valueOf.
     */
    private String country_id;
    private String cata_id;
    private List<OverseaModuleQuestionListData.Country> country;
    private List<OverseaModuleQuestionListData.Catas_top> catas_top;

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

    public List<OverseaModuleQuestionListData.Country> getCountry() {
        return country;
    }

    public void setCountry(List<OverseaModuleQuestionListData.Country> country) {
        this.country = country;
    }

    public List<OverseaModuleQuestionListData.Catas_top> getCatas_top() {
        return catas_top;
    }

    public void setCatas_top(List<OverseaModuleQuestionListData.Catas_top> catas_top) {
        this.catas_top = catas_top;
    }
}
