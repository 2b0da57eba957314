/*
 * Fetches translation key-value maps, calling the tenant-specific API overload only when a tenant
 * is given.
 */
package localization.repository

import de.ixviren.legacy.localization.repository.LocalizationApi
import io.reactivex.Single

class TranslationsRepository(private val api: LocalizationApi) {
  fun fetchTranslations(
    platform: String,
    language: String,
    tenant: String,
    version: String
  )
    : Single<Map<String, String>> = when {
    // A blank platform, version or language short-circuits to an empty map without calling the
    // API.
    platform.isBlank()
        || version.isBlank()
        || language.isBlank() -> Single.just(mapOf<String, String>())!!
    tenant.isBlank() -> api.getTranslations(platform, language, version)
    else -> api.getTranslations(platform, language, tenant, version)
  }
}
