/*
 * Test tag names for the hero widgets; ROOT marks the loaded logo image.
 */
package hero.widgets

internal enum class TestTag {
    ROOT
}
