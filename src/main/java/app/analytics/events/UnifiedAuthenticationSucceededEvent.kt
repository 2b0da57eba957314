/*
 * A single shared Authentication Succeeded event with no properties of its own.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

data object UnifiedAuthenticationSucceededEvent : AnalyticsEvent("Authentication Succeeded")
