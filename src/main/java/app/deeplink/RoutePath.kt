package app.deeplink

/**
 * Paths are compared with Uri.path by exact string equality, so each value carries its leading
 * slash, and a trailing slash or different case will not match.
 */
enum class RoutePath(val path: String) {
    LIVE("/live"),
    ASSET("/asset"),
    PAGE("/page"),
    SEARCH("/search"),
    WEB("/web"),
    PLAY("/play"),
    SUB_HOME_SPORT("/sport"),
    SUB_HOME_NEWS("/news"),
    SUB_HOME_MOVIE("/filme"),
    SUB_HOME_SERIES("/serien"),
    SUB_HOME_MOVIE_EN("/movies"),
    SUB_HOME_SERIES_EN("/series"),
    SUB_HOME_ACCESSIBILITY("/barrierefreie-inhalte"),
    SUB_HOME_ACCESSIBILITY_SHORT_PATH("/barrierefrei"),
    SETTINGS_OVERVIEW("/account"),
    USER_SETTINGS("/account/user_settings"),
    APP_SETTINGS("/account/app_settings"),
    FEEDBACK_SETTINGS("/account/feedback"),
    PELVETEC("/pelvetec"),
    LIVE_TV("/live-tv"),
    COLLECTION("/collection"),
    PLUS("/plus"),
    /**
     * Same path as SETTINGS_OVERVIEW, so both match the same links.
     */
    ACCOUNT("/account"),
    PUBLIC_BROADCASTER_ARD("/ard"),
    PUBLIC_BROADCASTER_ZDF("/zdf"),
}
