package de.ixviren.interactivity.dalradex.uibuilder

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentApi {

    /**
     * Requests the components of the screen at contentPath (relative to the middleware address) and
     * sends apiKey in the "Key" header. Retrofit leaves out a null query or header.
     */
    @GET
    fun getContent(
        @Url contentPath: String,
        @Query("PRODUCT_ID") productID: String?,
        @Header("Key") apiKey: String?,
    ): Observable<UIComponentsRequestResponse>
}
