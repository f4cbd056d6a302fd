/*
 * Receives results: cached data through onSuccess, network outcomes through onFailure.
 */
package com.norrolor.android;

public interface ResponseCallback<T> {
	public void onSuccess(Exception e, T result);

	public void onFailure(Exception e, T result);
}
