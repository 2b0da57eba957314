/*
 * Sealed marker type for EPG phases, such as Resumed, with no members.
 */
package de.ixviren.mobile.app.epg

internal sealed interface EpgPhase
