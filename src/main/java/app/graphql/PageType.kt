/*
 * Enumerates page kinds, each constant named exactly as its wire string. It exposes the names as a
 * k0_2 type and converts a raw string back to a constant, with UNKNOWN__ as the fallback.
 */
package app.graphql

import apollo.api.k0_2

enum class PageType(
val rawValue: String,
) {
ArticlePage(rawValue = "ArticlePage"),

BrandPage(rawValue = "BrandPage"),

ClipPage(rawValue = "ClipPage"),

CompilationItemPage(rawValue = "CompilationItemPage"),

CompilationPage(rawValue = "CompilationPage"),

EpisodePage(rawValue = "EpisodePage"),

ExtraPage(rawValue = "ExtraPage"),

GenrePage(rawValue = "GenrePage"),

LandingpagePage(rawValue = "LandingpagePage"),

LivePage(rawValue = "LivePage"),

MoviePage(rawValue = "MoviePage"),

SeriesPage(rawValue = "SeriesPage"),

SportsCompetitionPage(rawValue = "SportsCompetitionPage"),

SportsMatchPage(rawValue = "SportsMatchPage"),

SportsPage(rawValue = "SportsPage"),

GridPage(rawValue = "GridPage"),

PersonalizationSelectionPage(rawValue = "PersonalizationSelectionPage"),

WatchAssistantSelectionPage(rawValue = "WatchAssistantSelectionPage"),

WatchAssistantCategoryPage(rawValue = "WatchAssistantCategoryPage"),

UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Names all nineteen constants except UNKNOWN__, in declaration order; a constant added to
         * the enum but not to this list stays out of this k0_2 description.
         */
        val type: k0_2 = k0_2(
            "PageType",
            listOf(
                "ArticlePage",
                "BrandPage",
                "ClipPage",
                "CompilationItemPage",
                "CompilationPage",
                "EpisodePage",
                "ExtraPage",
                "GenrePage",
                "LandingpagePage",
                "LivePage",
                "MoviePage",
                "SeriesPage",
                "SportsCompetitionPage",
                "SportsMatchPage",
                "SportsPage",
                "GridPage",
                "PersonalizationSelectionPage",
                "WatchAssistantSelectionPage",
                "WatchAssistantCategoryPage"
            )
        )

        fun fromRawValue(rawValue: String): PageType {
            // Scans all twenty entries in order and takes the first exact, case-sensitive match:
            // "SportsPage" gives SportsPage, "sportsPage" gives UNKNOWN__, and "UNKNOWN__" matches
            // its own constant.
            return PageType.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
