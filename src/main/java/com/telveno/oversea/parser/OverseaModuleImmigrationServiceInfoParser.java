/*
 * Turns the payload's toString text into a single OverseaModuleImmigrationServiceData object with
 * fastjson's parseObject; a null payload is returned as null without parsing.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleImmigrationServiceData;

public class OverseaModuleImmigrationServiceInfoParser extends AbstractParser<OverseaModuleImmigrationServiceData>{

	@Override
	protected OverseaModuleImmigrationServiceData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleImmigrationServiceData.class) : null;
	}

}
