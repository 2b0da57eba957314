/*
 * Persists events to disk. write serializes an element to bytes, rejects it if it exceeds
 * maxItemSize, then asks the orchestrator for a writable file and hands the bytes to fileWriter.
 * Serialization runs outside the lock, while the size check, file selection and write run inside
 * synchronized(this), so concurrent writes on one instance happen one at a time. write returns
 * nothing, so a rejected or failed write is invisible to its caller.
 */
package persistence.file

import app.download.model.InternalLogger
import batching.Serializer
import batching.serializeToBytes
import java.util.Locale
import persistence.EventWriter
import storage.encrypted.FileOrchestrator
import storage.encrypted.FilePersistenceConfig
import storage.encrypted.FileWriter

open class FileEventWriter<T : Any> (
    private val fileOrchestrator: FileOrchestrator,
    private val serializer: Serializer<T>,
    private val fileWriter: FileWriter<ByteArray>,
    private val internalLogger: InternalLogger,
    val filePersistenceConfig: FilePersistenceConfig
) : EventWriter<T>{
    override fun write(element: T) {
        writeSerialized(element)
    }

    /**
     * Returns true if the passed size is writable and false otherwise.
     */
    private fun isEventSmallerThanMaxFileSize(eventSize: Int): Boolean {
        // Only a strictly larger size fails: with maxItemSize 1000, a 1000-byte event passes and a
        // 1001-byte event is logged to the user and telemetry targets and rejected.
        if (eventSize > filePersistenceConfig.maxItemSize) {
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.USER, InternalLogger.LogTarget.TELEMETRY),
                messageBuilder = {
                    String.format(
                        Locale.US,
                        "Can't write data with size %d (max item size is %d)",
                        eventSize,
                        filePersistenceConfig.maxItemSize
                    )
                }
            )
            return false
        }
        return true
    }

    /**
     * Serializes the data and writes it if the serialization succeeded.
     */
    private fun writeSerialized(data: T) {
        val serialized = serializer.serializeToBytes(data, internalLogger)
        // A null result from serializeToBytes skips the write entirely.
        serialized?.let {
            synchronized(this) {
                internalWrite(it)
            }
        }
    }

    /**
     * Returns true if the byte array is writable and false otherwise.
     */
    private fun internalWrite(array: ByteArray): Boolean {
        // The && short-circuits, so an oversized event never requests a file, and a null file
        // yields false.
        return isEventSmallerThanMaxFileSize(array.size) &&
                fileOrchestrator.getWritableFile()?.let {
                    fileWriter.writeFile(
                        it, array, false
                    )
                } ?: false
    }

    companion object
}
