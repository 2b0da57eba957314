/*
 * VideoFragment carries a video's id along with an optional duration, quality and type.
 */
package app.graphql.response

import app.graphql.VideoQuality
import app.graphql.VideoType

data class VideoFragment(
    val id: String,
    val duration: Int?,
    val quality: VideoQuality?,
    val type: VideoType?,
) : pb.t0_2
