/*
 * Passes the payload through unparsed, for callers that need the raw result.
 */
package com.telveno.oversea.parser;

import com.telveno.oversea.base.AbstractParser;

/**
 * 通用结果解析器
 */

public class ResultParser extends AbstractParser<Object> {

	@Override
	public Object parseData(Object object) {
		// Returned as is, null included.
		return object;
	}
}
