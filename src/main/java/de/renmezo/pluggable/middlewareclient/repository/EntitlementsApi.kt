/*
 * Declares a Retrofit GET on user/features that sends the USER_AUTH_HEADER_REQUIRED header and
 * parses the body as EntitlementsJson, returned through x.
 */
package de.renmezo.pluggable.middlewareclient.repository

import de.renmezo.pluggable.middlewareclient.model.EntitlementsJson
import io.reactivex.x
import retrofit2.http.GET
import retrofit2.http.Headers

interface EntitlementsApi {
    @GET("user/features")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun fetchEntitlements(): x<EntitlementsJson>
}
