/*
 * Serializable record of a download failure, holding its message and its error category.
 */
package app.download3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.ixviren.mobile.database.internal.download.DownloadErrorEntity")
data class DownloadErrorEntity(
    val message: String,
    val type: DownloadErrorType,
)
