/*
 * Reads the payload's text as a JSON array and maps each element to OverseaModuleHomeSlidingData
 * with fastjson's parseArray; a null payload gives null rather than an empty list.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleHomeSlidingData;

import java.util.List;

public class OverseaModuleHomeSlidingInfoParser extends AbstractParser<List<OverseaModuleHomeSlidingData>>{

	@Override
	protected List<OverseaModuleHomeSlidingData> parseData(Object data) {
		return data != null ? JSON.parseArray(data.toString(), OverseaModuleHomeSlidingData.class) : null;
	}

}
