/*
 * Copies config service settings into the ConfigOverrides store: fill writes the first info screen
 * to its fallback property and, when an images block is present, replaces serviceImages. A null
 * settings object is logged and leaves the store untouched. applyUserCommunication builds an
 * InfoScreen from the JSON. Missing texts become empty strings, and a missing or rejected icon id
 * becomes Icon2.ERROR. Unknown tenant ids are reported to the NonFatalReportSink. The screen is
 * stored only if it passes isValid(); otherwise an InfoScreenWarning is reported instead.
 */
package de.ixviren.config.service.internal

import py.Country
import app.logging.loggerDelegate
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import config.model.ConfigServiceImages
import config.model.DisplayFrequency
import config.model.Icon2
import config.model.InfoScreen
import config2.ConfigOverrides
import de.ixviren.config.service.SettingJson

/**
 * Fills the app config store with the info screen and the images from the config service settings.
 */
class AppConfigFiller(
    private val appConfigStore: ConfigOverrides,
    private val nonFatalReporter: NonFatalReportSink,
) {
    private val logger by loggerDelegate()

    @Suppress("NestedBlockDepth")
    fun fill(settings: SettingJson?) {
        if (settings == null) {
            logger.error { "No settings exist to fill AppConfigStore." }
            return
        }

        // The info screen is applied even when images are absent. The service images are only
        // overwritten when the settings carry an images block.
        applyUserCommunication(settings.userCommunication)

        settings.images?.let {
            applyImages(it)
        }
    }

    /**
     * Replaces the whole serviceImages value at once, so any image field missing from the block
     * becomes an empty string rather than keeping the earlier URL.
     */
    private fun applyImages(background: SettingJson.ImagesJson) {
        appConfigStore.serviceImages = ConfigServiceImages(
            noServiceCoverwallPortraitImageUrl = background.noServiceCoverwallPortrait.orEmpty(),
            noServiceCoverwallLandscapeImageUrl = background.noServiceCoverwallLandscape.orEmpty(),
            alsalorImagePhoneModernLayoutImageUrl = background.alsalorImagePhoneModernLayout.orEmpty(),
            alsalorImageTabletModernLayoutImageUrl = background.alsalorImageTabletModernLayout.orEmpty(),
            alsalorImageTvImageUrl = background.alsalorImageTv.orEmpty(),
        )
    }

    /**
     * Reported once for each tenant id that matches no Country.id, so an unknown id listed twice
     * produces two reports.
     */
    private class InvalidTenantWarning(invalidTenantString: String) : NonFatalReport.ImportantReport(
        message = "Please check the actual configuration in the ConfigService. There is an unknown tenant string: $invalidTenantString"
    )

    /**
     * Both a null id and an id that Icon2.fromId rejects end up as Icon2.ERROR. Only
     * IllegalArgumentException is caught.
     */
    private fun parseIcon(iconId: String?): Icon2 = iconId?.let { id ->
        try {
            Icon2.fromId(id)
        } catch (e: IllegalArgumentException) {
            logger.info(e) { "Can't interpret icon id. Fall back to icon: ${Icon2.ERROR}" }
            null
        }
    } ?: Icon2.ERROR

    /**
     * Rebuilds the id-to-Country lookup on every call and keeps only known ids. A null list
     * returns null, meaning no tenant predicate, while a list of only unknown ids returns an empty
     * set: ["xx"] gives emptySet() plus one warning. Duplicate known ids collapse in toSet.
     */
    private fun resolveTenants(tenantList: List<String>?): Set<Country>? = Country.entries.associateBy { it.id }.let { tenantsById ->
        tenantList?.mapNotNull { tenantId ->
            tenantsById[tenantId].also {
                if (it == null) nonFatalReporter.report(InvalidTenantWarning(tenantId))
            }
        }?.toSet()
    }

    private class InfoScreenWarning : NonFatalReport.ImportantReport(
        message = "Please check the actual configuration in the ConfigService for the InfoScreen. Make sure to read the Confluence documentation: https://docs.example/wiki/spaces/AE/pages/313524718/Info+screen+a+new+user+communication+feature"
    )

    private fun applyUserCommunication(userCommunication: SettingJson.UserCommunicationJson?) {
        /**
         * Only the first entry of infoScreens is used and later ones are ignored. A null or empty
         * list leaves the existing fallback unchanged.
         */
        userCommunication?.infoScreens?.firstOrNull()?.let { json ->
            val id = json.id ?: ""
            val icon = parseIcon(json.icon)
            val platformPredicate = json.predicate
            // Predicate lists become sets, so duplicates are dropped, and a null predicate or list
            // stays null, which differs from an empty set; appVersions is passed through
            // unchanged.
            val sdkVersions = platformPredicate?.sdkVersions?.toSet()
            val installerStores = platformPredicate?.installerStores?.toSet()
            val appVersions = platformPredicate?.appVersions
            val tenantsSet = resolveTenants(platformPredicate?.tenants)
            // Without cadenceInDays the screen is shown count times; with it, count times spaced
            // by the cadence. count defaults to 1, so {cadenceInDays: 7} gives CountWithCadence(1,
            // 7). A missing frequency block means Always.
            val displayFrequency = json.frequency?.let {
                when (val cadenceInDays = it.cadenceInDays) {
                    null -> DisplayFrequency.CountOnly(countToShow = it.count ?: 1)
                    else -> DisplayFrequency.CountWithCadence(countToShow = it.count ?: 1, cadenceInDays = cadenceInDays)
                }
            } ?: DisplayFrequency.Always
            val headline = json.headline ?: ""
            val message = json.message ?: ""
            val infoButtonText = json.infoButtonText ?: ""
            val moreInfoUrl = json.moreInfoUrl ?: ""
            // Unlike the other texts, an absent or empty proceed text stays null instead of
            // becoming an empty string.
            val proceedButtonText = json.proceedButtonText?.takeUnless { it.isEmpty() }
            val portraitImageUrl = json.background?.portraitImageUrl
            val landscapeImageUrl = json.background?.landscapeImageUrl

            val infoScreen = InfoScreen(
                id = id,
                icon = icon,
                frequency = displayFrequency,
                sdkVersionsPredicate = sdkVersions,
                appVersionsPredicate = appVersions,
                installerStorePredicate = installerStores,
                tenantPredicate = tenantsSet,
                headline = headline,
                message = message,
                infoButtonText = infoButtonText,
                infoButtonUrl = moreInfoUrl,
                proceedButtonText = proceedButtonText,
                backgroundImagePortraitUrl = portraitImageUrl,
                backgroundImageLandscapeUrl = landscapeImageUrl
            )
            // An invalid screen does not replace the existing fallback; it is only reported.
            if (infoScreen.isValid()) appConfigStore.fallback = infoScreen
            else nonFatalReporter.report(InfoScreenWarning())
        }
    }
}
