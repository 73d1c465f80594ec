/*
 * Maps the payload's toString text onto PicCheckCodeBean with fastjson; a null payload returns
 * null without calling the parser.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.PicCheckCodeBean;

public class GetPicCheckCodeParser extends AbstractParser<PicCheckCodeBean> {

	@Override
	protected PicCheckCodeBean parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(),
				PicCheckCodeBean.class) : null;
	}

}
