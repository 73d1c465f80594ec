/*
 * Maps the payload's text onto one OverseaModuleInformationChannelData object with fastjson,
 * parsing it as an object rather than an array; a null payload yields null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleInformationChannelData;

public class OverseaModuleInformationChannelParser extends AbstractParser<OverseaModuleInformationChannelData>{

	@Override
	protected OverseaModuleInformationChannelData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleInformationChannelData.class) : null;
	}

}
