/*
 * Works out the tab setup for a series detail screen from the query's series data: whether the
 * recommendations and extras tabs are shown, and which tab opens first.
 */
package app.mapper

import app.core2.isNotNullOrEmpty
import app.graphql.Focus
import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery
import app.model2.SeriesDetailsTabsConfig
import app.model2.SeriesTab

object UpstreamMapper {
    fun map(upstream: GetFormatDetailsTabsDataQuery.Series): SeriesDetailsTabsConfig {
        val hasRecommendationsTab = upstream.recommendedAssets.isNotEmpty()
        val hasExtrasTab = upstream.extraContent.isNotNullOrEmpty()

        // A missing or unknown focus falls back to EPISODES. This when must cover every Focus
        // value, so any new Focus constant needs a branch here.
        val initialTab = when (upstream.focus) {
            null -> SeriesTab.EPISODES
            Focus.UNKNOWN__ -> SeriesTab.EPISODES
            Focus.EPISODES -> SeriesTab.EPISODES
            Focus.CLIPS -> SeriesTab.CLIPS
        }

        return SeriesDetailsTabsConfig(hasRecommendationsTab, hasExtrasTab, initialTab)
    }
}
