/*
 * Reads the payload's text as a JSON array and turns every element into
 * OverseaModuleInformationDetailRecommendData with fastjson's parseArray; a null payload returns
 * null, so callers cannot count on an empty list.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleInformationDetailRecommendData;

import java.util.List;

public class OverseaModuleInformationDetailRecommendParser extends AbstractParser<List<OverseaModuleInformationDetailRecommendData>>{

	@Override
	protected List<OverseaModuleInformationDetailRecommendData> parseData(Object data) {
		return data != null ? JSON.parseArray(data.toString(), OverseaModuleInformationDetailRecommendData.class) : null;
	}

}
