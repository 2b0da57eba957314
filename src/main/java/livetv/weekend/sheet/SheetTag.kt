/*
 * Test-tag identifiers for the sheet; ROOT tags the outer Column.
 */
package livetv.weekend.sheet

enum class SheetTag {
    ROOT
}
