/*
 * Pairs a button icon with its click handler and defines value equality and hashing over both.
 */
package app.rubik.ui

import app.rubik.icon.ButtonIcon

class ButtonActionViewModel(
    val icon: ButtonIcon,
    val action: () -> Unit,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ButtonActionViewModel) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        // The action compares through the lambda object's own equals, so two models built from
        // separately created lambdas are usually unequal even when the lambdas do the same thing.
        if (action != other.action) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonActionViewModel(icon=$icon, action=$action)"
    }
}
