/*
 * Parses the payload text into LoginBean with fastjson; Net.getThirdLogin uses it, and a null
 * payload yields null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.LoginBean;

public class LoginParser extends AbstractParser<LoginBean> {

	@Override
	protected LoginBean parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), LoginBean.class) : null;
	}

}
