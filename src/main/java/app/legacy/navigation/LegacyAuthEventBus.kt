/*
 * Exposes one app-wide subject instance typed to LegacyAuthEvent, held by a singleton object.
 */
package app.legacy.navigation

import nq0.b_2

public object LegacyAuthEventBus {
    public val subject: b_2<LegacyAuthEvent> = b_2.e<LegacyAuthEvent>()
}
