/*
 * Parses the payload's text as a single JSON object, not as an array, into
 * OverseaModuleExpertListData; a null payload gives null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleExpertListData;

public class OverseaModuleExpertListParser extends AbstractParser<OverseaModuleExpertListData>{

	@Override
	protected OverseaModuleExpertListData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleExpertListData.class) : null;
	}

}
