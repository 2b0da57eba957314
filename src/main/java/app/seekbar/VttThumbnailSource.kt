/*
 * Supplies seek bar thumbnails from a WebVTT file whose cues point at regions of sprite images.
 * reload cancels any earlier download and sets up a lazy coroutine that fetches and parses the
 * file. fetchThumbnail awaits that coroutine, which starts it on the first call, then finds the
 * cue covering the position and turns it into an image URL and crop rectangle. vttDeferred is the
 * only state the two share. Until reload has run with a URL, no thumbnail is returned.
 */
package app.seekbar

import android.graphics.Rect

import androidx.media3.extractor.text.webvtt.WebvttParserUtil

import logging.CoreLog

import thumbnail.ThumbnailSource
import thumbnail.ThumbnailSource.Thumbnail

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import okhttp3.Request

class VttThumbnailSource : ThumbnailSource() {
    /**
     * baseUrl is prefixed to each cue path, so cue paths are taken as relative to the VTT file's
     * directory.
     */
    private class VttFile(val baseUrl: String, string: String) {
        class Cue2(val startTime: Double, val endTime: Double, val path: String, val spriteX: Int, val spriteY: Int, val spriteWidth: Int, val spriteHeight: Int)

        private val cues: List<Cue2> = parseCues(string)

        fun findCue(pos: Double): Cue2? {
            // Cues are ordered by time, so the one covering pos can be found by binary search
            val i = cues.binarySearch {
                when {
                    it.endTime < pos -> -1
                    it.startTime > pos -> 1
                    else -> 0
                }
            }
            return if (i >= 0) cues[i] else null
        }

        private fun parseCues(vtt: String): List<Cue2> {
            // Splitting on blank lines gives one block per cue. The first block must be exactly
            // "WEBVTT", so a header block with anything more in it is rejected.
            val lines = vtt.splitToSequence("\n\n")
            if (lines.firstOrNull() != "WEBVTT") {
                throw Exception("Not a valid VTT file (missing WEBVTT)")
            }
            return lines
                    .drop(1)
                    .mapNotNull {
                        // After trailing newlines are trimmed, a block must be exactly a timing
                        // line "start --> end" and one line "path#xywh=x,y,w,h", as in
                        // "00:00:05.000 --> 00:00:10.000" then "s.jpg#xywh=0,0,160,90". Cue
                        // identifiers or cue settings make it fail to match.
                        val match = "^(\\S+)\\s+-->\\s+(\\S+)\\n([^\\n]+)#xywh=(\\d+),(\\d+),(\\d+),(\\d+)$".toRegex(RegexOption.MULTILINE)
                                .matchEntire(it.trimEnd('\n'))
                        if (match != null) {
                            val groupValues = match.groupValues
                            // The parsed microseconds are divided by one million to give seconds
                            // as a Double; for example, 00:00:05.500 becomes 5.5.
                            Cue2(
                                    WebvttParserUtil.parseTimestampUs(groupValues[1]) / TimeUnit.SECONDS.toMicros(1).toDouble(),
                                    WebvttParserUtil.parseTimestampUs(groupValues[2]) / TimeUnit.SECONDS.toMicros(1).toDouble(),
                                    groupValues[3],
                                    groupValues[4].toInt(),
                                    groupValues[5].toInt(),
                                    groupValues[6].toInt(),
                                    groupValues[7].toInt()
                            )
                        } else {
                            // Blank blocks are skipped silently
                            if (!"^[\n\t ]*$".toRegex().matches(it)) {
                                CoreLog.warn("Invalid VTT element: $it")
                            }
                            null
                        }
                    }
                    .toList()
        }
    }

    /**
     * Null until reload finds a URL; reset to null and replaced on every reload.
     */
    private var vttDeferred: Deferred<VttFile>? = null

    override suspend fun fetchThumbnail(pos: Double): Thumbnail? {
        // A failed download or parse makes await rethrow on every later call, so the error is
        // logged and null is returned each time until the next reload. Cancellation from reload is
        // not logged.
        val vtt = try {
            vttDeferred?.await()
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                CoreLog.error(e)
            }
            null
        } ?: return null
        return vtt.findCue(pos)?.let {
            // The Rect's right and bottom are x plus width and y plus height; for example,
            // xywh=160,90,160,90 gives Rect(160, 90, 320, 180).
            return Thumbnail(vtt.baseUrl + it.path, Rect(it.spriteX, it.spriteY, it.spriteX + it.spriteWidth, it.spriteY + it.spriteHeight))
        }
    }

    override fun reload() {
        // Cancelling first means a fetch still awaiting the old file gets a CancellationException
        // and returns null, not stale thumbnails.
        vttDeferred?.cancel()
        vttDeferred = null

        val vttUrl = vttUrl() ?: return
        // Everything up to and including the last '/', or empty if there is none
        val baseUrl = vttUrl.substring(0, vttUrl.indexOfLast { it == '/' } + 1)
        val request = Request.Builder().url(vttUrl).build()

        CoreLog.debug("Updating vtt deferred with url = $vttUrl")
        // LAZY means nothing is downloaded until fetchThumbnail first awaits the deferred. The IO
        // dispatcher is used because execute blocks. A missing body throws, and fetchThumbnail
        // logs that failure.
        vttDeferred = coroutineScope().async(Dispatchers.IO, CoroutineStart.LAZY) {
            httpClient().newCall(request).execute().body?.string()?.let { VttFile(baseUrl, it) }
                    ?: throw Exception("No VTT content")
        }
    }
}
