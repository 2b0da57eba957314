/*
 * Builds the NavDirections that trigger the openAuthenticationFragment action, carrying one
 * AuthenticationArgs value under the key authFragmentArgs. Callers reach it only through the
 * companion factory, since the constructor and the action class are private. The argument bundle
 * is rebuilt on every read of arguments.
 */
package app.legacy.navigation

import android.os.Bundle
import android.os.Parcelable
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import java.io.Serializable
import androidx.navigation.NavDirections

public class OpenAuthenticationFragmentDirections private constructor() {
    public companion object {
        public fun openAuthenticationFragment(authFragmentArgs: AuthenticationArgs): NavDirections = OpenAuthenticationFragmentAction(authFragmentArgs)
    }

    private class OpenAuthenticationFragmentAction(
        private val authFragmentArgs: AuthenticationArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.openAuthenticationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, so the same branch runs on every read;
                // Parcelable is chosen if both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                    result.putParcelable("authFragmentArgs", this.authFragmentArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                    result.putSerializable("authFragmentArgs", this.authFragmentArgs as Serializable)
                } else {
                    // Thrown when arguments is read, not when the directions are created.
                    throw UnsupportedOperationException(AuthenticationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Two actions are equal when their AuthenticationArgs are equal, which carries over to
         * ChromecastOpenerArgs wrapping them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OpenAuthenticationFragmentAction) return false
            if (this.authFragmentArgs != other.authFragmentArgs) return false
            return true
        }

        override fun hashCode(): Int =
                this.authFragmentArgs.hashCode()

        override fun toString(): String =
                "OpenAuthenticationFragment(authFragmentArgs=${this.authFragmentArgs})"
    }
}
