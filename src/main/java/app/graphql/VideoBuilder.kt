/*
 * Builds a VideoMap tagged as Video: most fields are plain delegates from createMap(), while
 * quality and type go through nullable wrappers around their own adapters. Private fields can't be
 * set from outside, so only the public vars can be assigned by callers before build().
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.adapters.VideoQualityAdapter
import app.adapters.VideoTypeAdapter

class VideoBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<VideoMap>(customScalarAdapters) {
  init {
    setTypeName("Video")
  }

  private var id: String? by createMap()

  private var audioLanguages: List<String>? by createMap()

  private var duration: Int? by createMap()

  private var licenses: List<VideoLicenseMap>? by createMap()

  var marker: MarkerMap? by createMap()

  /**
   * Both the list itself and each of its entries may be null.
   */
  var markers: List<MarkerMap?>? by createMap()

  var quality: VideoQuality? by AdapterField(Adapters.nullable(VideoQualityAdapter))

  var type: VideoType? by AdapterField(Adapters.nullable(VideoTypeAdapter))

  var audioFormats: List<AudioFormatMap?>? by createMap()

  var videoFormats: List<VideoFormatMap?>? by createMap()

  override fun build(): VideoMap = VideoMap(createMap())
}
