package com.telveno.oversea.base;

/**
 * 解析数据
 * 
 */
public interface IParser<T> {
	
	/**
	 * 解析Json 到自定义的数据中
	 * 
	 * @param json
	 * @return 解析结果封装于Result<T> 中
	 */
	T parse(String json);
}
