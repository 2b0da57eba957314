/*
 * Wraps an EntitlementCause as a JoynError through its overridden cause property.
 */
package de.ixviren.domain.entitlement

import errors.EntitlementCause

import de.ixviren.foundation.result.JoynError

data class EntitlementErrorResult(override val cause: EntitlementCause) : JoynError
