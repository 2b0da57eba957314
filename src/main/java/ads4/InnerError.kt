/*
 * Records an error's name and message, with a stack that may be null.
 */
package ads4

data class InnerError(
    val name: String,
    val message: String,
    val stack: String?,
)
