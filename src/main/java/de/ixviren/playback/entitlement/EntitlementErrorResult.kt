/*
 * Wraps an EntitlementError as the JoynError cause of a failed result.
 */
package de.ixviren.playback.entitlement

import de.ixviren.foundation.result.JoynError
import entitlement2.EntitlementError

data class EntitlementErrorResult(override val cause: EntitlementError) : JoynError
