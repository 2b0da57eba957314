/*
 * Saves a PersistedSettingsJson as a JSON file in the app's private files directory and reads it
 * back. loadSettings builds the file's URI and passes it to loadAppSettingsFromStorage, which
 * reads the text through a SettingsReader and decodes it. That path turns every failure into null
 * and files a minor non-fatal report. saveSettings encodes the settings and overwrites the same
 * file, logging and reporting failures instead of throwing them. Both public operations switch to
 * the injected IO dispatcher.
 */
package de.ixviren.config.service.internal

import android.content.Context
import app.sdk.version.JsonProvider as JsonHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.defaultDelegate as defaultLoggerDelegate
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import java.io.File
import java.net.URI

/**
 * Helper class to store and load the application settings into the storage on the device.
 */
class AppSettingsStore(
    private val context: Context,
    private val nonFatalReporter: NonFatalReportSink,
    private val ioDispatcher: CoroutineDispatcher,
) : ConfigServiceStorage {

    /**
     * Both paths use this one name under filesDir: loading builds File(filesDir, fileName) and
     * openFileOutput writes into filesDir. The load report also quotes it.
     */
    private val fileName = "configservice-settings.json"
    private val logger by defaultLoggerDelegate()
    /**
     * This is the default reader for loadSettings; loadAppSettingsFromStorage takes its reader as
     * a parameter, so another one can be passed in.
     */
    private val fileReader: SettingsReader = FileSettingsReader()

    /**
     * Runs on the IO dispatcher, and any failure here yields null, just like a missing file.
     */
    override suspend fun loadSettings(): PersistedSettingsJson? =
        withContext(ioDispatcher) {
            runCatching {
                loadAppSettingsFromStorage(
                    fileReader,
                    File(context.filesDir, fileName).toURI(),
                )
            }.getOrNull()
        }

    override suspend fun saveSettings(settingJson: PersistedSettingsJson) {
        withContext(ioDispatcher) {
            try {
                val json = JsonHolder.json.encodeToString(
                    PersistedSettingsJson.serializer(),
                    settingJson,
                )
                // MODE_PRIVATE replaces earlier content instead of appending to it, and use closes
                // the stream even when the write throws.
                context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                    it.write(json.toByteArray())
                }
                logger.w { "Saved app config: $json" }
            } catch (e: Exception) {
                logger.i(e) { "Failed to save app config" }
                nonFatalReporter.report(SettingsSaveException(e))
            }
        }
    }

    /**
     * Returns null in three cases: the reader gives null (no report), decoding fails, or the
     * reader throws. FileSettingsReader catches its own errors, so with it only undecodable text
     * gets reported.
     */
    fun loadAppSettingsFromStorage(
        fileReader: SettingsReader,
        fileUri: URI,
    ): PersistedSettingsJson? =
        try {
            val content = fileReader.readText(fileUri)
            logger.w { "App settings file content to decode: $content" }
            // Undecodable content is rethrown so that, like an exception thrown by the reader,
            // it reaches the catch below.
            content?.let {
                runCatching {
                    JsonHolder.json.decodeFromString(
                        PersistedSettingsJson.serializer(),
                        it,
                    )
                }.getOrThrow()
            }
        } catch (e: Exception) {
            logger.i(e) { "Failed to load app config from storage, returning null" }
            nonFatalReporter.report(
                SettingsLoadException(
                    fileName = fileName,
                    cause = e,
                ),
            )
            null
        }

    /**
     * As a fun interface, a lambda such as { null } can serve as the reader.
     */
    fun interface SettingsReader {
        fun readText(fileUri: URI): String?
    }

    private class FileSettingsReader : SettingsReader {
        private val logger by defaultLoggerDelegate()

        /**
         * A missing file and a failed read both give null, so callers cannot tell them apart.
         */
        override fun readText(fileUri: URI): String? =
            try {
                val file = File(fileUri)
                if (!file.exists()) {
                    logger.w { "No app settings file exists in storage" }
                    null
                } else {
                    file.readText()
                }
            } catch (e: Exception) {
                logger.i(e) { "Failed to load app config from storage, returning null" }
                null
            }
    }

    /**
     * The report message names the settings file that failed to load.
     */
    private class SettingsLoadException(
        fileName: String,
        cause: Throwable,
    ) : NonFatalReport.MinorReport("Failed to load settings from file: $fileName.", cause)

    private class SettingsSaveException(
        cause: Throwable,
    ) : NonFatalReport.MinorReport("Failed to save settings from config service.", cause)
}
