package de.renmezo.pluggable.middlewareclient.repository

import io.reactivex.Observable
import de.renmezo.pluggable.middlewareclient.model.BrandJson
import de.renmezo.pluggable.middlewareclient.model.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.model.paging.PageJson
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * streamIds is non-nullable, so it is always sent as true or false. A null selection leaves that
 * parameter out of the query.
 */
interface BrandsApi {

    /**
     * returns the list of brands
     * @param selection selection of fields to return
     * @param streamIds return stream ids only
     *
     */
    @GET("brands")
    fun getBrands(
            @Query("selection") selection: String?,
            @Query("streamIds") streamIds: Boolean
    ): Observable<MiddlewareResult<PageJson<BrandJson>>>
}
