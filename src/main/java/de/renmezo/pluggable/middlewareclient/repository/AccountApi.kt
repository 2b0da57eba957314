package de.renmezo.pluggable.middlewareclient.repository

import b.d.v
import de.renmezo.pluggable.middlewareclient.model.AccountJson
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The path has no leading slash, so it resolves relative to the Retrofit base URL.
 */
interface AccountApi {

    /**
     * returns account details for authenticated user
     *
     * Permissions required: USER_AUTH_HEADER_REQUIRED
     */
    @GET("user")
    @Headers("USER_AUTH_HEADER_REQUIRED: _")
    fun fetchAccountDetails(): v<AccountJson>
}
