/*
 * Turns a raw server response into a Result by reading result_code, result_msg and error_code from
 * the root JSON object and passing the data node to the subclass's parseData. parse is final, so
 * subclasses decide only how data is built. Empty input yields result_code 6001, and JSON that
 * cannot be parsed yields 6002, with nothing else set. An error_code of 101 then sends the current
 * activity to a login screen and clears the cached mtoken.
 */
package com.telveno.oversea.base;

import android.app.Activity;
import android.content.Intent;

import com.telveno.oversea.activity.AccountPasswordLoginActivity;
import com.telveno.oversea.activity.FastLoginActivity;
import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.manager.AppManager;
import com.telveno.oversea.utils.CacheUtils;
import com.telveno.oversea.utils.JsonUtils;
import com.telveno.oversea.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractParser<T> implements IParser<Result<T>> {

	/**
	 * 从服务器返回的json字符串中解析数据
	 * 
	 * @param response
	 * @return Result<T> 含有错误信息，T的实例
	 */
	@Override
	public final Result<T> parse(String response) {

		// result 中有错误信息和任意类型的T的子类实例
		Result<T> result = new Result<>();

		// Null or zero-length input skips parsing and falls to the 6001 branch.
		if (!(response == null || response.length() <= 0)) {

			// An empty data array is treated as no data and lands in the no-data branch below.
			String dataRespose = response;
			LogUtils.e("AbstractParser", response);
			LogUtils.e("AbstractParser", dataRespose);

			// 根目录
			JSONObject jsonObj = JsonUtils.createJsonObject(dataRespose);

			if (jsonObj != null) {
				// 从根目录解析出值
				result.setResult_code(JsonUtils.getString(jsonObj, "result_code"));
				result.setResult_msg(JsonUtils.getString(jsonObj, "result_msg"));
				result.setError_code(JsonUtils.getString(jsonObj, "error_code"));

				Object dataObj = JsonUtils.getObject(jsonObj, "data");
				// parseData only ever receives a JSONObject or a JSONArray with at least one
				// element; strings, numbers and JSON null all give null data.
				if (dataObj != null && (dataObj instanceof JSONObject || (dataObj instanceof JSONArray && ((JSONArray) dataObj).length() > 0))) {

					// 不同的返回不同的数据，由子类实现
					T data = this.parseData(dataObj);

					result.setData(data);
				} else {
					// 没有data节点，或者data节点不是object/array，或object 为NULL
					// data 不存在，设置为null
					result.setData(null);
				}
				// This check runs whatever result_code says, and after data is set, so the caller
				// still gets the fully parsed Result.
				if ("101".equals(result.getError_code())) {
					// token过期

					Activity mActivity = AppManager.getAppManager().currentActivity();
					if (mActivity != null) {
						// Fast login is chosen when the flag was never cached, since the default
						// here is true.
						boolean is_fast_Login = CacheUtils.getBoolean(FifthAveApplication.getContext(), "is_fast_login", true);
						if (is_fast_Login) {
							mActivity.startActivity(new Intent(mActivity, FastLoginActivity.class));

						} else {
							mActivity.startActivity(new Intent(mActivity, AccountPasswordLoginActivity.class));
						}

						// The token is cleared only when a current activity exists; with none,
						// error 101 changes nothing.
						CacheUtils.putString(FifthAveApplication.getContext(), "mtoken", "");
					}

				}

			} else {

				result.setResult_code("6002");
			}

		} else {
			result.setResult_code("6001");
		}

		return result;
	}

	protected abstract T parseData(Object dataObj);

}
