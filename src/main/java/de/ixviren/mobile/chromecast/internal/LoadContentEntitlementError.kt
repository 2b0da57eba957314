/*
 * Entitlement failure hit while loading cast content; it carries the EntitlementError as its
 * cause, along with the content.
 */
package de.ixviren.mobile.chromecast.internal

import de.ixviren.foundation.result.JoynError
import entitlement2.EntitlementError
import cast.request.PlaybackContent

internal data class LoadContentEntitlementError(
  override val cause: EntitlementError,
  val content: PlaybackContent
) : JoynError
