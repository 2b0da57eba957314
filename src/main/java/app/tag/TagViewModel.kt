/*
 * Holds the text and optional icon a tag displays; equality and hashing use both fields, so two
 * models with the same content compare equal.
 */
package app.tag

import app.rubik.icon.ButtonIcon

class TagViewModel(
    val text: String?,
    val icon: ButtonIcon? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagViewModel) return false

        if (text != other.text) return false
        return icon == other.icon
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TagViewModel(text=$text, icon=$icon)"
    }
}
