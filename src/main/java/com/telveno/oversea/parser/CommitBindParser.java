/*
 * Reads the payload's text into CommitBindData with fastjson; Net uses it for both commitBind and
 * checkBind, and a null payload gives null.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.CommitBindData;

public class CommitBindParser extends AbstractParser<CommitBindData>{

	@Override
	protected CommitBindData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), CommitBindData.class) : null;
	}

}
