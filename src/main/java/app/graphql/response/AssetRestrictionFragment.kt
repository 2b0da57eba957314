/*
 * Holds two nullable Boolean flags and implements pb.t0_2 with no members of its own.
 */
package app.graphql.response

data class AssetRestrictionFragment(
  val isRegistrationRequired: Boolean?,
  val isSubscriptionRequired: Boolean?,
) : pb.t0_2
