/*
 * Declares a Retrofit endpoint that suspends until it has fetched and parsed the live TV weekend
 * configuration for one platform and tenant.
 */
package de.ixviren.mobile.live.discovery.blocks.weekend.data

import retrofit2.http.GET
import retrofit2.http.Path

interface LiveTvWeekendServiceApi {

    @GET("config/liveTvWeekend/{platform}/{tenant}")
    suspend fun getLiveTvWeekendDto(
        @Path("platform") platform: String,
        @Path("tenant") tenant: String
    ): LiveTvWeekendDto
}
