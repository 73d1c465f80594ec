/*
 * Parses the payload's toString text into one OverseaModuleAppointmentDetailData object with
 * fastjson; when the payload is null, it skips parsing and returns null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleAppointmentDetailData;

public class OverseaModuleAppointmentDetailParser extends AbstractParser<OverseaModuleAppointmentDetailData>{

	@Override
	protected OverseaModuleAppointmentDetailData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), OverseaModuleAppointmentDetailData.class) : null;
	}

}
