/*
 * Parses the payload text into UserBean with fastjson for Net.getUserInfo, giving null when the
 * payload is null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.UserBean;

public class GetUserInfoParser extends AbstractParser<UserBean> {

	@Override
	protected UserBean parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), UserBean.class)
				: null;
	}

}
