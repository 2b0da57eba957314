/*
 * Carries descriptive data about the content an ad plays alongside. Only assetTitle, brand,
 * contentType, duration and id are required; every other field defaults to null.
 */
package ads4

data class AdContentMetadata(
  val actors: List<String>? = null,
  val ageRating: Double? = null,
  val assetTitle: String,
  val brand: String,
  val categories: List<String>? = null,
  val contentTags: List<String>? = null,
  val contentType: ContentType2,
  val duration: Double,
  val episodeNumber: Double? = null,
  val genres: List<String>? = null,
  val id: String,
  val isLivestream: Boolean? = null,
  val keywords: List<String>? = null,
  val language: String? = null,
  val parentAssetTitle: String? = null,
  val presentationalContext: String? = null,
  val productionQuality: Double? = null,
  val seasonNumber: Double? = null,
  val tvShowId: String? = null,
) {
  /**
   * Kinds of content that can be described. contentType has no default, so a caller with no better
   * choice must pass Unknown explicitly.
   */
  enum class ContentType2 {
    Clip,
    Compilation,
    Extra,
    Interactive,
    LiveOnDemand,
    Live,
    Movie,
    Series,
    ShortForm,
    SportsMatch,
    Trailer,
    Unknown,
  }
}
