/*
 * Lists the two series tabs that the config can focus.
 */
package app.model2

enum class SeriesTab {
    EPISODES,
    CLIPS,
}
