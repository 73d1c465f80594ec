/*
 * Converts the payload to text and maps it onto OverseaModuleCountryDetailData with fastjson's
 * parseObject, or returns null for a null payload.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleCountryDetailData;

public class OverseaModuleCountryDetailParser extends AbstractParser<OverseaModuleCountryDetailData>{

	@Override
	protected OverseaModuleCountryDetailData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleCountryDetailData.class) : null;
	}

}
