/*
 * Parses the payload's text as one JSON object into OverseaModuleInformationRecommendData, unlike
 * the array-based detail recommend parser; a null payload yields null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleInformationRecommendData;

public class OverseaModuleInformationRecommendParser extends AbstractParser<OverseaModuleInformationRecommendData>{

	@Override
	protected OverseaModuleInformationRecommendData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleInformationRecommendData.class) : null;
	}

}
