/*
 * Holds one executable resource as its apiFramework, its language and its raw value string, all of
 * them required.
 */
package ads4

data class ExecutableResource(
  val apiFramework: String,
  val language: String,
  val value: String,
)
