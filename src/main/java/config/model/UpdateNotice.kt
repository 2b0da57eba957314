/*
 * Pairs an update message with a flag marking the update as forced.
 */
package config.model

data class UpdateNotice(val message: String, val forcedUpdate: Boolean)
