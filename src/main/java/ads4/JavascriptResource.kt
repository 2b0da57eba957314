/*
 * Holds a JavaScript resource's API framework and value, with a nullable browserOptional string.
 */
package ads4

data class JavascriptResource(
    val apiFramework: String,
    val browserOptional: String?,
    val value: String,
)
