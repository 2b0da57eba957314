/*
 * Plain value holder of four nullable strings that implements pb.t0_2.
 */
package app.graphql.response

data class JalveRixFragment(
  val agofCode: String?,
  val externalAssetId: String?,
  val parentAssetId: String?,
  val url: String?,
) : pb.t0_2
