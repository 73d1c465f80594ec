/*
 * Maps the payload's text onto LoginStateData with fastjson for Net.getIsLogined; a null input
 * returns null without parsing.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.LoginStateData;

public class LoginStateParser extends AbstractParser<LoginStateData>{

	@Override
	protected LoginStateData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), 
				LoginStateData.class) : null;
	}

}
