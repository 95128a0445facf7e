/*
 * Same callback pair as HTTPListener, but the result arrives as a raw String.
 */
package com.brilafen.utils.httptool;

import okhttp3.Call;

public interface HTTPListenerNoJson
{
	void onResponse(String response, int id);

	void onErrorResponse(Call call, int id);
}
