/*
 * Parses the payload's text into a single OverseaModuleInformationCollectionData object with
 * fastjson's parseObject, not as an array; a null input returns null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleInformationCollectionData;

public class OverseaModuleInformationCollectionParser extends AbstractParser<OverseaModuleInformationCollectionData>{

	@Override
	protected OverseaModuleInformationCollectionData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleInformationCollectionData.class) : null;
	}

}
