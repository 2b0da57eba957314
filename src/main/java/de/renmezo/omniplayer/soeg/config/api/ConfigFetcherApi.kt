/*
 * Retrofit endpoint that downloads one JSON config file, named by its id.
 */
package de.renmezo.omniplayer.soeg.config.api

import de.renmezo.omniplayer.soeg.config.model.ConfigResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

public interface ConfigFetcherApi {

    /**
     * A configId of x requests x.json.
     */
    @GET("{configId}.json")
    public suspend fun fetchConfig(
        @Path("configId") configId: String
    ): Response<ConfigResponse>

}
