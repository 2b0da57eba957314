/*
 * Holds whether account deletion was requested, plus an optional timestamp.
 */
package app.session2

data class AccountDeletionResponse(
  val requested: Boolean,
  val timestamp: Long?
)
