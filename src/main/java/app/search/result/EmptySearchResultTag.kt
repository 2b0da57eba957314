/*
 * Tags for the empty search widget's icon, title and subtitle.
 */
package app.search.result

enum class EmptySearchResultTag {
    ICON, MAIN_TITLE, SUBTITLE
}
