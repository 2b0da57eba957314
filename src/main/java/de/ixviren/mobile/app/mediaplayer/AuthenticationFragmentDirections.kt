/*
 * Builds the navigation action toward the destination identified by
 * R.id.action_authenticationFragment, carrying one AuthenticationArgs value. The companion factory
 * is the only way to create it, because the NavDirections implementation is private. Callers get
 * only actionId and arguments from it, and each read of arguments packs the value into a new
 * Bundle under the key "authFragmentArgs".
 */
package de.ixviren.mobile.app.mediaplayer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import java.io.Serializable

class AuthenticationFragmentDirections {
  companion object {
    fun actionAuthenticationFragment(authFragmentArgs: AuthenticationArgs): NavDirections =
        ActionAuthenticationFragment(authFragmentArgs)
  }

  private class ActionAuthenticationFragment(
    private val authFragmentArgs: AuthenticationArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_authenticationFragment

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // The check looks at the declared class and not the runtime object. Parcelable is chosen
        // when both interfaces apply. If neither applies, the exception comes when arguments is
        // read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
          bundle.putParcelable("authFragmentArgs", this.authFragmentArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
          bundle.putSerializable("authFragmentArgs", this.authFragmentArgs as Serializable)
        } else {
          throw UnsupportedOperationException(AuthenticationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }

    /**
     * Two actions are equal exactly when their args are equal, which keeps equals consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAuthenticationFragment) return false
      if (authFragmentArgs != other.authFragmentArgs) return false
      return true
    }

    override fun hashCode(): Int {
      var result = authFragmentArgs.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionAuthenticationFragment(authFragmentArgs=$authFragmentArgs)"
    }
  }
}
