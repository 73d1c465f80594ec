/*
 * Same callback shape as IRequestCallback, except that success delivers a raw String instead of a
 * parsed Result.
 */
package com.telveno.oversea.network;

public interface ShoppingRequestCallBack {
	public void onRequestStart(int useCase);

	public void onRequestError(int useCase, Throwable error);

	public void onRequestSuccess(int useCase, int status, String result);
}
