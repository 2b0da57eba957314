/*
 * Assembles the ordered list of deeplink handlers that getProcessors returns, and builds it only
 * once. The constructor receives every handler plus the feature flags. The lazy property passes
 * them to createProcessors on first access and keeps the result. createProcessors sets the list
 * order, which differs from the constructor's parameter order, and fills one slot with either the
 * discovery or the sub-home handler depending on the DISCOVERY flag. Because the list is cached,
 * that flag is read only during the first getProcessors call, and later flag changes never alter
 * the returned list.
 */
package app.deeplink

import app.flags.FeatureFlag
import app.featureflags.FeatureFlags

/**
 * No handler is stored as a field: the constructor parameters are captured only by the lazy
 * initializer below, so handlers reach callers solely through getProcessors.
 */
class DeeplinkProcessors(
    homeDeepLinkProcessor: HomeDeeplinkProcessor,
    interactivityDeeplinkProcessor: InteractivityDeeplinkProcessor,
    liveTvDeeplinkProcessor: LiveTvDeeplinkHandler,
    seriesDeeplinkProcessor: SeriesDeeplinkHandler,
    searchDeeplinkProcessor: SearchDeeplinkHandler,
    movieDeeplinkProcessor: MovieDeeplinkHandler,
    compilationDeeplinkProcessor: AssetDeeplinkHandler,
    channelDeeplinkProcessor: ChannelsDeeplinkHandler,
    settingsOverviewDeeplinkProcessor: SettingsDeeplinkHandler,
    appSettingsDeeplinkProcessor: AppSettingsDeeplinkHandler,
    userSettingsDeeplinkProcessor: UserSettingsDeeplinkHandler,
    feedbackSettingsDeeplinkProcessor: FeedbackSettingsDeeplinkProcessor,
    webpageDeeplinkProcessor: WebDeeplinkProcessor,
    mediaPlayerDeeplinkProcessor: PlayDeeplinkHandler,
    subHomeDeeplinkProcessor: SubHomeDeeplinkHandler,
    discoveryItemDeeplinkProcessor: DiscoveryDeeplinkProcessor,
    pelvetecDeeplinkProcessor: PelvetecDeeplinkHandler,
    pelvetecLandingPageDeeplinkProcessor: PublicBroadcasterDeeplinkHandler,
    collectionDeeplinkProcessor: CollectionDeeplinkHandler,
    routeDeeplinkProcessor: AccountDeeplinkHandler,
    homeTabsDeeplinkProcessor: HomeTabsDeeplinkProcessor,
    googleTvDeeplinkProcessor: GoogleTvDeeplinkProcessor,
    featureFlags: FeatureFlags
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build the list once,
     * and every later call sees that same list instance.
     */
    private val lazyProcessors: List<DeeplinkProcessor> by lazy {
        // A new handler must be added in three places to reach the list: the constructor, this
        // positional argument list and the parameters of createProcessors.
        createProcessors(
            featureFlags,
            discoveryItemDeeplinkProcessor,
            subHomeDeeplinkProcessor,
            homeDeepLinkProcessor,
            interactivityDeeplinkProcessor,
            liveTvDeeplinkProcessor,
            seriesDeeplinkProcessor,
            searchDeeplinkProcessor,
            movieDeeplinkProcessor,
            compilationDeeplinkProcessor,
            channelDeeplinkProcessor,
            settingsOverviewDeeplinkProcessor,
            appSettingsDeeplinkProcessor,
            userSettingsDeeplinkProcessor,
            feedbackSettingsDeeplinkProcessor,
            webpageDeeplinkProcessor,
            mediaPlayerDeeplinkProcessor,
            pelvetecDeeplinkProcessor,
            pelvetecLandingPageDeeplinkProcessor,
            collectionDeeplinkProcessor,
            routeDeeplinkProcessor,
            homeTabsDeeplinkProcessor,
            googleTvDeeplinkProcessor
        )
    }

    companion object {
        /**
         * Silences static-analysis limits on parameter count and method length, which this
         * one-parameter-per-handler signature exceeds.
         */
        @Suppress("LongParameterList", "LongMethod")
        private fun createProcessors(
            featureFlags: FeatureFlags,
            discoveryItemDeeplinkProcessor: DiscoveryDeeplinkProcessor,
            subHomeDeeplinkProcessor: SubHomeDeeplinkHandler,
            homeDeepLinkProcessor: HomeDeeplinkProcessor,
            interactivityDeeplinkProcessor: InteractivityDeeplinkProcessor,
            liveTvDeeplinkProcessor: LiveTvDeeplinkHandler,
            seriesDeeplinkProcessor: SeriesDeeplinkHandler,
            searchDeeplinkProcessor: SearchDeeplinkHandler,
            movieDeeplinkProcessor: MovieDeeplinkHandler,
            compilationDeeplinkProcessor: AssetDeeplinkHandler,
            channelDeeplinkProcessor: ChannelsDeeplinkHandler,
            settingsOverviewDeeplinkProcessor: SettingsDeeplinkHandler,
            appSettingsDeeplinkProcessor: AppSettingsDeeplinkHandler,
            userSettingsDeeplinkProcessor: UserSettingsDeeplinkHandler,
            feedbackSettingsDeeplinkProcessor: FeedbackSettingsDeeplinkProcessor,
            webpageDeeplinkProcessor: WebDeeplinkProcessor,
            mediaPlayerDeeplinkProcessor: PlayDeeplinkHandler,
            pelvetecDeeplinkProcessor: PelvetecDeeplinkHandler,
            pelvetecLandingPageDeeplinkProcessor: PublicBroadcasterDeeplinkHandler,
            collectionDeeplinkProcessor: CollectionDeeplinkHandler,
            routeDeeplinkProcessor: AccountDeeplinkHandler,
            homeTabsDeeplinkProcessor: HomeTabsDeeplinkProcessor,
            googleTvDeeplinkProcessor: GoogleTvDeeplinkProcessor
        ): List<BaseDeeplinkHandler> {
            // The 21 entries keep exactly the order written here, from the home handler first to
            // the Google TV handler last. The declared List<BaseDeeplinkHandler> fits the
            // List<DeeplinkProcessor> property because Kotlin's List is covariant.
            val processors = listOf(
                    homeDeepLinkProcessor,
                    interactivityDeeplinkProcessor,
                    liveTvDeeplinkProcessor,
                    seriesDeeplinkProcessor,
                    searchDeeplinkProcessor,
                    movieDeeplinkProcessor,
                    compilationDeeplinkProcessor,
                    channelDeeplinkProcessor,
                    settingsOverviewDeeplinkProcessor,
                    appSettingsDeeplinkProcessor,
                    userSettingsDeeplinkProcessor,
                    feedbackSettingsDeeplinkProcessor,
                    webpageDeeplinkProcessor,
                    mediaPlayerDeeplinkProcessor,
                    // The discovery processor takes the sub-home slot when discovery is enabled
                    when (featureFlags.isEnabled(FeatureFlag.DISCOVERY)) {
                        // Example: with DISCOVERY on, the fifteenth entry is the discovery handler
                        // and the sub-home handler is left out entirely; with it off, the reverse
                        // holds. The list never contains both.
                        true -> discoveryItemDeeplinkProcessor
                        false -> subHomeDeeplinkProcessor
                    },
                    pelvetecDeeplinkProcessor,
                    pelvetecLandingPageDeeplinkProcessor,
                    collectionDeeplinkProcessor,
                    routeDeeplinkProcessor,
                    homeTabsDeeplinkProcessor,
                    googleTvDeeplinkProcessor

                )

            return processors
        }
    }

    /**
     * The first call triggers the build, and later calls return the cached list, so the DISCOVERY
     * choice made then lasts for this object's lifetime.
     */
    fun getProcessors(): List<DeeplinkProcessor> = lazyProcessors

}
