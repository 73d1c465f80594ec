/*
 * Maps the payload's text onto a single OverseaModuleInformationScrollListData object with
 * fastjson's parseObject, not as an array; a null input returns null without parsing.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleInformationScrollListData;

public class OverseaModuleInformationScrollListParser extends AbstractParser<OverseaModuleInformationScrollListData>{

	@Override
	protected OverseaModuleInformationScrollListData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleInformationScrollListData.class) : null;
	}

}
