/*
 * Retrofit GET call that loads a JSON config document named by its id, suspending until the
 * response arrives.
 */
package de.renmezo.omniplayer.playout.soeg.config.api

import de.renmezo.omniplayer.playout.soeg.config.model.ConfigResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigFetcherApi {

    @GET("{configId}.json")
    suspend fun fetchConfig(
        @Path("configId") configId : String,
    ) : Response<ConfigResponse>
}
