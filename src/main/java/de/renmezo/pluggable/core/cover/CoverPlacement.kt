/*
 * Lists the places in the app where a cover can be shown. Each constant carries no data, so
 * callers can tell placements apart only by identity or name.
 */
package de.renmezo.pluggable.core.cover

/**
 * Defines placement of covers in the app.
 */
enum class CoverPlacement {
	STANDARD_LANE,
	FEATURED_LANE,
	HERO_LANE,
	HERO_LANE_CUT,
	DETAILS_PAGE,
	NEW_EPISODE_CARD,
	EPISODE_LANE,
	COMPILATION_GRID,
	PLAYER,
	LIVE_LANE,
	BACKGROUND_FALLBACK,
	SPORT_GENRE_LANE,
	COLLECTION_LANE,
	COLLECTION_BACKGROUND,
	PLAYLIST_LANE,
	ORIGINAL,
	PERSONALIZATION_SELECTION_PAGE,
}
