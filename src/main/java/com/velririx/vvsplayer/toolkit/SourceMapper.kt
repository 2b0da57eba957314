/*
 * Turns a JSON source description into a single VideoSource or throws a ToolkitError. parseSources
 * decodes the JSON into JsContentSource, and mapToVideoSource checks the required fields and
 * builds the VideoSource. The result is accepted only if its protocol and DRM type match an entry
 * in protocolDrmPairs. Field-level failures travel as the private SourceMappingException, whose
 * error code is carried into the ToolkitError thrown at the end.
 */
package com.velririx.vvsplayer.toolkit

import json.defaultJson
import logging.Logger
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.error.ToolkitErrors
import com.velririx.commons.models.input.DrmContainer
import com.velririx.commons.models.input.VideoProtocol
import com.velririx.commons.models.input.VideoSource
import com.velririx.vvsplayer.utils.LogUtil
import kotlinx.serialization.SerializationException

/**
 * Mapper to transform a source element as JSON into [VideoSource].
 */
internal class SourceMapper {

    //these are ordered and processed in this exact priority
    private val protocolDrmPairs = listOf(
        ProtocolAndDrmType(protocol = VideoProtocol.DASH, drmType = DrmContainer.DrmType.WIDEVINE),
        ProtocolAndDrmType(protocol = VideoProtocol.DASH),
        ProtocolAndDrmType(protocol = VideoProtocol.HLS, drmType = DrmContainer.DrmType.WIDEVINE),
        ProtocolAndDrmType(protocol = VideoProtocol.HLS),
        ProtocolAndDrmType(protocol = VideoProtocol.SMOOTH_STREAMING),
        ProtocolAndDrmType(protocol = VideoProtocol.MP4),
    )

    /**
     * Throws SourceMappingException for a missing manifest URL, a missing mimetype, or a mimetype
     * that fromMimeType cannot map. The checks run in that order, so the first failing field
     * decides the error code.
     */
    private fun mapToVideoSource(jsSource: JsContentSource): VideoSource {
        Logger.debug("Start mapping JS source to video source: $jsSource")
        val contentUrl = jsSource.manifestUrl
            ?: throw SourceMappingException(
                ToolkitErrors.ToolkitErrorType.SOURCE_FETCHING_MISSING_MANIFEST_URL.code,
                "Missing source URL"
            )
        val mimeType = jsSource.mimetype
            ?: throw SourceMappingException(
                ToolkitErrors.ToolkitErrorType.MIMETYPE_MISSING.code,
                "Missing mimetype"
            )
        val videoProtocol = VideoProtocol.fromMimeType(mimeType)
            ?: throw SourceMappingException(
                ToolkitErrors.ToolkitErrorType.NO_SUITABLE_STREAMING_PROTOCOL.code,
                "Missing contentUrl"
            )
        // Any license URL is treated as Widevine. With no license URL the source has no DRM
        // container, which decides the pair matching in parseSources.
        val drmContainer = jsSource.licenseUrl?.let {
            DrmContainer(
                drmUrl = it,
                drmType = DrmContainer.DrmType.WIDEVINE
            )
        }
        val widevineSecurityLevel = jsSource.wvsl?.let { VideoSource.WidevineSecurityLevel.byKey(it.toInt()) }
        // Start time is given in seconds and converted to milliseconds, e.g. 12 becomes 12000; an
        // absent value stays null.
        val startPositionMillis = jsSource.startTime?.let { it.toLong() * 1000 }

        return VideoSource(
            videoUrl = contentUrl,
            videoProtocol = videoProtocol,
            drmContainer = drmContainer,
            mimeType = mimeType,
            startPositionMillis = startPositionMillis,
            widevineSecurityLevel = widevineSecurityLevel
        )
    }

    /**
     * Carries a ToolkitErrors code string so that parseSources can rebuild a ToolkitError with the
     * same code.
     */
    private class SourceMappingException(
        val errorCode: String,
        message: String?
    ) : Exception(message)

    fun parseSources(sourcesJson: String): VideoSource {
        LogUtil.checkpoint("processing sources: $sourcesJson")
        /**
         * Malformed JSON fails at once with RESPONSE_CANNOT_BE_PARSED and never reaches the
         * mapping below.
         */
        val sourceElement = try {
            defaultJson.decodeFromString(JsContentSource.serializer(), sourcesJson)
        } catch (ex: SerializationException) {
            Logger.error(ex, "Can't decode JSON string: $sourcesJson")
            val error = ToolkitErrors.ToolkitErrorFactory.ToolkitErrorBuilder.createError(
                ToolkitErrors.ToolkitErrorType.RESPONSE_CANNOT_BE_PARSED,
                ex,
                descriptionAppendix = ex.message
            )
            Logger.error("Source process error: $error")
            throw error
        }

        var result: VideoSource? = null
        var latestSourceMappingException: SourceMappingException? = null
        sourceElement?.let {
            val videoSource = try {
                mapToVideoSource(it)
            } catch (ex: SourceMappingException) {
                latestSourceMappingException = ex
                // Leaves the let block with result still null, so the code of the stored exception
                // is what gets thrown below.
                return@let
            }
            for (pdPair in protocolDrmPairs) {
                try {
                    if (videoSource.videoProtocol == pdPair.protocol) {
                        val videoDrmType = videoSource.drmContainer?.drmType
                        val pairDrmType = pdPair.drmType
                        // Skips the pair when the DRM types differ; both null or both WIDEVINE
                        // count as a match. A SMOOTH_STREAMING or MP4 source with a license URL
                        // matches no pair and ends in UNKNOWN_ERROR.
                        if (videoDrmType != pairDrmType && (videoDrmType != null || pairDrmType != null)) {
                            continue
                        }
                        result = videoSource
                        break
                    }
                } catch (ex: SourceMappingException) {
                    if (latestSourceMappingException == null) {
                        latestSourceMappingException = ex
                    }
                }
            }
        }
        /**
         * Prefers the mapping error's code, with PLAYER_BUSINESS_LOGIC as the source.
         * UNKNOWN_ERROR is used only when mapping succeeded but no pair matched. The error is
         * logged before it is thrown.
         */
        val videoSource = result ?: throw (
            latestSourceMappingException?.let {
                ToolkitError(
                    code = it.errorCode,
                    source = ToolkitError.Source.PLAYER_BUSINESS_LOGIC,
                    description = it.message,
                )
            } ?: ToolkitErrors.ToolkitErrorFactory.ToolkitErrorBuilder.createError(ToolkitErrors.ToolkitErrorType.UNKNOWN_ERROR)
            ).also { Logger.debug("Source process error: $it") }
        Logger.debug("JS source: $videoSource")
        LogUtil.checkpoint("fetched and processed sources successfully")
        return videoSource
    }

    /**
     * A null drmType stands for an unencrypted source of that protocol.
     */
    private data class ProtocolAndDrmType(
        val protocol: VideoProtocol,
        val drmType: DrmContainer.DrmType? = null
    )
}
