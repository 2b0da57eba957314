/*
 * Retrofit definition of the single config endpoint, addressed by platform, version and tenant.
 */
package de.ixviren.config.service.internal

import de.ixviren.config.service.SettingJson
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ConfigServiceApi {
    /**
     * The three path segments are filled from the same-named parameters.
     */
    @GET("config/appConfig/{platform}/{version}/{tenant}")
    suspend fun getAppConfig(
        @Path("platform") platform: String,
        @Path("version") version: String,
        @Path("tenant") tenant: String,
    ): SettingJson
}
