/*
 * Models a download's state as a closed set of four serializable variants; each variant's serial
 * name is the type label written when it is encoded polymorphically.
 */
package app.download3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming this serial name or any variant's name stops data encoded earlier from decoding.
 */
@Serializable
@SerialName("de.ixviren.mobile.database.internal.download.DownloadStateEntity")
sealed interface DownloadState {
    @Serializable
    @SerialName("in_progress")
    data class InProgress(val progress: Float) : DownloadState

    @Serializable
    @SerialName("completed")
    data object Completed : DownloadState

    @Serializable
    @SerialName("failed")
    data class Failed(val error: DownloadErrorEntity) : DownloadState

    @Serializable
    @SerialName("queued")
    data object Queued : DownloadState
}
