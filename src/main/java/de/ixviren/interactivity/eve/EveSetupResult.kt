/*
 * Setup outcome; exception is null on success, possibly null on failure.
 */
package de.ixviren.interactivity.eve

data class EveSetupResult(val success: Boolean, val exception: Exception?)
