/*
 * A function object that returns the same Boolean on every call.
 */
package app.controls

class ConstantBooleanLambda(private val value: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = value
}
