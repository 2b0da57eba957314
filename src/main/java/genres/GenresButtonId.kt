/*
 * Values used as automation tags for the reload and TV-program buttons.
 */
package genres

enum class GenresButtonId {
    TV_PROGRAM_BUTTON,
    RELOAD_BUTTON
}
