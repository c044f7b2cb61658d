/*
 * A Retrofit GET to a URL given per call, returning the unparsed body.
 */
package com.lansadex.lib_net.services

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface BaseUrlService {
    @GET
    suspend fun getUrl(@Url url: String): ResponseBody
}
