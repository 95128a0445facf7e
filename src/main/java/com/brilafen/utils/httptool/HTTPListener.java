/*
 * Generic callbacks: a result of type T, or the failed OkHttp Call, each with an id.
 */
package com.brilafen.utils.httptool;

import okhttp3.Call;

public interface HTTPListener<T>
{
	void onResponse(T response, int id);
	void onErrorResponse(Call call, int id);
}
