/*
 * Holds the age-rating fields of a response fragment, and every one of them may be null.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.EpgNowViewModel
import o9.Fragment

data class AgeRatingFragment(
  val description: String?,
  val minAge: Int?,
  val ratingSystem: EpgNowViewModel?,
  val descriptorsText: List<String?>?,
) : Fragment.Data
