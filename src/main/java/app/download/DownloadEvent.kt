package app.download

import text.UiText

/** Messages of the download manager for the user, shown as toasts. */
sealed interface DownloadEvent {
    val message: UiText

    data class Message(override val message: UiText) : DownloadEvent

    data class ErrorMessage(override val message: UiText) : DownloadEvent

    data class StorageError(override val message: UiText) : DownloadEvent
}
