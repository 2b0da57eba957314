/*
 * Retrofit endpoint that fetches products as an RxJava Observable.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ProductApi {

    /**
     * Retrofit leaves out the path query parameter when it is null.
     */
    @GET("products")
    fun getProducts(
        @Query("path") path: String?,
        @Header("Key") key: String?
    ): Observable<MWResponse<MWProductsResponse>>

}
