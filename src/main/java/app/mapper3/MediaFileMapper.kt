/*
 * Maps a JS media file record into a MediaFile with DASH and HLS details. Both go through one
 * shared MIME type mapping.
 */
package app.mapper3

import ads.jstonative.JsMIMEType
import ads.jstonative.JsMediaFileClass
import ads.jstonative.JsMediaFileDASH
import ads.jstonative.JsMediaFileHLS

import ads4.LegacyMimeType
import ads4.MediaFile
import ads4.MediaFileDetails

class MediaFileMapper {
    private fun mapDashFile(input: JsMediaFileDASH): MediaFileDetails {
        return MediaFileDetails(mapMimeType(input.mimeType), input.url)
    }

    private fun mapHlsFile(input: JsMediaFileHLS): MediaFileDetails {
        return MediaFileDetails(mapMimeType(input.mimeType), input.url)
    }


    /**
     * Exhaustive when with no else, so a new JsMIMEType has to be mapped here.
     */
    private fun mapMimeType(input: JsMIMEType): LegacyMimeType = when (input) {
        JsMIMEType.ApplicationDashXML -> LegacyMimeType.ApplicationDashXML
        JsMIMEType.ApplicationXMPEGURL -> LegacyMimeType.ApplicationXMPEGURL
    }

    fun mapMediaFile(input: JsMediaFileClass): MediaFile {
        // Both dash and hls are read without null checks, so the input must always carry both.
        return MediaFile(mapDashFile(input.dash), mapHlsFile(input.hls))
    }
}
