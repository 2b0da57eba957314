/*
 * Retrofit contract for fetching translation tables. Each call fills a URL template from its
 * arguments and returns an RxJava Single that emits one flat key-to-text map, or an error.
 */
package de.ixviren.legacy.localization.repository

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface LocalizationApi {
    /**
     * Base lookup, keyed only by platform, language and version.
     */
    @GET("config/translationService/{platform}/{language}/{version}")
    fun getTranslations(
            @Path("platform") platform: String,
            @Path("language") language: String,
            @Path("version") version: String
    ): Single<Map<String, String>>

    /**
     * Adds a tenant segment between language and version. Retrofit URL-encodes the path values.
     */
    @GET("config/translationService/{platform}/{language}/{tenant}/{version}")
    fun getTranslations(
            @Path("platform") platform: String,
            @Path("language") language: String,
            @Path("tenant") tenant: String,
            @Path("version") version: String
    ): Single<Map<String, String>>

    /**
     * Adds country and culture segments, in that order, before version.
     */
    @GET("config/translationService/{platform}/{language}/{country}/{culture}/{version}")
    fun getTranslations(
            @Path("platform") platform: String,
            @Path("language") language: String,
            @Path("country") country: String,
            @Path("culture") culture: String,
            @Path("version") version: String
    ): Single<Map<String, String>>
}
