package app.di2

import android.content.Context
import app.connectivity.ConnectivityState
import app.download.DownloadConfiguration
import app.download.DownloadErrorHandler
import app.download.DownloadManager2
import app.download.DownloadModeProvider
import app.download2.AgeRestrictionDialogMapper
import app.download2.DownloadsViewModel
import app.download2.EpisodeItemMapper
import app.download2.PelneFenErrorMapper
import app.orientation.AppBarBuilder
import app.orientation.ListItemBuilder
import app.pelnefen.ui.AgeVerificationScreen
import app.pelnefen.ui.VerificationScreenFactory
import app.pelnefen.ui.VerificationStep
import app.session2.UserManager
import kotlinx.coroutines.CoroutineScope
import servicelocator.ServiceLocator
import toast.ToastManager

/**
 * Registers the downloads screen, which is also the download button's [DownloadErrorHandler]: [DownloadsViewModel].
 * A screen's app bar comes from a new [ListItemBuilder] each time. The PIN dialogs come from the
 * [VerificationScreenFactory], looked up only when an age-restricted download first needs one.
 */
internal fun ServiceLocator.registerDownloadErrorServices(appContext: Context) {
    registerFactory(ListItemBuilder::class.java) { AppBarBuilder() }
    registerLazyFactory(DownloadErrorHandler::class.java) { locator ->
        val verificationScreens = object : VerificationScreenFactory {
            override fun create(type: VerificationStep): AgeVerificationScreen =
                locator[VerificationScreenFactory::class.java].create(type)
        }
        DownloadsViewModel(
            locator[DownloadManager2::class.java],
            EpisodeItemMapper(),
            locator[ListItemBuilder::class.java],
            locator[UserManager::class.java],
            locator[DownloadConfiguration::class.java],
            locator[ToastManager::class.java],
            PelneFenErrorMapper(),
            AgeRestrictionDialogMapper(verificationScreens),
            locator[ConnectivityState::class.java],
            locator[DownloadModeProvider::class.java],
            locator[CoroutineScope::class.java],
        )
    }
}
