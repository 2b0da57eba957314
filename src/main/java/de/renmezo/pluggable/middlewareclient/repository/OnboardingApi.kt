/*
 * Declares a Retrofit GET for onboarding configuration, with platform and version filled into the
 * URL path and the body parsed as OnboardingResult.
 */
package de.renmezo.pluggable.middlewareclient.repository

import de.renmezo.pluggable.middlewareclient.model.onboarding.OnboardingResult
import io.reactivex.o
import retrofit2.http.GET
import retrofit2.http.Path

interface OnboardingApi {
    @GET("config/OnboardingService/{platform}/{version}")
    fun getConfig(@Path("platform") platform: String, @Path("version") version: String): o<OnboardingResult>
}
