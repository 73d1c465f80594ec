/*
 * Reads the payload's text as a JSON array and turns each element into
 * InformationDetailRecommendData with fastjson's parseArray; a null payload gives null, not an
 * empty list.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.InformationDetailRecommendData;

import java.util.List;

public class InformationDetailRecommendParser extends AbstractParser<List<InformationDetailRecommendData>>{

	@Override
	protected List<InformationDetailRecommendData> parseData(Object data) {
		return data != null ? JSON.parseArray(data.toString(), InformationDetailRecommendData.class) : null;
	}

}
