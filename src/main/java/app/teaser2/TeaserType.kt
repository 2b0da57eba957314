/*
 * Lists the kinds of Teaser; a Teaser is STANDARD unless PAGE_TEASER is passed.
 */
package app.teaser2

enum class TeaserType {
    STANDARD,
    PAGE_TEASER,
}
