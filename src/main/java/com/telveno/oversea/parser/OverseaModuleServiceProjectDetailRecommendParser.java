/*
 * Parses the "you may also like" recommendations on the project detail screen into a list of
 * OverseaModuleServiceProjectDetailRecommendData.
 */
package com.telveno.oversea.parser;

import com.alibaba.fastjson.JSON;
import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.OverseaModuleServiceProjectDetailRecommendData;

import java.util.List;

/**
 * 功    能：留学 ---- 服务项目 -- 跳转到项目详情界面  ---猜你喜欢
 * */

public class OverseaModuleServiceProjectDetailRecommendParser extends AbstractParser<List<OverseaModuleServiceProjectDetailRecommendData>> {


    @Override
    protected List<OverseaModuleServiceProjectDetailRecommendData> parseData(Object object) {
        if (object != null) {
            // parseArray needs the payload text to be a JSON array; each element becomes one bean,
            // so a two-element array gives a list of size two.
            return JSON.parseArray(object.toString(), OverseaModuleServiceProjectDetailRecommendData.class);
        }
        // Null input yields a null list, not an empty one.
        return null;
    }
}
