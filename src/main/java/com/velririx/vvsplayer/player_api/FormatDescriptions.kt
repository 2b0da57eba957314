package com.velririx.vvsplayer.player_api

import androidx.media3.common.Format

/**
 * Describes this format for logging or debugging.
 *
 * @param addLineBreaks by default, the properties of the format are put in one line separated by commas. If this parameter is true,
 *    every property will be put into a new line instead (for example for enhanced traceability in logs).
 * @return format description as String, no-translation
 */
fun Format.describeFormat(addLineBreaks: Boolean): String {
  return StringBuilder().apply {
    // Separators are added before each optional property, so output never ends with one.
    val lineBreaks = if (addLineBreaks) "\n" else ", " // separator between the properties
    // id and mimeType are always present; every other property is skipped when unset, marked by -1
    // or null.
    append("id=").append(id).append(lineBreaks)
    append("mimeType=").append(sampleMimeType)
    // Example without line breaks: id=1, mimeType=video/avc, bitrate 800000 gives "id=1,
    // mimeType=video/avc, bitrate=800000".
    if (bitrate != -1) {
      // add encoding bitrate of the format if available
      append(lineBreaks).append("bitrate=").append(bitrate)
    }
    // Both dimensions must be known; one known side alone is omitted.
    if (width != -1 && height != -1) {
      // add resolution of the format if available
      append(lineBreaks).append("res=").append(width).append("x").append(height)
    }
    if (frameRate != -1f) {
      // add framerate of the format if available
      append(lineBreaks).append("fps=").append(frameRate)
    }
    if (channelCount != -1) {
      // add channels of the format if available
      append(lineBreaks).append("channels=").append(channelCount)
    }
    if (sampleRate != -1) {
      // add sample rate of the format if available
      append(lineBreaks).append("sample_rate=").append(sampleRate)
    }
    if (language != null) {
      append(lineBreaks).append("language=").append(language)
    }
  }.toString()
}

/**
 * Same as [describeFormat] but only describes the bitrate and resolution attributes.
 *
 * @param addLineBreaks by default, the properties of the format are put in one line separated by commas. If this parameter is true,
 *    every property will be put into a new line instead (for example for enhanced traceability in logs).
 * @return format description as String, no-translation
 */
fun Format.describeBitrateResolution(addLineBreaks: Boolean = true): String {
  return StringBuilder().apply {
    val lineBreaks = if (addLineBreaks) "\n" else ", " // separator between the properties
    // Example with default line breaks: bitrate 800000 and 1280x720 give "800000 bps\n1280x720".
    // Nothing known gives an empty string.
    if (bitrate != -1) {
      append(bitrate).append(" bps")
    }
    if (width != -1 && height != -1) {
      if (bitrate != -1) append(lineBreaks)
      append(width).append("x").append(height)
    }
  }.toString()
}
