/*
 * Creates NavDirections values, each pairing a fixed navigation action id with the arguments
 * Bundle for that action. The private constructor leaves the companion's factory functions as the
 * only way to get instances. Actions without arguments reuse ActionOnlyNavDirections. Actions with
 * arguments get a private data class whose arguments getter builds a fresh Bundle on each read,
 * keyed by the property names.
 */
package app.settings.inject

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import java.io.Serializable

internal class SettingsFragmentDirections private constructor() {
  public companion object {
    /**
     * Both keys are always written, so when uri is omitted the "uri" entry holds an empty string
     * rather than being absent.
     */
    public fun actionWebpageFragment(title: String, uri: String = ""): NavDirections =
        ActionWebpageFragment(title, uri)

    public fun actionSettingsAccountFragment(uri: String = ""): NavDirections =
        ActionSettingsAccountFragment(uri)

    /**
     * There is no default here, so the caller must supply the AuthenticationArgs that the
     * arguments getter later packs as Parcelable or Serializable.
     */
    public fun actionAuthenticationFragment(authFragmentArgs: AuthenticationArgs): NavDirections =
        ActionAuthenticationFragment(authFragmentArgs)

    public fun actionAppSettingsFragment(uri: String = ""): NavDirections =
        ActionAppSettingsFragment(uri)

    public fun actionDeviceManagementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceManagementFragment)

    public fun actionBenefitsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_benefitsFragment)

    public fun actionFeedbackFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_feedbackFragment)

    public fun actionSettingsLegalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsLegalFragment)

    public fun actionSettingsHelpAndContactFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsHelpAndContactFragment)

    /**
     * The factory name differs from the class it returns, and the action id used is
     * action_settingsFragment.
     */
    public fun settings(uri: String = ""): NavDirections = ActionSettingsFragment(uri)

    public fun userSettings(uri: String = ""): NavDirections = ActionUserSettingsFragment(uri)

    /**
     * Uses the same action id as actionFeedbackFragment, so both factories lead to the same
     * navigation action.
     */
    public fun customFeedback(): NavDirections = ActionOnlyNavDirections(R.id.action_feedbackFragment)

    /**
     * As a data class, two of these with equal title and uri compare equal and share a hash code.
     */
    private data class ActionWebpageFragment(
      public val title: String,
      public val uri: String,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_webpageFragment

      // Computed on every access, so each caller gets its own Bundle, and changes made to it do
      // not reach later reads.
      public override val arguments: Bundle
        @SuppressLint("ParcelClassLoader")
        get() {
          val result = Bundle()
          result.putString("title", this.title)
          result.putString("uri", this.uri)
          return result
        }
    }

    private data class ActionSettingsAccountFragment(
      public val uri: String,
    ) : NavDirections {
      /**
       * Each instance stores the same constant action id, set once when the instance is
       * constructed.
       */
      public override val actionId: Int = R.id.action_settingsAccountFragment

      public override val arguments: Bundle
        @SuppressLint("ParcelClassLoader")
        get() {
          val result = Bundle()
          result.putString("uri", this.uri)
          return result
        }
    }

    private data class ActionAuthenticationFragment(
      public val authFragmentArgs: AuthenticationArgs,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_authenticationFragment

      public override val arguments: Bundle
        @SuppressLint("ParcelClassLoader")
        get() {
          val result = Bundle()
          // The check runs against the declared type on every read. Parcelable wins when both
          // interfaces apply, and when neither applies, every read of arguments throws
          // UnsupportedOperationException.
          if(Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
            result.putParcelable("authFragmentArgs", this.authFragmentArgs as Parcelable)
          } else if(Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
            result.putSerializable("authFragmentArgs", this.authFragmentArgs as Serializable)
          } else {
            throw UnsupportedOperationException(AuthenticationArgs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    private data class ActionSettingsFragment(
      public val uri: String,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_settingsFragment

      public override val arguments: Bundle
        @SuppressLint("ParcelClassLoader")
        get() {
          val result = Bundle()
          result.putString("uri", this.uri)
          return result
        }
    }

    /**
     * Uses the same single uri key as the other uri-only directions, so only the action id tells
     * them apart.
     */
    private data class ActionUserSettingsFragment(
      public val uri: String,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_userSettingsFragment

      public override val arguments: Bundle
        @SuppressLint("ParcelClassLoader")
        get() {
          val result = Bundle()
          result.putString("uri", this.uri)
          return result
        }
    }

    private data class ActionAppSettingsFragment(
      public val uri: String,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_appSettingsFragment

      public override val arguments: Bundle
        @SuppressLint("ParcelClassLoader")
        get() {
          val result = Bundle()
          result.putString("uri", this.uri)
          return result
        }
    }
  }
}
