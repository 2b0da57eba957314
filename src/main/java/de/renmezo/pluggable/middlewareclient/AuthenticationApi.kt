/*
 * Retrofit interface that posts a user token to auth/refresh-token and gets a UserToken back
 * wrapped in v.
 */
package de.renmezo.pluggable.middlewareclient

import b.d.v
import de.renmezo.pluggable.middlewareclient.model.layoutservice.UserToken
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthenticationApi {

    @POST("auth/refresh-token")
    fun refreshToken(@Body userToken: UserToken): v<UserToken>

}
