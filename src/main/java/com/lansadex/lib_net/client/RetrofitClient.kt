/*
 * Hands out Retrofit builders for any base URL, all sharing one lazily built OkHttp client with a
 * 15-second connect timeout.
 */
package com.lansadex.lib_net.client

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitClient {
    private val client by lazy { OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build() }

    fun build(baseUrl: String): Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl).client(client)
}
