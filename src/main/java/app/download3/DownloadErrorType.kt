/*
 * Failure categories stored in DownloadErrorEntity; each matches one DownloadError subclass in
 * DownloadErrorMapper.
 */
package app.download3

import kotlinx.serialization.SerialName

@SerialName("de.ixviren.mobile.database.internal.download.DownloadErrorType")
enum class DownloadErrorType {
    FetchingError,
    NotEnoughStorageError,
    LicenseAcquisitionError,
    EntitlementError,
    SourceFetchError,
    LicenseExpirationError,
    GeneralError,
}
