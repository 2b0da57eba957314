package de.ixviren.config.service.data.repository

import de.ixviren.config.service.SettingJson

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Endpoints for interaction between the client and the config microservice
 */
internal interface ConfigServiceApi {

    /**
     * Returns app configuration for given [platform], [version] and [tenant]
     */
    @GET("config/appConfig/{platform}/{version}/{tenant}")
    fun getAppConfig(
        @Path("platform") platform: String,
        @Path("version") version: String,
        @Path("tenant") tenant: String
    ): Single<SettingJson>
}
