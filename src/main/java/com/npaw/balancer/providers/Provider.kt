/*
 * Keeps per-provider download statistics for a load balancer and leaves the actual fetching and
 * probing to subclasses. Video responses flow in two steps: onSuccessfulResponse remembers the
 * Content-Length header per URL, then addSuccessfulResponse consumes that entry while adding up
 * byte, time and bandwidth figures. Latency probes go through addSuccessfulLatencyProbe, which
 * keeps a weighted moving average plus a minimum, mean and maximum. A null field means no sample
 * has arrived since the last reset. resetOnPing nulls the windowed fields so each new window
 * starts from its first sample, while lifetime counters and moving averages persist.
 */
package com.npaw.balancer.providers

import android.os.SystemClock
import com.npaw.balancer.BalancerOptions
import com.npaw.balancer.models.api.Settings
import com.npaw.balancer.stats.StatsCollector
import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.balancer.utils.extensions.isVideo
import com.npaw.bolina.BolinaService
import com.npaw.shared.extensions.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.headersContentLength

/**
 * Byte is an alias of Long, so every field typed Byte holds a Long, including the millisecond
 * totals and the bits-per-second throughput figures.
 */
private typealias Byte = Long

// Not thread safe: the statistics below are updated without any locking.
abstract class Provider(private val options: BalancerOptions, private val settings: Settings,
                        val name: String, val provider: String
) {

    var bannedCount = 0; private set
    var unbannedCount = 0; private set
    /**
     * Counts transitions only: assigning the value the flag already holds changes neither counter,
     * so setting true twice in a row records a single ban.
     */
    var isBanned by Delegates.observable(false) { _, wasBanned, banned ->
        if (wasBanned == banned) return@observable
        if (banned) bannedCount++ else unbannedCount++
    }
    var probingEnabled = true
    var probeTotalCount = 0; private set
    /**
     * Fields ending in Ref count samples in the current window and go back to null on resetOnPing,
     * unlike probeTotalCount and the chunk counters, which only grow.
     */
    var probeCountRef: Int? = null; private set
    var avgBandwidth: Double? = null; private set
    var requestCountRef: Int? = null; private set
    var videoRequestCountRef: Int? = null; private set
    var switches: Int? = null
    var switchesDueToErrors: Int? = null; private set
    var switchesDueToQuality: Int? = null; private set
    var switchesDueToConnectivity: Int? = null; private set
    var maxThroughput: Byte? = null; private set // maybe this should float instead ._.
    var minThroughput: Byte? = null; private set
    var sumThroughput: Byte? = null; private set
    var videoTime: Byte = 0L; private set
    var videoDownloadedBytes: Byte = 0L; private set
    /**
     * Sum of Content-Length header values for video responses whose recorded length was positive;
     * videoUncompressedBytes sums the received body bytes of those same responses, so the two can
     * be compared.
     */
    var videoCompressedBytes: Byte? = null; private set
    var videoUncompressedBytes: Byte? = null; private set
    var downloadedChunks: Int = 0; private set
    var videoDownloadedChunks: Int = 0; private set
    var downloadedBytes: Byte = 0L; private set
    var sumVideoTime: Byte? = null; private set
    var sumVideoBytes: Byte? = null; private set
    /**
     * Weighted moving averages, where settings.lastMeasurementWeight is the share given to the
     * newest sample.
     */
    var emaBandwidthBitsPerSecond: Double? = null; private set
    var emaLatencyMilliseconds: Double? = null; private set

    var time: Byte = 0L; private set
    var sumResponseBytes: Byte? = null; private set
    var minimumResponseBytes: Byte? = null; private set
    var maximumResponseBytes: Byte? = null; private set
    var sumResponseTime: Byte? = null; private set
    var minimumResponseTime: Byte? = null; private set
    var maximumResponseTime: Byte? = null; private set
    var minBandwidth: Double? = null; private set
    var maxBandwidth: Double? = null; private set
    var minPingTime: Byte? = null; private set
    var avgPingTime: Double? = null; private set
    var maxPingTime: Byte? = null; private set
    var sumNetworkLatency: Byte? = null; private set
    var minNetworkLatency: Byte? = null; private set
    var maxNetworkLatency: Byte? = null; private set
    var cacheHitResponseCount = 0
    var cacheMissResponseCount = 0
    var unbannedTime = 0L
    var bannedTime = 0L
    /**
     * Reference timestamp from elapsedRealtime, which keeps counting through deep sleep;
     * resetOnPing moves it to the moment of the reset.
     */
    var bannedRefTicToc = SystemClock.elapsedRealtime()
    var errors = 0
    var http2xxResponses: Int? = null
    var http3xxResponses: Int? = null
    var http1xxResponses: Int? = null
    var http4xxResponses: Int? = null
    var http5xxResponses: Int? = null
    var lastDownloadedVideoElapsedTimeMilliseconds = 0L; private set
    var lastDownloadedVideoSegmentRequest: Request? = null; private set

    /**
     * Content-Length values keyed by URL, held between onSuccessfulResponse and
     * addSuccessfulResponse; a second response for the same URL before the first is consumed
     * overwrites it.
     */
    private val requestToLength: MutableMap<HttpUrl, Byte> = mutableMapOf() // should this be thread safe?
    var probeMethod = "GET"


    /**
     * Each of these treats null as zero, so the first call sets its counter to 1.
     */
    internal fun incrementSwitches() = switches?.let { switches = it +1 } ?: run { switches = 1 }
    internal fun incrementSwitchesDueToConnectivity() = switchesDueToConnectivity?.let { switchesDueToConnectivity = it +1 } ?: run { switchesDueToConnectivity = 1 }
    internal fun incrementSwitchesDueToError() = switchesDueToErrors?.let { switchesDueToErrors = it +1 } ?: run { switchesDueToErrors = 1 }
    internal fun incrementSwitchesDueToQuality() = switchesDueToQuality?.let { switchesDueToQuality = it +1 } ?: run { switchesDueToQuality = 1 }

    open fun isValid(): Boolean {
        return !isBanned
    }

    /**
     * True when the provider tag equals one of the three listed literals; the match is exact and
     * case-sensitive.
     */
    internal fun isCodavel() = provider in listOf("CODAVEL", "STREBOOS", "STREBOPX")

    open fun isValidForTesting(): Boolean {
        // A non-null value from settings overrides the default from options.
        val probeOnlyOnBanned = settings.probeOnlyOnBanned ?: options.probeOnlyOnBanned
        val noProbing = settings.noProbing ?: options.noProbing
        // With noProbing false this is true only when probeOnlyOnBanned equals isBanned, meaning
        // either only banned or only unbanned providers qualify; with noProbing true every
        // provider qualifies.
        return noProbing
            || (probeOnlyOnBanned && isBanned)
            || (!probeOnlyOnBanned && !isBanned)
    }

    /**
     * Only video URLs are recorded. addSuccessfulResponse reads the stored length back and leaves
     * any missing or non-positive length out of the compressed-byte totals.
     */
    open fun onSuccessfulResponse(originalRequest: Request, response: Response) {
        val url = originalRequest.url
        if (!url.isVideo()) return
        val contentLength = response.headersContentLength()
        lastDownloadedVideoElapsedTimeMilliseconds = SystemClock.elapsedRealtime()
        lastDownloadedVideoSegmentRequest = originalRequest
        requestToLength[url] = contentLength
    }

    /**
     * No-op defaults. addSuccessfulResponse and addSuccessfulLatencyProbe are protected and never
     * called in this class, so no statistics accumulate unless a subclass calls them.
     */
    open fun onCallFailed(call: Call, ioe: IOException) { }
    open fun onCallEnd(call: Call) { }
    open fun onResponseBodyStart(chain: Interceptor.Chain, call: Call, response: Response) { }

    open fun onResponseBodyEnd(call: Call, request: Request, responseTimeMilliseconds: Long, responseBodyBytes: Long) { }


    /**
     * probeTotalCount is incremented before the mean update, so it already counts this sample.
     * With weight 0.2, an average of 100 and a 50 ms probe give 100*0.8+50*0.2 = 90; a mean of 40
     * over one probe and a 60 ms probe give 40+(60-40)/2 = 50.
     */
    protected fun addSuccessfulLatencyProbe(latencyMilliseconds: Long) {
        probeCountRef = probeCountRef?.let { it + 1 } ?: 1
        this.probeTotalCount++
        emaLatencyMilliseconds = emaLatencyMilliseconds?.let { it * (1.0 - settings.lastMeasurementWeight) + latencyMilliseconds * settings.lastMeasurementWeight } ?: latencyMilliseconds.toDouble()
        minPingTime = minPingTime?.let { minOf(latencyMilliseconds, it) } ?: run { latencyMilliseconds }
        avgPingTime = avgPingTime?.let { it + (latencyMilliseconds - it) / this.probeTotalCount } ?: run { latencyMilliseconds.toDouble() }
        maxPingTime = maxPingTime?.let { maxOf(latencyMilliseconds, it) } ?: run { latencyMilliseconds }
        // resetOnPing clears the NetworkLatency trio but not the PingTime trio or avgPingTime, so
        // the latter span every probe.
        minNetworkLatency = minNetworkLatency?.let { minOf(latencyMilliseconds, it) } ?: run { latencyMilliseconds }
        sumNetworkLatency = sumNetworkLatency?.let { it + latencyMilliseconds } ?: run { latencyMilliseconds }
        maxNetworkLatency = maxNetworkLatency?.let { maxOf(latencyMilliseconds, it) } ?: run { latencyMilliseconds }
        Log.balancer.debug("Latency Probe: Updated latency for $name to ${String.format("%.2f", emaLatencyMilliseconds ?: 0)}ms (after a successful probe of ${latencyMilliseconds}ms)")
    }
    
    /**
     * Starts a new measurement window. It nulls the windowed counts, sums, minima and maxima so
     * the next sample seeds them, zeroes the ban durations and restarts their reference clock.
     * Lifetime counters, chunk and byte totals, moving averages, avgBandwidth, minBandwidth,
     * maxBandwidth and the ping statistics are kept.
     */
    fun resetOnPing() {
        probeCountRef = null
        requestCountRef = null
        videoRequestCountRef = null
        minimumResponseBytes = null
        minimumResponseTime = null
        minThroughput = null
        minNetworkLatency = null
        sumResponseBytes = null
        sumResponseTime = null
        sumThroughput = null
        sumNetworkLatency = null
        maximumResponseBytes = null
        maximumResponseTime = null
        maxThroughput = null
        maxNetworkLatency = null
        unbannedTime = 0L
        bannedTime = 0L
        bannedRefTicToc = SystemClock.elapsedRealtime()
        sumVideoBytes = null
        sumVideoTime = null
    }

    /**
     * Updates the totals for every response, then returns early for non-video URLs, so only video
     * responses feed the bandwidth figures.
     */
    protected fun addSuccessfulResponse(requestUrl: HttpUrl, responseTimeMilliseconds: Long, responseBodyBytes: Long) {
        downloadedChunks++
        requestCountRef = requestCountRef?.let { it + 1 } ?: 1
        downloadedBytes+=responseBodyBytes
        this.time+=responseTimeMilliseconds
        sumResponseBytes = sumResponseBytes?.let { it + responseBodyBytes } ?: run { responseBodyBytes }
        minimumResponseBytes = minimumResponseBytes?.let { minOf(responseBodyBytes, it) } ?: run { responseBodyBytes }
        maximumResponseBytes = maximumResponseBytes?.let { maxOf(responseBodyBytes, it) } ?: run { responseBodyBytes }
        sumResponseTime = sumResponseTime?.let { it + responseTimeMilliseconds } ?: run { responseTimeMilliseconds }
        minimumResponseTime = minimumResponseTime?.let { minOf(responseTimeMilliseconds, it) } ?: run { responseTimeMilliseconds }
        maximumResponseTime = maximumResponseTime?.let { maxOf(responseTimeMilliseconds, it) } ?: run { responseTimeMilliseconds }

        if (!requestUrl.isVideo()) return

        videoDownloadedChunks++
        videoRequestCountRef = videoRequestCountRef?.let { it + 1 } ?: 1
        videoDownloadedBytes+=responseBodyBytes
        // Reads the Content-Length recorded by onSuccessfulResponse; an absent entry becomes 0 and
        // is skipped.
        val originalLength = requestToLength[requestUrl] ?: 0L
        if (originalLength > 0) {
            videoCompressedBytes = videoCompressedBytes?.let { it + originalLength }
                ?: run { originalLength }
            videoUncompressedBytes = videoUncompressedBytes?.let { it + responseBodyBytes }
                ?: run { responseBodyBytes }
        }
        // The entry is removed whether or not it was used, so the map only holds lengths of
        // responses not yet counted.
        requestToLength.remove(requestUrl)
        videoTime+=responseTimeMilliseconds
        sumVideoBytes = sumVideoBytes?.let { it + responseBodyBytes } ?: run { responseBodyBytes }
        sumVideoTime = sumVideoTime?.let { it + responseTimeMilliseconds } ?: run { responseTimeMilliseconds }
        // Integer bits per second, truncated before any conversion to Double: 250,000 bytes in 500
        // ms give 8*250000*1000/500 = 4,000,000.
        val bandWidth = 8 * responseBodyBytes * 1000 / responseTimeMilliseconds
        minBandwidth = minBandwidth?.let { minOf(bandWidth * 1.0, it) } ?: bandWidth * 1.0
        // Running mean over videoDownloadedChunks, which already counts this response and is never
        // reset, so it averages every video response so far.
        avgBandwidth = avgBandwidth?.let { it + (bandWidth * 1.0 - it) / this.videoDownloadedChunks  } ?: bandWidth * 1.0
        maxBandwidth = maxBandwidth?.let { maxOf(bandWidth * 1.0, it) } ?: bandWidth * 1.0
        sumThroughput = sumThroughput?.let { it + bandWidth } ?: bandWidth
        minThroughput = minThroughput?.let { minOf(bandWidth, it) } ?: bandWidth
        maxThroughput = maxThroughput?.let { maxOf(bandWidth, it) } ?: bandWidth

        // Bandwidth estimation should only be done with large enough responses
        if (responseBodyBytes > settings.minRequestSizeForBwEstimateKB * 1000) {
            // Only bodies strictly larger than minRequestSizeForBwEstimateKB times 1000 move the
            // moving average; smaller ones still count in the totals above. With weight 0.3, an
            // average of 4,000,000 and a sample of 2,000,000 give 3,400,000.
            emaBandwidthBitsPerSecond =
                emaBandwidthBitsPerSecond?.let { it * (1.0 - settings.lastMeasurementWeight) + bandWidth * 1.0 * settings.lastMeasurementWeight } 
                    ?: run { bandWidth * 1.0 }
            // Divides by 10000, truncates, then divides by 100.0, which prints Mbps with two
            // decimals: 3,456,789 bps shows as 3.45.
            Log.balancer.debug("[QA] Updated bandwidth for $name to ${((emaBandwidthBitsPerSecond ?: 0.0) / 10000).toInt()/100.0}Mbps (after ${requestUrl} at ${(bandWidth/10000).toInt()/100.0}Mbps / ${(responseBodyBytes*8)/1000}kb in ${responseTimeMilliseconds}ms)")
        } else {
            Log.balancer.debug("[QA] Ignoring response for bandwidth estimate purposes, response bytes: $responseBodyBytes, minimum required bytes: ${settings.minRequestSizeForBwEstimateKB * 1000}")
        }
    }

    /**
     * Implemented by subclasses. The proxy comes wrapped in an AtomicReference, so an
     * implementation sees whatever proxy it holds when read, which may be null.
     */
    abstract suspend fun probe(
        lastDownloadedVideoSegmentRequest: Request,
        probeHTTPClient: OkHttpClient,
        bolinaProxyReference: AtomicReference<BolinaService.Proxy?>,
        ioDispatcher: CoroutineDispatcher
    )

    /**
     * Implemented by subclasses; returns a Response for the request through this provider or null,
     * with lastProvider and statsCollector passed in for the implementation's use.
     */
    abstract fun getResponseOrNull(chain: Interceptor.Chain,
                                   call: Call,
                                   request: Request,
                                   bolinaProxyReference: AtomicReference<BolinaService.Proxy?>,
                                   lastProvider: Provider,
                                   statsCollector: StatsCollector): Response?
}
