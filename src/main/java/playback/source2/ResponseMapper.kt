/*
 * Converts a PlaylistSourceResponseDto into the PlaylistSource model: top-level fields copy
 * straight across, while fallback and time shift become nested model objects only when present,
 * the time shift keeping just its manifest URL.
 */
package playback.source2

import playback.source.PlaylistSource

public class ResponseMapper {

    public fun toPlaybackResponse(
        responseDto: PlaylistSourceResponseDto,
    ): PlaylistSource =
        PlaylistSource(
            deliveryNetwork = responseDto.deliveryNetwork,
            manifestUrl = responseDto.manifestUrl,
            certificateUrl = responseDto.certificateUrl,
            licenseUrl = responseDto.licenseUrl,
            streamingFormat = responseDto.streamingFormat,
            fallback = responseDto.fallback?.let {
                // A null fallback in the DTO yields a null fallback; otherwise its four fields are
                // copied by name.
                PlaylistSource.Fallback(
                    streamingFormat = it.streamingFormat,
                    certificateUrl = it.certificateUrl,
                    manifestUrl = it.manifestUrl,
                    licenseUrl = it.licenseUrl,
                )
            },
            timeShift = responseDto.timeShift?.let { PlaylistSource.TimeShift(it.manifestUrl) },
        )
}
