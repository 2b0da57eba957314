package tracenames

/**
 * The traces that HomeActivity starts, stops, cancels and tags; [key] is the metric key they are
 * registered under.
 */
enum class TraceName(val key: String) {
    AppStart("app_start"),
    WarmStart("warm_start"),
    ScreenLoad("screen_load"),
    HomeLoad("home_load"),
    ;

    companion object {
        /** The attribute that tells a cold start from a warm one. */
        fun attributeFor(isColdStart: Boolean): Pair<String, Any> = "cold_start" to isColdStart
    }
}
