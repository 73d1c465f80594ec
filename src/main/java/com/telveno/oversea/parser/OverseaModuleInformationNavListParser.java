/*
 * Parses the payload's text as a JSON array, mapping each element onto
 * OverseaModuleInformationNavListData with fastjson's parseArray; a null payload yields null
 * instead of an empty list.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleInformationNavListData;

import java.util.List;

public class OverseaModuleInformationNavListParser extends AbstractParser<List<OverseaModuleInformationNavListData>>{

	@Override
	protected List<OverseaModuleInformationNavListData> parseData(Object data) {
		return data != null ? JSON.parseArray(data.toString(), OverseaModuleInformationNavListData.class) : null;
	}

}
