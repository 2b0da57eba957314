/*
 * Test tags that identify the teaser's composables in UI tests.
 */
package editorial.block.teaser

internal enum class TeaserTag {
    ROOT,
    TEASER_IMAGE,
    TEASER_TITLE,
    TEASER_DESCRIPTION
}
