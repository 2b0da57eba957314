package de.renmezo.pluggable.core.apollo

/**
 * The page a [app.model2.TargetLink] leads to, by the GraphQL page type's raw value
 * (e.g. "SportsPage").
 */
enum class TargetLinkPageType(val rawValue: String) {
    SPORTS_PAGE("SportsPage"),
    SPORTS_COMPETITION_PAGE("SportsCompetitionPage");

    companion object {
        /** Exact match on the raw value; null or any other page type gives null. */
        fun from(rawValue: String?): TargetLinkPageType? = entries.find { it.rawValue == rawValue }
    }
}
