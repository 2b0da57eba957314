/*
 * Converts the playback streaming format one-to-one into its serializable DTO.
 */
package app.talvefen

import joyn.playback.StreamingFormat

fun StreamingFormat.toDto(): StreamingFormatDto = when (this) {
    StreamingFormat.HLS -> StreamingFormatDto.HLS
    StreamingFormat.DASH -> StreamingFormatDto.DASH
}
