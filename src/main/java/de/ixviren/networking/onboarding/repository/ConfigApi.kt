/*
 * Declares the Retrofit calls to the config service; each braced path segment is filled from the
 * matching @Path argument, and each call returns an RxJava Single with one parsed result or an
 * error.
 */
package de.ixviren.networking.onboarding.repository

import de.ixviren.networking.onboarding.model.OnboardingResult
import de.ixviren.networking.onboarding.model.SettingJson
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Interface used to build the calls for the config service
 */
internal interface ConfigApi {

    @GET("config/OnboardingService/client/{platform}/{version}")
    fun getOnboardingConfig(@Path("platform") platform: String, @Path("version") version: String): Single<OnboardingResult>

    /**
     * Like the onboarding call, but adds a country segment and parses the body into SettingJson.
     */
    @GET("config/appConfig/{platform}/{version}/{country}")
    fun getAppConfig(@Path("platform") platform: String, @Path("version") version: String, @Path("country") country: String): Single<SettingJson>
}
