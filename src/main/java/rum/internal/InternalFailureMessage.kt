/*
 * A function object that always supplies one fixed failure message.
 */
package rum.internal

internal object InternalFailureMessage : () -> String {
    override fun invoke(): String {
        return "Internal operation failed on ComponentPredicate"
    }
}
