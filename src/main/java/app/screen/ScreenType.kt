package app.screen

/**
 * The kind of screen whose lanes are built: a sport type's detail page, the discover pages or any
 * other screen.
 */
enum class ScreenType {
    OTHER,
    SPORT_TYPE,
    DISCOVER,
}
