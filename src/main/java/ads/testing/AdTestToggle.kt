/*
 * Extends the legacy event sink with a switch for ad testing.
 */
package ads.testing

import app.tracking10.LegacyEventSink

interface AdTestToggle : LegacyEventSink {

    fun setAdTestEnabled(isEnabled: Boolean)
}
