/*
 * Enumerates six named parts of a download screen, from the root to the action button.
 */
package download.dialogs

enum class DownloadScreenPart {
    ROOT,
    TITLE,
    PARENT_TITLE,
    METADATA,
    PROGRESS,
    ACTION_BUTTON,
}
