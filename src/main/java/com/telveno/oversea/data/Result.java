/*
 * Generic envelope: three status strings plus a payload whose type T is chosen by whoever declares
 * the result. Nothing is validated here.
 */
package com.telveno.oversea.data;

/**
 * 服务器返回结果：result_code/result_msg/error_code 与解析后的 data
 */
public class Result<T> {
    private String result_code;
    private String result_msg;
    /**
     * Kept as a string next to result_code; neither is converted to a number here.
     */
    private String error_code;
    /**
     * Null until set, so null-check data before use even when result_code has been read.
     */
    private T data;

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
