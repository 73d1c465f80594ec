/*
 * Turns the payload's text into ArticlePromoteData with fastjson for Net.getArticlePromote; when
 * the payload is null, nothing is parsed and null is returned.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.ArticlePromoteData;

public class ArticlePromoteParser extends AbstractParser<ArticlePromoteData>{

	@Override
	protected ArticlePromoteData parseData(Object data) {
		return data != null ? JSON.parseObject(data.toString(), ArticlePromoteData.class) : null;
	}

}
