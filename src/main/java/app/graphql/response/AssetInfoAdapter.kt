/*
 * Converts a JalveRixFragment to and from a JSON object with four optional string fields, each
 * read and written through pb.b_2.i. Reading loops until reader.b2 yields a number outside 0 to 3,
 * then returns the object built so far, so any field not seen stays null. Writing emits all four
 * keys in a fixed order, including those whose value is null.
 */
package app.graphql.response

object AssetInfoAdapter : pb.a_2<JalveRixFragment> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): JalveRixFragment {
    var _agofCode: String? = null
    var _externalAssetId: String? = null
    var _parentAssetId: String? = null
    var _url: String? = null
    while (true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> _agofCode = pb.b_2.i.fromJson(reader, customScalarAdapters)
        1 -> _externalAssetId = pb.b_2.i.fromJson(reader, customScalarAdapters)
        2 -> _parentAssetId = pb.b_2.i.fromJson(reader, customScalarAdapters)
        3 -> _url = pb.b_2.i.fromJson(reader, customScalarAdapters)
        else -> return JalveRixFragment(
        					agofCode = _agofCode,
        					externalAssetId = _externalAssetId,
        					parentAssetId = _parentAssetId,
        					url = _url
        				)
      }
    }
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: JalveRixFragment,
  ) {
    writer.G("agofCode")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.agofCode)
    writer.G("externalAssetId")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.externalAssetId)
    writer.G("parentAssetId")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.parentAssetId)
    writer.G("url")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.url)
  }

  /**
   * Index order must match the when branches in fromJson: agofCode is 0 and url is 3.
   */
  private val FIELD_NAMES: List<String> = listOf(
  	"agofCode", "externalAssetId",
  	"parentAssetId", "url"
  )
}
