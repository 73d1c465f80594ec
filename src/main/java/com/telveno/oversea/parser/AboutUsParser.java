/*
 * Parses a response payload into AboutUsData with fastjson, working from the payload's toString
 * text; a null payload yields null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.AboutUsData;

public class AboutUsParser extends AbstractParser<AboutUsData>{

	@Override
	protected AboutUsData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(),
				AboutUsData.class) : null;
	}

}
