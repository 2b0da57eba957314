/*
 * Builds the navigation directions for five actions that start from the compilation screen. Each
 * private data class pairs a fixed action id with its own argument fields. Its arguments getter
 * packs those fields into a Bundle under string keys, choosing putParcelable or putSerializable by
 * checking at runtime which interface the argument's class implements. Callers reach these classes
 * only through the companion factories, which return the plain NavDirections interface and fill in
 * defaults. Instances are immutable and share no state, and a new Bundle is built on every read of
 * arguments.
 */
package de.ixviren.mobile.app.detail.compilation

import android.os.Bundle
import android.os.Parcelable
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.MoreInfoDecorator
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Holds no state of its own; every entry point is a factory in the companion object.
 */
class CompilationFragmentDirections {
  /**
   * Direction to the compilation detail action, carrying the cover, two boolean gating flags, an
   * optional player key and a uri; it is the only class here whose player key may be null.
   */
  private data class ActionCompilationDetailFragment(
    private val cover: CompilationCover,
    private val requiresSubscription: Boolean,
    private val requiresRegWallRegistration: Boolean,
    private val mediaPlayerKey: MediaPlayerKey?,
    private val uri: String
  ) : NavDirections {
    /**
     * Fixed per class, so every instance of this type triggers the same navigation action
     * regardless of its arguments.
     */
    override val actionId: Int = R.id.action_compilationDetailFragment

    /**
     * The casts below run only after the isAssignableFrom check has shown at runtime that the
     * class implements that interface, which the static type check cannot see; the suppression
     * silences that warning.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is made on each read, so changing a returned Bundle does not alter what the
        // next read returns.
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
          result.putParcelable("cover", this.cover as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
          result.putSerializable("cover", this.cover as Serializable)
        } else {
          // Thrown when arguments is read, not when the direction is built, so a bad argument type
          // only fails at navigation time.
          throw UnsupportedOperationException(CompilationCover::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("requiresSubscription", this.requiresSubscription)
        result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
        // Unlike the other argument checks, this one has no else branch, so no exception is raised
        // here; the nullable casts let a null key pass and be stored as null under
        // "mediaPlayerKey".
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
        }
        // Always written; the factory default makes it an empty string rather than null.
        result.putString("uri", this.uri)
        return result
      }

    /**
     * The javaClass check makes an object of any other class unequal even if it holds the same
     * field values; the remaining checks stop at the first differing field.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionCompilationDetailFragment

      if (cover != other.cover) return false
      if (requiresSubscription != other.requiresSubscription) return false
      if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
      if (mediaPlayerKey != other.mediaPlayerKey) return false
      if (uri != other.uri) return false

      return true
    }

    override fun hashCode(): Int {
      // Combines fields as result = 31 * result + fieldHash, in declaration order; a Boolean
      // hashes to 1231 when true and 1237 when false.
      var result = cover.hashCode()
      result = 31 * result + requiresSubscription.hashCode()
      result = 31 * result + requiresRegWallRegistration.hashCode()
      // A null key contributes 0, matching equals, which treats two null keys as equal.
      result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
      result = 31 * result + uri.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCompilationDetailFragment(cover=$cover, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
  }

  /**
   * Direction to the media player action; here the player key is required, so a type that is
   * neither Parcelable nor Serializable throws.
   */
  private data class ActionMediaPlayerFragment(
    private val mediaPlayerKey: MediaPlayerKey,
    private val uri: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediaPlayerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Putting uri before the key has no effect on lookups, since Bundle entries are read by
        // key, not position.
        result.putString("uri", this.uri)
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
        } else {
          throw UnsupportedOperationException(MediaPlayerKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionMediaPlayerFragment

      if (mediaPlayerKey != other.mediaPlayerKey) return false
      if (uri != other.uri) return false

      return true
    }

    /**
     * For example, a key hash of 2 and a uri hash of 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
      var result = mediaPlayerKey.hashCode()
      result = 31 * result + uri.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMediaPlayerFragment(mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
  }

  /**
   * Single-argument direction; the Bundle key is the property name "moreDecoratorKey", not the
   * type name.
   */
  private data class ActionMoreInfoFragment(
    private val moreDecoratorKey: MoreInfoDecorator
  ) : NavDirections {
    override val actionId: Int = R.id.action_moreInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MoreInfoDecorator::class.java)) {
          result.putParcelable("moreDecoratorKey", this.moreDecoratorKey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MoreInfoDecorator::class.java)) {
          result.putSerializable("moreDecoratorKey", this.moreDecoratorKey as Serializable)
        } else {
          throw UnsupportedOperationException(MoreInfoDecorator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionMoreInfoFragment

      if (moreDecoratorKey != other.moreDecoratorKey) return false

      return true
    }

    /**
     * Only one field takes part in equals, so its hash alone keeps equal objects hashing equally.
     */
    override fun hashCode(): Int {
      return moreDecoratorKey.hashCode()
    }

    override fun toString(): String =
        "ActionMoreInfoFragment(moreDecoratorKey=$moreDecoratorKey)"
  }

  /**
   * Single-argument direction whose argument is stored under "authFragmentArgs".
   */
  private data class ActionAuthenticationFragment(
    private val authFragmentArgs: AuthenticationArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_authenticationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
          result.putParcelable("authFragmentArgs", this.authFragmentArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
          result.putSerializable("authFragmentArgs", this.authFragmentArgs as Serializable)
        } else {
          throw UnsupportedOperationException(AuthenticationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionAuthenticationFragment

      if (authFragmentArgs != other.authFragmentArgs) return false

      return true
    }

    override fun hashCode(): Int {
      return authFragmentArgs.hashCode()
    }

    override fun toString(): String =
        "ActionAuthenticationFragment(authFragmentArgs=$authFragmentArgs)"
  }

  /**
   * Direction to the player action carrying two required objects and a uri that, unlike the other
   * uri fields here, may be null.
   */
  private data class ActionJoynPlayer(
    private val joynPlayerData: JoynPlayerData,
    private val mediaPlayerKey: MediaPlayerKey,
    private val uri: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_joynPlayer

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
          result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
          result.putSerializable("joynPlayerData", this.joynPlayerData as Serializable)
        } else {
          // Throwing here stops the getter before the player key is added, so no partial Bundle is
          // returned.
          throw UnsupportedOperationException(JoynPlayerData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
        } else {
          throw UnsupportedOperationException(MediaPlayerKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts null, so a null uri is stored as a null entry under "uri" rather than
        // being left out.
        result.putString("uri", this.uri)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionJoynPlayer

      if (joynPlayerData != other.joynPlayerData) return false
      if (mediaPlayerKey != other.mediaPlayerKey) return false
      if (uri != other.uri) return false

      return true
    }

    override fun hashCode(): Int {
      var result = joynPlayerData.hashCode()
      result = 31 * result + mediaPlayerKey.hashCode()
      // A null uri contributes 0, consistent with equals treating two null uris as equal.
      result = 31 * result + (uri?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionJoynPlayer(joynPlayerData=$joynPlayerData, mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
  }

  /**
   * Factories expose only NavDirections, so the private classes never leak to callers; the
   * defaults are applied here, not in the classes.
   */
  companion object {
    /**
     * Only cover is required; the flags default to false, the key to null and the uri to an empty
     * string.
     */
    fun actionCompilationDetailFragment(
      cover: CompilationCover,
      requiresSubscription: Boolean = false,
      requiresRegWallRegistration: Boolean = false,
      mediaPlayerKey: MediaPlayerKey? = null,
      uri: String = ""
    ): NavDirections = ActionCompilationDetailFragment(cover,
        requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, uri)

    /**
     * The key has no default and must be supplied; the uri defaults to an empty string.
     */
    fun actionMediaPlayerFragment(mediaPlayerKey: MediaPlayerKey, uri: String = ""): NavDirections =
        ActionMediaPlayerFragment(mediaPlayerKey, uri)

    /**
     * No defaults; the decorator must always be supplied.
     */
    fun actionMoreInfoFragment(moreDecoratorKey: MoreInfoDecorator): NavDirections =
        ActionMoreInfoFragment(moreDecoratorKey)

    /**
     * No defaults; the authentication arguments must always be supplied.
     */
    fun actionAuthenticationFragment(authFragmentArgs: AuthenticationArgs): NavDirections =
        ActionAuthenticationFragment(authFragmentArgs)

    /**
     * The uri defaults to null here, not to an empty string as in the other factories.
     */
    fun actionJoynPlayer(
      joynPlayerData: JoynPlayerData,
      mediaPlayerKey: MediaPlayerKey,
      uri: String? = null
    ): NavDirections = ActionJoynPlayer(joynPlayerData, mediaPlayerKey, uri)
  }
}
