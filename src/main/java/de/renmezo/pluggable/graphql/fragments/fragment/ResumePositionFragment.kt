/*
 * Holds a resume position and a watched percentage, both required Ints.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import I4.I_2

data class ResumePositionFragment(
  val position: Int,
  val watchedPercentage: Int
) : I_2
