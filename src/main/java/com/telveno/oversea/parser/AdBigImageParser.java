/*
 * Maps the payload's text form onto AdBigImageData with fastjson for Net.getBigAdImage; a null
 * payload returns null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.AdBigImageData;

public class AdBigImageParser extends AbstractParser<AdBigImageData>{

	@Override
	protected AdBigImageData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), AdBigImageData.class) : null;
	}

}
