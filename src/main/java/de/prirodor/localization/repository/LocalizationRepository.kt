/*
 * Fetches a translation map through LocalizationApi, skipping the call for incomplete requests and
 * passing tenant only when given.
 */
package de.prirodor.localization.repository

import de.ixviren.legacy.localization.repository.LocalizationApi
import io.reactivex.Single

class LocalizationRepository(private val api: LocalizationApi) {
    fun fetchTranslations(platform: String, language: String, tenant: String, version: String): Single<Map<String, String>> {

        // Any blank platform, version or language returns an empty map at once, with no API call.
        if (platform.isNullOrBlank() || version.isNullOrBlank() || language.isNullOrBlank()){
            return Single.just(emptyMap())
        }

        // A blank tenant such as "  " uses the overload without tenant rather than sending it.
        val call = if(tenant.isNullOrBlank()){
            api.getTranslations(platform = platform, version = version, language = language)
        } else {
            api.getTranslations(platform = platform, version = version, language = language, tenant = tenant)
        }

        return call
    }
}
