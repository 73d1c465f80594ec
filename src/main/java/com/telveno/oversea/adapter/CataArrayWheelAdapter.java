/*
 * Feeds category names from a list of Cata_info entries to a wheel picker, returning each entry's
 * name as its item text and the list size as the item count.
 */
package com.telveno.oversea.adapter;

import android.content.Context;

import com.telveno.oversea.data.OverseaModuleQuestionCountryData;

import java.util.List;

public  class CataArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private List<OverseaModuleQuestionCountryData.Cata_info> mCataInfo;

	public CataArrayWheelAdapter(Context context, List<OverseaModuleQuestionCountryData.Cata_info> cata_info) {
		super(context);
		this.mCataInfo = cata_info;
	}

	@Override
	public CharSequence getItemText(int index) {
		// An index outside 0 to size-1 returns null instead of throwing; a name that is not a
		// CharSequence is turned into text with toString.
		if (index >= 0 && index < mCataInfo.size()) {
			T item = (T) mCataInfo.get(index).getName();
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return mCataInfo.size();
	}

}
