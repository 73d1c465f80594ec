/*
 * Feeds country names from a list of Country_info entries to a wheel picker, working the same way
 * as the category adapter: each entry's name is its item text and the list size is the item count.
 */
package com.telveno.oversea.adapter;

import android.content.Context;

import com.telveno.oversea.data.OverseaModuleQuestionCountryData;

import java.util.List;

public  class CountryArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private List<OverseaModuleQuestionCountryData.Cata_info.Country_info> mCountryInfo;

	public CountryArrayWheelAdapter(Context context, List<OverseaModuleQuestionCountryData.Cata_info.Country_info> countryInfo) {
		super(context);
		this.mCountryInfo = countryInfo;
	}

	@Override
	public CharSequence getItemText(int index) {
		// An out-of-range index returns null instead of throwing; a name that is not a
		// CharSequence is turned into text with toString.
		if (index >= 0 && index < mCountryInfo.size()) {
            T item = (T) mCountryInfo.get(index).getName();
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return mCountryInfo.size();
	}

}
