/*
 * Shows policy and hotspot entries with the same article row as the case list. The superclass
 * accepts this list because its element type is a subtype of the case type.
 */
package com.telveno.oversea.adapter;

import android.content.Context;

import com.telveno.oversea.data.OverseaModuleCountryDetailData;

import java.util.List;

/**
 * 国家详情-政策·热点：行与资讯·案例相同
 */
public class OverseaModuleCountryDetailCountryAdviceAdapter extends OverseaModuleCountryDetailSuccessCaseAdapter {

    public OverseaModuleCountryDetailCountryAdviceAdapter(Context context, List<OverseaModuleCountryDetailData.Country_advice> list) {
        super(context, list);
    }
}
