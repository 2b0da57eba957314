package app.di2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import app.bookmarks.BookmarkRepository
import app.catalog.CompilationRepository
import app.compilation.CompilationItemsDataSource
import app.compilation.CompilationViewModel
import app.connectivity.ConnectivityState
import app.cover.mapping.MovieExtraResponseMapper
import app.download.DownloadButtonController
import app.download.DownloadModeProvider
import app.download.LanletraChecker
import app.legacy.navigation.NavigationController
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import app.tracking10.LegacyTracker
import app.ui.format.EpisodeFormatter
import app.ui.util.StringSource
import de.ixviren.mobile.app.detail.compilation.CompilationDetailFragment
import de.ixviren.mobile.app.more.MoreInfoFragment
import de.ixviren.mobile.app.navigation.BottomNavController
import resume.ResumeManager
import servicelocator.ServiceLocator
import uihelpers.AdsMarkingGate
import uihelpers.BitmapHolder
import uihelpers.DateTextFormatter

/**
 * What the compilation detail screen needs: the compilation's queries (its details and its items
 * page by page, with their download availability in offline mode) and its view model, a new one
 * for each screen; and the members of the more-info screen that the detail screens open.
 */
internal fun ServiceLocator.registerCompilationServices(appContext: Context) {
    registerLazyFactory(CompilationRepository::class.java) { locator ->
        CompilationRepository(locator[apollo.ApolloClient::class.java], MovieExtraResponseMapper())
    }
    registerLazyFactory(CompilationItemsDataSource::class.java) { locator ->
        CompilationItemsDataSource(
            locator[CompilationRepository::class.java], locator[UserManager::class.java], locator[LanletraChecker::class.java],
        )
    }
    registerFactory(CompilationViewModel::class.java) { locator ->
        CompilationViewModel(
            interactor = locator[CompilationItemsDataSource::class.java],
            connectivityState = locator[ConnectivityState::class.java],
            resumeManager = locator[ResumeManager::class.java],
            bookmarksManager = locator[BookmarkRepository::class.java],
            tracker = locator[LegacyTracker::class.java],
            userSessionManager = locator[UserManager::class.java],
            downloadAccessPolicy = locator[DownloadModeProvider::class.java],
            nonFatalReporter = locator[NonFatalReportSink::class.java],
        )
    }
}

/** The compilation detail screen's view model, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.compilationViewModel(modelClass: Class<*>): ViewModel? =
    if (modelClass == CompilationViewModel::class.java) this[CompilationViewModel::class.java] else null

/** The members of the more-info screen, as the fragment component injects them (the backdrop is the one the detail screens hand over). */
internal fun ServiceLocator.injectMoreInfo(fragment: MoreInfoFragment) {
    fragment.textBuilder = DateTextFormatter(this[StringSource::class.java])
    fragment.navigator = this[NavigationController::class.java]
    fragment.timeFormatter = EpisodeFormatter(this[StringSource::class.java])
    fragment.bitmapReference = this[BitmapHolder::class.java]
}

/** The members of the compilation detail screen (its detail base's and its own), as the fragment component injects them. */
internal fun ServiceLocator.injectCompilationDetail(
    fragment: CompilationDetailFragment, activity: Activity, bottomNavController: BottomNavController,
) {
    injectDetailBase(fragment, activity, bottomNavController)
    fragment.tagsVisibilityChecker = this[AdsMarkingGate::class.java]
    fragment.textBuilder = DateTextFormatter(this[StringSource::class.java])
    fragment.downloadButtonController = this[DownloadButtonController::class.java]
}
