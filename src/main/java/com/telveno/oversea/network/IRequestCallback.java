/*
 * Receives the start, failure or parsed Result of a request made through Net, each tagged with an
 * integer use case.
 */
package com.telveno.oversea.network;

import com.telveno.oversea.data.Result;

public interface IRequestCallback {
    public void onRequestStart(int useCase);

    public void onRequestError(int useCase, Throwable error);

    public void onRequestSuccess(int useCase, int status, Result<?> result);
}
