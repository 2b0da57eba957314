package analytics

/** The analytics kinds of page that a screen reports (the watch assistant's screens report theirs). */
object Analytics {
    enum class PageType { WATCH_ASSISTANT }
}
