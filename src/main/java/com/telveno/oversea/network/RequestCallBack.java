package com.telveno.oversea.network;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * GenericDataManager 的网络回调
 */
public abstract class RequestCallBack extends AsyncHttpResponseHandler {
}
