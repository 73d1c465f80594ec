/*
 * Parses the payload's text as one JSON object into OverseaModuleHomeTopNavData with fastjson;
 * when the payload is null, it returns null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleHomeTopNavData;

public class OverseaModuleHomeTopNavInfoParser extends AbstractParser<OverseaModuleHomeTopNavData>{

	@Override
	protected OverseaModuleHomeTopNavData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleHomeTopNavData.class) : null;
	}

}
