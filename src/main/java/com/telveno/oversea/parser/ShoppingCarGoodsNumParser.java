/*
 * Reads an integer flag from a shopping-cart response string, using org.json rather than fastjson.
 */
package com.telveno.oversea.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCarGoodsNumParser {
    /**
     * 返回 data.ishave 的值，解析失败或 result_code 不为 ok 时返回 0
     */
    public static int shoppingCarIsEmpty(String res) {
        try {
            JSONObject json_msg = new JSONObject(res);
            String res_code = json_msg.getString("result_code");
            // The match is case-sensitive; any other code, such as "fail", skips straight to
            // return 0.
            if (res_code.equals("ok")) {
                JSONObject data_msg = json_msg.getJSONObject("data");
                // For {"result_code":"ok","data":{"ishave":3}} this returns 3; a missing key
                // throws JSONException, caught below.
                return data_msg.getInt("ishave");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A parse failure therefore looks the same as a real ishave of 0.
        return 0;
    }
}
