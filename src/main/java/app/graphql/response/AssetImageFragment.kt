/*
 * Holds an image's ImageType and url, and prints both in toString.
 */
package app.graphql.response

import app.graphql.ImageType

data class AssetImageFragment(
  val type: ImageType,
  val url: String
) : pb.t0_2 {
  override fun toString(): String = "_AssetImageFragment(type=$type, url=$url)"
}
