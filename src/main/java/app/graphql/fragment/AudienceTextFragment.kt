/*
 * Pairs a required audience value with display text that carries a typename and an embedded
 * formatted-text fragment.
 */
package app.graphql.fragment

import app.graphql.TrialEligibilityAudience
import apollo.api.t0_2

data class AudienceTextFragment(
  val displayText: DisplayText,
  val audience: TrialEligibilityAudience
) : t0_2 {
  data class DisplayText(
    val __typename: String,
    val formattedTextFragment: FormattedText
  )
}
