/*
 * Declares a Retrofit GET request to brands, whose response comes back as a MiddlewareResult
 * wrapping a PageJson of DataJson.
 */
package de.renmezo.pluggable.middlewareclient.apollo.api

import de.renmezo.pluggable.middlewareclient.apollo.model.DataJson
import de.renmezo.pluggable.middlewareclient.apollo.model.response.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.apollo.model.response.PageJson

import io.reactivex.o

import retrofit2.http.GET
import retrofit2.http.Query

@Deprecated(message = "Should be removed after graphQL migration")
interface BrandsApi {
    /**
     * Retrofit omits query parameters passed as null, so selection, search and hasVodContent may
     * be left out, while streamIds and mock are always sent.
     */
    @GET("brands")
    fun getBrands(
        @Query("selection") selection: String?,
        @Query("streamIds") streamIds: Boolean,
        @Query("mock") mock: Boolean = false,
        @Query("search") search: String? = null,
        @Query("hasVodContent") hasVodContent: Boolean? = null
    ): o<MiddlewareResult<PageJson<DataJson>>>
}
