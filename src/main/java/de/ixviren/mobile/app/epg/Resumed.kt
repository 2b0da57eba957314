/*
 * Singleton EpgPhase value for the resumed phase, holding no data.
 */
package de.ixviren.mobile.app.epg

internal data object Resumed : EpgPhase
