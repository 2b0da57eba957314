package app.di2

import android.content.Context
import app.catalog.ContentRepository as EntitlementContentRepository
import app.core2.ContentRepository
import app.lanes2.LaneFetcher
import app.session2.UserManager
import editorial.lane.ResumeLaneHandler
import servicelocator.ServiceLocator

/**
 * Registers what the resume lane of the editorial pages loads with: the [ResumeLaneHandler] of a
 * lane (the covers the user can go on watching, through the lane's block), and the entitlement
 * [ContentRepository] it asks whether a guest must register before playing a cover.
 */
internal fun ServiceLocator.registerResumeServices(appContext: Context) {
    registerLazyFactory(ContentRepository::class.java) { locator ->
        EntitlementContentRepository(locator[apollo.ApolloClient::class.java])
    }
    registerLazyFactory(ResumeLaneHandler.Factory::class.java) { locator ->
        object : ResumeLaneHandler.Factory {
            override fun create(lane: epg.model.Lane) = ResumeLaneHandler(
                lane,
                locator[LaneFetcher::class.java],
                locator[ContentRepository::class.java],
                locator[UserManager::class.java],
            )
        }
    }
}
