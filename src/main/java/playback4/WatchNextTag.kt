package playback4

/**
 * Refer to this value when test-tagging components during composition
 */
internal enum class WatchNextTag {
  /**
   * Used as test tags on the action button, close button and title.
   */
  WATCH_NEXT_ACTION_BUTTON,
  WATCH_NEXT_CLOSE_BUTTON,
  WATCH_NEXT_CONTENT_TITLE,
}
