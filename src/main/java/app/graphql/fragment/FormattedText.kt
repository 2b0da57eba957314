package app.graphql.fragment

import apollo.api.t0_2

/**
 * The data of the FormattedTextFragment selection: one text in its three renderings, all required.
 */
data class FormattedText(
  val html: String,
  val markdown: String,
  val plainText: String,
) : t0_2
