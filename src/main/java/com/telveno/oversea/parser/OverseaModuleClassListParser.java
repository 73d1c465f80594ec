/*
 * Parses the payload's text as one JSON object, not as an array, into OverseaModuleClassListData;
 * a null payload yields null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleClassListData;

public class OverseaModuleClassListParser extends AbstractParser<OverseaModuleClassListData>{

	@Override
	protected OverseaModuleClassListData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleClassListData.class) : null;
	}

}
