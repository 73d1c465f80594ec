/*
 * Converts the payload to text and maps it onto FeedBackData with fastjson, returning null without
 * parsing when the payload is null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.FeedBackData;

public class GetFeedBackInfoParser extends AbstractParser<FeedBackData>{

	@Override
	protected FeedBackData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(),
				FeedBackData.class) : null;
	}

	

}
