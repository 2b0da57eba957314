/*
 * Immutable holder for tracking metadata; every field, including each genres entry, may be null.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.t0_2

data class TrackingFragment(
  val agofCode: String?,
  val externalAssetId: String?,
  val brand: String?,
  val genres: List<String?>?,
  val url: String?,
) : t0_2
