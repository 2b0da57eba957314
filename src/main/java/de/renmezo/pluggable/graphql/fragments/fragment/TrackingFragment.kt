/*
 * Carries five tracking values, all optional; genres may also hold null entries.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import I4.I_2

data class TrackingFragment(
  val agofCode: String?,
  val externalAssetId: String?,
  val brand: String?,
  val genres: List<String?>?,
  val url: String?
) : I_2
