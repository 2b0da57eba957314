/*
 * Wraps either a literal string (Plain) or a string resource with format args (Resource) as one
 * sealed type, and text() resolves it during composition. Every builder in the companion and in
 * Factory makes one of these two.
 */
package text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Text for the screen, held as a string resource or a plain string until composition resolves it.
 */
sealed interface UiText {
    @Composable
    fun text(): String

    data class Plain(val value: String) : UiText {
        @Composable
        override fun text(): String = value
    }

    class Resource(@StringRes val resId: Int, vararg val args: Any) : UiText {
        @Composable
        override fun text(): String = stringResource(resId, *args)

        /**
         * The args are an array, so equality and hashing go by its contents, not its identity.
         * hashCode mixes resId with the args' content hash to stay consistent with equals.
         */
        override fun equals(other: Any?): Boolean =
            other is Resource && resId == other.resId && args.contentEquals(other.args)

        override fun hashCode(): Int = 31 * resId + args.contentHashCode()
    }

    companion object {
        fun fromResource(@StringRes resId: Int, vararg args: Any): UiText = Resource(resId, *args)

        fun fromString(text: String): UiText = Plain(text)

        fun of(text: String): UiText = Plain(text)

        fun of(@StringRes resId: Int, vararg args: Any): UiText = Resource(resId, *args)

        fun from(value: String): UiText = Plain(value)

        operator fun invoke(text: String): UiText = Plain(text)

        fun resource(@StringRes resId: Int, vararg args: Any): UiText = Resource(resId, *args)

        fun by(@StringRes resId: Int): UiText = Resource(resId)

        fun res(@StringRes resId: Int): UiText = Resource(resId)

        /**
         * JvmName is needed because the String.text extension below compiles to the same JVM
         * signature, text(String).
         */
        @JvmName("textOf")
        fun text(value: String): UiText = Plain(value)

        fun String.text(): UiText = Plain(this)

        val factory: Factory get() = Factory
    }

    object Factory {
        fun text(value: String): UiText = Plain(value)

        fun resource(@StringRes resId: Int, vararg args: Any): UiText = Resource(resId, *args)
    }
}
