/*
 * Turns the saved-projects payload from the Q&A favourites page into
 * OverseaModuleProjectCollectionData.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleProjectCollectionData;

/**
 * 功    能：留学- 我的页面 -- 留学问答 -- 收藏 -- 项目
 * */

public class OverseaModuleProjectCollectionParser extends AbstractParser<OverseaModuleProjectCollectionData> {

    @Override
    protected OverseaModuleProjectCollectionData parseData(Object object) {
        // A null payload skips parsing and falls through to return null.
        if (object != null) {
            return JSON.parseObject(object.toString(), OverseaModuleProjectCollectionData.class);
        }
        return null;
    }
}
