/*
 * Reads the payload's text into a single OverseaModuleCountryAreaData object with fastjson; a null
 * input returns null without a parse attempt.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleCountryAreaData;

public class OverseaModuleCountryAreaParser extends AbstractParser<OverseaModuleCountryAreaData>{

	@Override
	protected OverseaModuleCountryAreaData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleCountryAreaData.class) : null;
	}

}
