/*
 * Holds page header fragment data: id, title, an optional description, and image and accent color
 * lists whose entries may be null and each wrap another fragment beside its __typename.
 */
package app.graphql.response

import apollo.api.FragmentData

data class PageHeaderFragment(
   val __typename: String,
   val id: String,
   val title: String,
   val description: String?,
   val images: List<Image?>,
   val accentColors: List<AccentColor?>,
) : FragmentData {
   data class AccentColor(
      val __typename: String,
      val _accentColorFragment: AccentColorFragment,
   )

   data class Image(
      val __typename: String,
      val _assetImageFragment: AssetImageFragment,
   )
}
