/*
 * Pulls the is_login string out of the "data" object of a JSON text. A null input returns null,
 * and so does a malformed or missing field, because the JSONException org.json throws is caught.
 */
package com.telveno.oversea.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLoginStateParser {

	public static String getUserLoginState(String result) {
		JSONObject jsonObject = null;
		if (result != null) {
			try {
				jsonObject = new JSONObject(result);
				if (jsonObject != null) {
					JSONObject data = jsonObject.getJSONObject("data");
					if (data != null) {
						return data.getString("is_login");
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return null;
	}

}
