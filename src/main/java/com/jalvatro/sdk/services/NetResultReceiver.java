/*
 * onFailure does nothing by default, so a receiver that ignores failures implements only
 * onReceive.
 */
package com.jalvatro.sdk.services;

/**
 * Receives the body of a successful RetrofitService call; onFailure when the call fails or the server answers with an error.
 */
public abstract class NetResultReceiver<T> {
    public abstract void onReceive(T data);

    public void onFailure() {
    }
}
