package com.velririx.vvsplayer.config.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The player config server's endpoint: the player config (json) stored under [configId].
 */
interface ConfigApi {
    @GET("{configId}")
    fun fetchConfig(@Path("configId") configId: String): Call<ResponseBody>
}
