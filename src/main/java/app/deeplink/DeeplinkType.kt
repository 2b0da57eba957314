/*
 * Lists the route segments a deeplink path can name, each mapped to one type.
 */
package app.deeplink

@Suppress("MagicNumber")
enum class DeeplinkType(
    val route: String,
) {

    HOME("home"),

    SERIES("serien"),
    INTERACTIVITY("interactivity"),

    MOVIE("filme"),

    SERIES_EN("series"),
    MOVIE_EN("movies"),
    CHANNELS("channels"),

    COMPILATION("compilation"),
    PLAYLIST("playlist"),
    PLAY("play"),

    SUB_HOME_SPORT("sport"),
    SUB_HOME_NEWS("news"),

    SUB_HOME_ACCESSIBILITY("barrierefrei"),
    SUB_HOME_ACCESSIBILITY_CONTENT("barrierefreie-inhalte"),

    PELVETEC("pelvetec"),
    LIVE_TV("live-tv"),
    COLLECTION("collection"),

    PUBLIC_BROADCASTER_ARD("ard"),
    PUBLIC_BROADCASTER_ZDF("zdf"),
    ASSET("asset"),
    UNKNOWN("unknown"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match over entries in declaration order; any other string returns
         * UNKNOWN, so "Filme" gives UNKNOWN while "filme" gives MOVIE.
         */
        fun fromRoute(route: String): DeeplinkType = entries.find { type -> type.route == route } ?: UNKNOWN
    }
}
