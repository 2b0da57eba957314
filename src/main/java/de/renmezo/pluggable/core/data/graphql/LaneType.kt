/*
 * Enumerates the lane kinds, each paired with the exact string that identifies it in incoming
 * data. The fromValue method maps such a string back to a constant. Anything unrecognised falls
 * back to UNKNOWN, which is also the default type of Lane.
 */
package de.renmezo.pluggable.core.data.graphql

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

    companion object {
        /**
         * Scans entries in declaration order for an exact, case-sensitive match on value. Because
         * each value is distinct, at most one constant matches. For example, "Grid" gives
         * GRID_LANE, while "grid", null or an unmatched string give UNKNOWN.
         */
        fun fromValue(type: String?): LaneType {
            return entries.find { it.value == type } ?: UNKNOWN
        }
    }
}
