/*
 * Implements ExtraMetadata in front of a delegate and an internal logger. A write with append set
 * logs an error for the MAINTAINER target, using the text from UnsupportedAppendMessage. It then
 * returns false without touching the file or the delegate.
 */
package storage.encrypted

import app.download.model.InternalLogger
import com.datadog.android.security.Encryption
import java.io.File

internal class EncryptedBatchFileReaderWriter(
    encryption: Encryption,
    private val delegate: ExtraMetadata,
    private val internalLogger: InternalLogger,
) : ExtraMetadata {

    override fun read(file: File): ByteArray {
        delegate.read(file)
        // No decryption is available here, so reading always fails.
        throw NullPointerException()
    }

    override fun write(file: File, data: ByteArray, append: Boolean): Boolean {
        if (!append) {
            // No encryption is available here, so overwriting always fails.
            throw NullPointerException()
        }
        internalLogger.log(
            target = InternalLogger.LogTarget.MAINTAINER,
            level = InternalLogger.LogLevel.ERROR,
            messageBuilder = UnsupportedAppendMessage.instance,
        )
        return false
    }

    companion object
}
