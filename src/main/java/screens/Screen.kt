package screens

/** The kind of screen a fragment is, for tracking. */
enum class Screen {
    CategoryDetail,
}
