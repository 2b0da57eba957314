/*
 * Test tag keys for the EPG block; BUTTON tags its button.
 */
package epg4

internal enum class EpgButton { BUTTON }
