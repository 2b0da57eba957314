/*
 * Bundles an ErrorCode and a Severity with readable text; only innerError may be null.
 */
package ads4

data class AdError(
  val errorCode: ErrorCode,
  val name: String,
  val errorDetails: String,
  val message: String,
  val severity: Severity,
  val innerError: InnerError?,
)
