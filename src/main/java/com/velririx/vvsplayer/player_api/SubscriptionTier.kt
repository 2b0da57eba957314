/*
 * Declares three subscription levels: free, subscribed and registered.
 */
package com.velririx.vvsplayer.player_api

enum class SubscriptionTier {
  FREE,
  SUBSCRIBED,
  REGISTERED
}
