/*
 * Supplies the fixed log text for a successful wrapper creation.
 */
package ads.sdk.session

internal class CreatedWrapperLog : () -> String {
    override fun invoke(): String = "Created ad wrapper"
}
