/*
 * Holds a brand's id, title and logo, with brandCode and path optional, and Logo pairs its url
 * with an AccentColorFragment.
 */
package app.graphql.response

data class BrandFragment(
  val id: String,
  val brandCode: String?,
  val title: String,
  val logo: Logo,
  val path: String?
) : pb.t0_2 {
  data class Logo(
    val __typename: String,
    val url: String,
    val _accentColorFragment: AccentColorFragment
  )
}
