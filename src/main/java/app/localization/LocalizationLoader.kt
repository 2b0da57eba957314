/*
 * Loads translations for the tenant into the shared Localization. Construction fills in the
 * fallbacks at once. fetchLocalization then requests the map by platform name, tenant language
 * code, tenant id and app version on the IO scheduler. A successful response is applied only when
 * the config-translations flag is on. Otherwise, and on any error, the map is reset to the
 * fallbacks alone. Errors are reported as non-fatal and turned into false, so callers get a
 * Boolean rather than an error.
 */
package app.localization

import app.featureflags.FeatureFlags
import coreflags.CoreFeatureFlag as FeatureFlag
import app.nonfatal.NonFatalReportSink
import app.rx.ioScheduler
import py.Country
import app.version.AppVersion
import io.reactivex.Single
import localization.repository.TranslationsRepository

class LocalizationLoader constructor(private val localizationRepository: TranslationsRepository,
                                     private val localization: Localization,
                                     private val appVersion: AppVersion,
                                     private val tenant: Country,
                                     private val localizationPlatform: LocalizationPlatform,
                                     private val featureFlags: FeatureFlags,
                                     private val nonFatalReporter: NonFatalReportSink
) {
    init {
        loadLocalization()
    }

    private fun loadLocalization() {
        localization.loadFallbacks()
    }

    fun fetchLocalization(): Single<Boolean> =
        localizationRepository.fetchTranslations(localizationPlatform.name,
                when(tenant) {
                    Country.GERMANY -> "de"
                    Country.SWITZERLAND -> "ch"
                    Country.AUSTRIA -> "at"
                }
            , tenant.id, appVersion.versionName)
            .map(::applyLocalizationMap)
            .subscribeOn(ioScheduler())
            .doOnError(::handleLoadError)
            .onErrorReturnItem(false)

    private fun applyLocalizationMap(localizationMap: Map<String, String>): Boolean {
        if (featureFlags.isEnabled(FeatureFlag.USE_CONFIG_TRANSLATIONS)) {
            localization.setTranslations(localizationMap)
        } else {
            localization.setTranslations(null)
        }
        return true
    }

    private fun handleLoadError(e: Throwable){
        nonFatalReporter.report(LocalizationException(e))
        localization.setTranslations(null)
    }

    fun isLocalizationEmpty(): Boolean {
        return localization.isEmpty()
    }
}
