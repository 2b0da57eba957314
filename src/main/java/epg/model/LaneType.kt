/*
 * Enumerates lane kinds, each bound to the string label used to identify it. findByLabel turns a
 * label back into a constant by exact, case-sensitive comparison against every entry in
 * declaration order. Any null or unmatched label falls back to UNKNOWN.
 */
package epg.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LaneType(val value: String) : Parcelable {
    BIG_TEASER_LANE("SolreTraLane"),
    HERO_LANE("HeroLane"),
    STANDARD_LANE("StandardLane"),
    FEATURED_LANE("FeaturedLane"),
    LIVE_LANE("LiveLane"),
    TV_CHANNEL_LANE("ChannelLane"),
    RESUME_LANE("ResumeLane"),
    BOOKMARK_LANE("BookmarkLane"),
    COMPILATION_LANE("CompilationLane"),
    RECOMMENDATIONS_LANE("Recommendation"),
    TEASER_LANE("TeaserLane"),
    HIGHLIGHT_LANE("HighlightLane"),
    INTERACTIVITY_LANE("InteractivityLane"),
    SPORTS_TYPE_LANE("SportsTypeLane"),
    PLAYLIST_LANE("PlaylistLane"),
    START_PERSONALISATION_SELECTION_LANE("StartPersonalizationSelectionLane"),
    SPORTS_SELECTION_LANE("SportsSelectionLane"),
    WATCH_ASSISTANT_LANE("WatchAssistantLane"),
    UP_SELLING_HEADER("AlsalorHeaderLane"),
    UP_SELLING("AlsalorLane"),
    RECO_FOR_YOU_LANE("RecoForYouLane"),
    GENRE_LANE("GenreLane"),
    COLLECTION_LANE("CollectionLane"),
    GRID_LANE("Grid"),
    HEADER_LANE("HeaderLane"),
    PLUS_LANE("highlights-auf-plus"),
    DUMMY_LANE("DummyLane"),
    UNKNOWN("Unknown");

    companion object LaneTypeCompanion {
        /**
         * Example: Grid gives GRID_LANE, while grid or null gives UNKNOWN. A duplicate label would
         * resolve only to the earlier entry.
         */
        @JvmStatic
        fun findByLabel(type: String?) = LaneType.entries.firstOrNull { it.value == type } ?: UNKNOWN
    }
}
