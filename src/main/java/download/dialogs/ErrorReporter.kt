package download.dialogs

/** The test tags of a download card's parts (DownloadCardUiModel). */
enum class ErrorReporter { ROOT, METADATA, TITLE, PARENT_TITLE, ACTION_BUTTON, PROGRESS }
