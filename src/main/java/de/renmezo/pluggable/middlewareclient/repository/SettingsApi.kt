/*
 * Declares a Retrofit GET on settings that sends product, OS, OS version, app version, device and
 * country as query parameters and parses a MiddlewareResult of SettingJson.
 */
package de.renmezo.pluggable.middlewareclient.repository

import de.renmezo.pluggable.middlewareclient.model.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.model.SettingJson
import io.reactivex.o
import retrofit2.http.GET
import retrofit2.http.Query

interface SettingsApi {
    /**
     * osVersion is an Int, so Retrofit writes it into the query as its decimal string.
     */
    @GET("settings")
    fun getSettings(
            @Query("product") product: String,
            @Query("os") os: String,
            @Query("osversion") osVersion: Int,
            @Query("appversion") appVersion: String,
            @Query("device") device: String,
            @Query("country") country: String
    ): o<MiddlewareResult<SettingJson>>
}
