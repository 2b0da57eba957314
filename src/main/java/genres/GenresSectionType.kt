/*
 * Lists the kinds of genre section, of which only one exists.
 */
package genres

enum class GenresSectionType {
    GENRES_INFO_SECTION
}
