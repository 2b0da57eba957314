/*
 * Lists bottom sheet actions, of which only the close button exists.
 */
package playback4

enum class BottomSheetAction {
    SHEET_CLOSE_BUTTON,
}
