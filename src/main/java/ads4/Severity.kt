/*
 * Grades how serious an AdError is as Fatal, Severe or Minor, each with an upper case value.
 */
package ads4

enum class Severity(
  val value: String,
) {
  Fatal("FATAL"),
  Severe("SEVERE"),
  Minor("MINOR"),
}
