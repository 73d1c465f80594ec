/*
 * Sends HTTP GET or POST requests through one shared AsyncHttpClient and reports each request to a
 * caller's callback by request id. initialize must run before getInstance, which otherwise logs an
 * error and returns null. dataRequest and dataRequestNew parse the body with an AbstractParser and
 * pass a Result to an IRequestCallback. The two shopping methods pass the raw body string to a
 * ShoppingRequestCallBack. The New variants differ only in sending to a host resolved through
 * GlobalConfigManager instead of the host given to initialize.
 */
package com.telveno.oversea.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telveno.oversea.base.AbstractParser;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.RequestCallBack;
import com.telveno.oversea.network.ShoppingRequestCallBack;
import com.telveno.oversea.utils.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public class GenericDataManager {

    /**
     * Set only by initialize; a second call replaces the instance, while code holding the old one
     * keeps using it.
     */
    private static GenericDataManager sInstance;
    private static final String TAG = GenericDataManager.class.getSimpleName();
    /**
     * Bound to the main looper, so the start notification posted at the top of each request runs
     * on the main thread whichever thread made the call.
     */
    private final Handler mHandler;


    /**
     * Static, so every instance and every request share this one client and the timeouts set in
     * the static block below.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Holds only the handler of the latest request; each call overwrites it, but every earlier
     * request still reports through the handler passed to the client with it.
     */
    private RequestCallBack mRequestCallBack;
    private final String mServerHost;

    static {
        // Both values are milliseconds: six seconds to connect and six to wait for a response.
        client.setTimeout(6000);
        client.setConnectTimeout(6000);
    }
    /**
     * Returns null, after logging, until initialize has run, so any request method called on the
     * result then throws NullPointerException.
     */
    public static synchronized GenericDataManager getInstance() {
        if (sInstance == null) {
            LogUtils.e(TAG,"ConfigManager.initiate method not called in the application.");
        }
        return sInstance;
    }

    /**
     * The constructor does not keep applicationContext; only the main-thread handler and
     * serverHost are stored.
     */
    public static void initialize(Context applicationContext, String serverHost) {
        sInstance = new GenericDataManager(applicationContext,serverHost);
    }

    private GenericDataManager(Context applicationContext, String serverHost) {
        mHandler = new Handler(Looper.getMainLooper());
        mServerHost = serverHost;
    }

    /**
     * The URL is mServerHost, File.separator and urlString joined; on Android the separator is
     * "/", so host "h" and path "a/b" give "h/a/b". mParser must not be null, since onSuccess
     * calls it unchecked. A null parse result produces no callback at all, neither success nor
     * error.
     */
    public <T> void dataRequest(final int requestId ,String requestType, String urlString, final RequestParams mParams, final AbstractParser<T> mParser, final IRequestCallback mCallback) {

        LogUtils.i(TAG,"url："+"--->"+mServerHost + File.separator + urlString + "?" + mParams);
        if(mCallback != null){
           // onStart below calls onRequestStart again when the client starts the request, so the
           // callback may see two starts for one request id.
           mHandler.post(new Runnable() {
               @Override
               public void run() {
                   mCallback.onRequestStart(requestId);
               }
           });
        }

        mRequestCallBack = new RequestCallBack() {
            @Override

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                byte[] data = responseBody;
                // Decodes with the platform default charset, which is UTF-8 on Android; a null
                // body would throw here.
                String s = new String(data);
                LogUtils.e(TAG, "服务器获取数据：" + s);
                Result<T> result = mParser.parse(s);
                if (result != null && mCallback != null) {
                    mCallback.onRequestSuccess(requestId,statusCode,result);
                }
            }

            @Override
            public void onStart() {
                if(mCallback != null){
                    mCallback.onRequestStart(requestId);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only the Throwable reaches the caller; the status code and any error body are
                // not passed on.
                if (mCallback != null) {
                    mCallback.onRequestError(requestId, error);
                }
            }
        };

        // A string switch, so a null requestType throws NullPointerException; any value other than
        // "get" or "post" sends a GET.
        switch (requestType){
            case "get":
                client.get(mServerHost + File.separator + urlString,mParams,mRequestCallBack);
                break;
            case "post":
                client.post(mServerHost + File.separator + urlString,mParams,mRequestCallBack);
                break;
            default:
                client.get(mServerHost + File.separator + urlString,mParams,mRequestCallBack);
        }
    }

    /**
     * Same flow as dataRequest but without a parser: the success callback receives the raw
     * response text, and the caller does any parsing.
     */
    public <T> void shoppingDataRequest(final int requestId, String requestType, String urlString, final RequestParams mParams,final ShoppingRequestCallBack mCallback) {

        LogUtils.i(TAG,"url："+"--->"+mServerHost + File.separator + urlString + "?" + mParams);
        if(mCallback != null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onRequestStart(requestId);
                }
            });
        }

        mRequestCallBack = new RequestCallBack() {
            @Override

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                byte[] data = responseBody;
                String s = new String(data);
                // Logs the request parameters rather than the body, and calls toString on mParams,
                // so mParams must not be null when a response succeeds.
                LogUtils.e(TAG, "服务器获取数据mParams：" + mParams.toString());
                if (mCallback != null) {
                    mCallback.onRequestSuccess(requestId,statusCode,s);
                }
            }

            @Override
            public void onStart() {
                if(mCallback != null){
                    mCallback.onRequestStart(requestId);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (mCallback != null) {
                    mCallback.onRequestError(requestId, error);
                }
            }
        };

        switch (requestType){
            case "get":
                client.get(mServerHost + File.separator + urlString,mParams,mRequestCallBack);
                break;
            case "post":
                client.post(mServerHost + File.separator + urlString,mParams,mRequestCallBack);
                break;
            default:
                client.get(mServerHost + File.separator + urlString,mParams,mRequestCallBack);
        }
    }
    /**
     * Like dataRequest, but the request goes to the given serverHost, or to the address that
     * config.properties gives for it. The log line still prints mServerHost.
     */
    public <T> void dataRequestNew(final int requestId ,String requestType,String serverHost ,String urlString, final RequestParams mParams, final AbstractParser<T> mParser, final IRequestCallback mCallback) {
        // Reassigning the parameter makes the switch below build its URLs from the resolved host
        // instead of mServerHost.
        serverHost = GlobalConfigManager.getInstance().getHost(serverHost);

        LogUtils.i(TAG,"url："+"--->"+mServerHost + File.separator + urlString + "?" + mParams);
        if(mCallback != null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onRequestStart(requestId);
                }
            });
        }

        mRequestCallBack = new RequestCallBack() {
            @Override

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                byte[] data = responseBody;
                String s = new String(data);
                LogUtils.e(TAG, "服务器获取数据：" + s);
                Result<T> result = mParser.parse(s);
                if (result != null && mCallback != null) {
                    mCallback.onRequestSuccess(requestId,statusCode,result);
                }
            }

            @Override
            public void onStart() {
                if(mCallback != null){
                    mCallback.onRequestStart(requestId);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (mCallback != null) {
                    mCallback.onRequestError(requestId, error);
                }
            }
        };

        switch (requestType){
            case "get":
                client.get(serverHost + File.separator + urlString,mParams,mRequestCallBack);
                break;
            case "post":
                client.post(serverHost + File.separator + urlString,mParams,mRequestCallBack);
                break;
            default:
                client.get(serverHost + File.separator + urlString,mParams,mRequestCallBack);
        }
    }

    /**
     * Like shoppingDataRequest, but the request goes to the given serverHost, or to the address
     * that config.properties gives for it. The log line still prints mServerHost.
     */
    public <T> void shoppingDataRequestNew(final int requestId, String requestType,String serverHost, String urlString, final RequestParams mParams,final ShoppingRequestCallBack mCallback) {
        // Resolved the same way as in dataRequestNew, before anything is posted to the callback.
        serverHost = GlobalConfigManager.getInstance().getHost(serverHost);

        LogUtils.i(TAG,"url："+"--->"+mServerHost + File.separator + urlString + "?" + mParams);
        if(mCallback != null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onRequestStart(requestId);
                }
            });
        }

        mRequestCallBack = new RequestCallBack() {
            @Override

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                byte[] data = responseBody;
                String s = new String(data);
                // As in shoppingDataRequest, only the parameters are logged and mParams must be
                // non-null here.
                LogUtils.e(TAG, "服务器获取数据mParams：" + mParams.toString());
                if (mCallback != null) {
                    mCallback.onRequestSuccess(requestId,statusCode,s);
                }
            }

            @Override
            public void onStart() {
                if(mCallback != null){
                    mCallback.onRequestStart(requestId);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (mCallback != null) {
                    mCallback.onRequestError(requestId, error);
                }
            }
        };

        // Same dispatch as the other three methods, with "get", "post" and the GET fallback, but
        // built from the resolved serverHost.
        switch (requestType){
            case "get":
                client.get(serverHost + File.separator + urlString,mParams,mRequestCallBack);
                break;
            case "post":
                client.post(serverHost + File.separator + urlString,mParams,mRequestCallBack);
                break;
            default:
                client.get(serverHost + File.separator + urlString,mParams,mRequestCallBack);
        }
    }

}
