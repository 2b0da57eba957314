/*
 * Tests FileEventWriter built from a SingleFileOrchestrator on a temp directory, an identity or a
 * throwing Serializer, and a FileWriter stub. The stub records each file and its text instead of
 * writing anything. An event is serialized, checked against maxItemSize, and then given to
 * fileWriter together with the orchestrator's file.
 */
package persistence.file

import batching.Serializer
import java.io.File
import java.nio.file.Files
import log.LogTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.encrypted.FilePersistenceConfig
import storage.encrypted.FileWriter

@RunWith(RobolectricTestRunner::class)
class FileEventWriterTest {
    private val written = mutableListOf<Pair<File, String>>()
    /**
     * The stub reports success and records the pair, so no event file is written to disk and only
     * the folder's existence can be checked there.
     */
    private val fileWriter = object : FileWriter<ByteArray> {
        override fun writeFile(file: File, data: ByteArray, append: Boolean): Boolean {
            written += file to String(data)
            return true
        }
    }

    @Test
    fun anEventUpToTheMaximumItemSizeGoesToTheOrchestratorsFileALargerOneIsDropped() {
        val dir = Files.createTempDirectory("events").toFile()
        val target = File(dir, "batch/events.log")
        // With maxItemSize 5, an event of five characters is the largest one that passes.
        val writer = FileEventWriter(
            fileOrchestrator = SingleFileOrchestrator(target, LogTag.tag()),
            serializer = Serializer<String> { it },
            fileWriter = fileWriter,
            internalLogger = LogTag.tag(),
            filePersistenceConfig = FilePersistenceConfig(maxItemSize = 5),
        )

        // "12345" is exactly at the limit and is written, while "123456" is one over and never
        // reaches fileWriter.
        writer.write("12345")
        writer.write("123456")

        assertEquals(listOf(target to "12345"), written)
        // The orchestrator made the file's folder before it was written to.
        assertEquals(true, target.parentFile!!.isDirectory)
    }

    @Test
    fun anEventWhoseSerializationFailsIsNotWritten() {
        val dir = Files.createTempDirectory("events").toFile()
        val writer = FileEventWriter(
            fileOrchestrator = SingleFileOrchestrator(File(dir, "events.log"), LogTag.tag()),
            serializer = Serializer<String> { error("no json for $it") },
            fileWriter = fileWriter,
            internalLogger = LogTag.tag(),
            filePersistenceConfig = FilePersistenceConfig(maxItemSize = 100),
        )

        // The serializer throws, yet write must not pass the exception on, or the test would fail
        // here, and nothing may be written.
        writer.write("event")

        assertTrue(written.isEmpty())
    }
}
