/*
 * Retrofit endpoints that post the same request body to fetch either an entitlement token or a
 * download token.
 */
package de.ixviren.playback.entitlement.internal

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface EntitlementApi {
	/**
	 * Each call carries an authentication_required header.
	 */
	@Headers("authentication_required:true")
	@POST("entitlement-token")
	suspend fun getEntitlementToken(
		@Body requestBody: EntitlementRequestBody
	): Response<EntitlementTokenData>

	@Headers("authentication_required:true")
	@POST("download-token")
	suspend fun getDownloadToken(
		@Body requestBody: EntitlementRequestBody
	): Response<EntitlementTokenData>
}
