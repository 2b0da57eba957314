package app.download

/**
 * Timestamp information for download expiry tracking.
 *
 * @property insertedAt Time when the download was created.
 * @property updatedAt Time when the download was last modified.
 * @property expiresAt Time when the download will expire.
 * @property firstPlayedAt Time when the download was first played (null if never played).
 */
data class DownloadTimestamps(
    val insertedAt: Long,
    val updatedAt: Long,
    val expiresAt: Long,
    val firstPlayedAt: Long?
)
