/*
 * Builds NavDirections values, each pairing one navigation action id from R with a Bundle of
 * arguments for that action's destination. Callers reach them only through the companion's factory
 * functions, because the action classes are private, so the Bundle key names exist only in this
 * file. Each class keeps its constructor values and builds a new Bundle every time arguments is
 * read. Each also defines equals, hashCode and toString over the same fields, so two directions
 * built from equal inputs compare equal. Object-typed arguments go in as Parcelable or
 * Serializable, depending on what their declared class implements.
 */
package de.ixviren.mobile.app.detail.series.format

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.MoreInfoDecorator
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import java.io.Serializable

/**
 * Holds no state of its own; it only scopes the private action classes and the factories in its
 * companion object.
 */
class SeriesFormatDirections {
  /**
   * Takes three string arguments; assetTitle may be null and is then stored as a null string under
   * its key.
   */
  private class SportTypeDetailFragmentAction(
    private val targetLinkUrl: String,
    private val assetId: String,
    private val assetTitle: String?
  ) : NavDirections {
    /**
     * The id comes from the imported R class, so it must exist in that package's resources for the
     * action to resolve.
     */
    override val actionId: Int = R.id.action_sportTypeDetailFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so a caller that changes the returned Bundle does
        // not affect later reads or this object.
        val result = Bundle()
        result.putString("targetLinkUrl", this.targetLinkUrl)
        result.putString("assetId", this.assetId)
        result.putString("assetTitle", this.assetTitle)
        return result
      }

    /**
     * Compares every field, including the nullable assetTitle, so two actions with a null and a
     * non-null title are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SportTypeDetailFragmentAction) return false
      if (this.targetLinkUrl != other.targetLinkUrl) return false
      if (this.assetId != other.assetId) return false
      if (this.assetTitle != other.assetTitle) return false
      return true
    }

    /**
     * Folds the field hashes in with the multiplier 31, in constructor order. A null assetTitle
     * adds 0, so the result is then 31 * (31 * targetLinkUrl.hashCode() + assetId.hashCode()).
     */
    override fun hashCode(): Int {
      var result = targetLinkUrl.hashCode()
      result = 31 * result + assetId.hashCode()
      result = 31 * result + (assetTitle?.hashCode() ?: 0)
      return result
    }

    /**
     * Labels the object with the action name, not the class name.
     */
    override fun toString(): String =
        "ActionSportTypeDetailFragment(targetLinkUrl=$targetLinkUrl, assetId=$assetId, assetTitle=$assetTitle)"
  }

  private class EditorialPageFragmentAction(
    private val pageArgs: EditorialPageArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_editorialPageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class EditorialPageArgs, not on the runtime object, so
        // the same branch is taken on every read. Parcelable is tested first, so a type
        // implementing both goes in as Parcelable, and the cast after a passing check cannot fail.
        if (Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
          result.putParcelable("pageArgs", this.pageArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
          result.putSerializable("pageArgs", this.pageArgs as Serializable)
        } else {
          // Thrown from the getter, so a type that is neither Parcelable nor Serializable fails
          // only when arguments is first read, not when the action is built.
          throw UnsupportedOperationException(EditorialPageArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditorialPageFragmentAction) return false
      if (this.pageArgs != other.pageArgs) return false
      return true
    }

    /**
     * Equality and hash rest only on pageArgs, so they follow however EditorialPageArgs defines
     * its own equals and hashCode.
     */
    override fun hashCode(): Int = pageArgs.hashCode()

    override fun toString(): String = "ActionEditorialPageFragment(pageArgs=$pageArgs)"
  }

  /**
   * Only cover is required; the two flags, the optional player key and the uri fall back to the
   * defaults in actionCompilationDetailFragment.
   */
  private class CompilationDetailFragmentAction(
    private val cover: CompilationCover,
    private val requiresSubscription: Boolean,
    private val requiresRegWallRegistration: Boolean,
    private val mediaPlayerKey: MediaPlayerKey?,
    private val uri: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_compilationDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
          result.putParcelable("cover", this.cover as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
          result.putSerializable("cover", this.cover as Serializable)
        } else {
          throw UnsupportedOperationException(CompilationCover::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both booleans are always written, so the destination finds both keys even when they hold
        // the default false.
        result.putBoolean("requiresSubscription", this.requiresSubscription)
        result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
        // Unlike the cover, this block has no else branch. If MediaPlayerKey were neither
        // Parcelable nor Serializable, the key would be left out of the Bundle instead of
        // throwing.
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          // The nullable cast lets a null key through; the Bundle then holds a mediaPlayerKey
          // entry with a null value.
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
        }
        // When the factory default is used, uri is the empty string, not null.
        result.putString("uri", this.uri)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CompilationDetailFragmentAction) return false
      if (this.cover != other.cover) return false
      if (this.requiresSubscription != other.requiresSubscription) return false
      if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) return false
      if (this.mediaPlayerKey != other.mediaPlayerKey) return false
      if (this.uri != other.uri) return false
      return true
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so flipping either flag changes the
     * hash. A null mediaPlayerKey adds 0 at its step before uri is folded in.
     */
    override fun hashCode(): Int {
      var result = cover.hashCode()
      result = 31 * result + requiresSubscription.hashCode()
      result = 31 * result + requiresRegWallRegistration.hashCode()
      result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
      result = 31 * result + uri.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCompilationDetailFragment(cover=$cover, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
  }

  /**
   * Carries the most arguments of the actions here, though only cover is required by its factory.
   */
  private class FormatSeriesDetailFragmentAction(
    private val cover: SeriesCover,
    private val uri: String,
    private val seasonNumber: String?,
    private val requiresSubscription: Boolean,
    private val requiresRegWallRegistration: Boolean,
    private val mediaPlayerKey: MediaPlayerKey?,
    private val ignoreUserState: Boolean,
    private val deeplinkAction: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_formatSeriesDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Readers look values up by name, so key order does not matter; uri is written first here
        // but last in the compilation action.
        result.putString("uri", this.uri)
        if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
          result.putParcelable("cover", this.cover as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
          result.putSerializable("cover", this.cover as Serializable)
        } else {
          throw UnsupportedOperationException(SeriesCover::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is season_number, not seasonNumber as the field is named, so the destination
        // must read that exact name. A null season is stored as a null string.
        result.putString("season_number", this.seasonNumber)
        result.putBoolean("requiresSubscription", this.requiresSubscription)
        result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
        }
        // ignoreUserState is always written. deeplinkAction, written next, stays null unless the
        // caller passes one.
        result.putBoolean("ignoreUserState", this.ignoreUserState)
        result.putString("deeplinkAction", this.deeplinkAction)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FormatSeriesDetailFragmentAction) return false
      if (this.cover != other.cover) return false
      if (this.uri != other.uri) return false
      if (this.seasonNumber != other.seasonNumber) return false
      if (this.requiresSubscription != other.requiresSubscription) return false
      if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) return false
      if (this.mediaPlayerKey != other.mediaPlayerKey) return false
      if (this.ignoreUserState != other.ignoreUserState) return false
      if (this.deeplinkAction != other.deeplinkAction) return false
      return true
    }

    /**
     * Follows the same order as equals and the constructor: cover, uri, seasonNumber, the two
     * flags, mediaPlayerKey, ignoreUserState, deeplinkAction. Each nullable field contributes 0
     * when null.
     */
    override fun hashCode(): Int {
      var result = cover.hashCode()
      result = 31 * result + uri.hashCode()
      result = 31 * result + (seasonNumber?.hashCode() ?: 0)
      result = 31 * result + requiresSubscription.hashCode()
      result = 31 * result + requiresRegWallRegistration.hashCode()
      result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
      result = 31 * result + ignoreUserState.hashCode()
      result = 31 * result + (deeplinkAction?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionFormatSeriesDetailFragment(cover=$cover, uri=$uri, seasonNumber=$seasonNumber, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey, ignoreUserState=$ignoreUserState, deeplinkAction=$deeplinkAction)"
  }

  /**
   * Takes the same arguments as the compilation action, but with a MovieCover and in a different
   * order; here uri is written before cover.
   */
  private class MovieDetailFragmentAction(
    private val cover: MovieCover,
    private val uri: String,
    private val requiresSubscription: Boolean,
    private val requiresRegWallRegistration: Boolean,
    private val mediaPlayerKey: MediaPlayerKey?
  ) : NavDirections {
    override val actionId: Int = R.id.action_movieDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uri", this.uri)
        if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
          result.putParcelable("cover", this.cover as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
          result.putSerializable("cover", this.cover as Serializable)
        } else {
          throw UnsupportedOperationException(MovieCover::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("requiresSubscription", this.requiresSubscription)
        result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
        // As in the other detail actions, a MediaPlayerKey type that is neither Parcelable nor
        // Serializable leaves this key out rather than throwing.
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MovieDetailFragmentAction) return false
      if (this.cover != other.cover) return false
      if (this.uri != other.uri) return false
      if (this.requiresSubscription != other.requiresSubscription) return false
      if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) return false
      if (this.mediaPlayerKey != other.mediaPlayerKey) return false
      return true
    }

    /**
     * With the default empty uri, uri.hashCode() is 0, so the second step yields exactly 31 *
     * cover.hashCode().
     */
    override fun hashCode(): Int {
      var result = cover.hashCode()
      result = 31 * result + uri.hashCode()
      result = 31 * result + requiresSubscription.hashCode()
      result = 31 * result + requiresRegWallRegistration.hashCode()
      result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionMovieDetailFragment(cover=$cover, uri=$uri, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey)"
  }

  /**
   * Alsalor destination with a single required entry point.
   */
  private class AlsalorFragmentAction(
    private val entryPoint: AlsalorEntryPoint
  ) : NavDirections {
    override val actionId: Int = R.id.action_alsalorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable choice as the other actions, checked on the
        // declared AlsalorEntryPoint class.
        if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
          result.putParcelable("entryPoint", this.entryPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
          result.putSerializable("entryPoint", this.entryPoint as Serializable)
        } else {
          throw UnsupportedOperationException(AlsalorEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AlsalorFragmentAction) return false
      if (this.entryPoint != other.entryPoint) return false
      return true
    }

    override fun hashCode(): Int = entryPoint.hashCode()

    override fun toString(): String = "ActionAlsalorFragment(entryPoint=$entryPoint)"
  }

  /**
   * Unlike the detail actions, mediaPlayerKey is required here and only uri is optional.
   */
  private class JoynPlayerAction(
    private val joynPlayerData: JoynPlayerData,
    private val mediaPlayerKey: MediaPlayerKey,
    private val uri: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_joynPlayer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
          result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
          result.putSerializable("joynPlayerData", this.joynPlayerData as Serializable)
        } else {
          throw UnsupportedOperationException(JoynPlayerData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Because the key is non-null here, this block throws in its else branch, like the
        // joynPlayerData block, instead of leaving the key out as the detail actions do.
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
        } else {
          throw UnsupportedOperationException(MediaPlayerKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // In actionJoynPlayer, uri defaults to null, whereas the other factories default it to the
        // empty string; a null is stored as a null string.
        result.putString("uri", this.uri)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JoynPlayerAction) return false
      if (this.joynPlayerData != other.joynPlayerData) return false
      if (this.mediaPlayerKey != other.mediaPlayerKey) return false
      if (this.uri != other.uri) return false
      return true
    }

    /**
     * A null uri adds 0, and so does an empty one, since the empty string's hash is 0. The two
     * cases therefore share a hash, yet equals still tells them apart.
     */
    override fun hashCode(): Int {
      var result = joynPlayerData.hashCode()
      result = 31 * result + mediaPlayerKey.hashCode()
      result = 31 * result + (uri?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionJoynPlayer(joynPlayerData=$joynPlayerData, mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
  }

  /**
   * Takes a required player key and a uri that defaults to the empty string in its factory.
   */
  private class MediaPlayerFragmentAction(
    private val mediaPlayerKey: MediaPlayerKey,
    private val uri: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediaPlayerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The uri goes in before the key is checked, but if the key check throws, the partly
        // filled Bundle is never returned.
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
      if (other !is MediaPlayerFragmentAction) return false
      if (this.mediaPlayerKey != other.mediaPlayerKey) return false
      if (this.uri != other.uri) return false
      return true
    }

    /**
     * For example, with the default empty uri the result is 31 * mediaPlayerKey.hashCode() + 0.
     */
    override fun hashCode(): Int {
      var result = mediaPlayerKey.hashCode()
      result = 31 * result + uri.hashCode()
      return result
    }

    override fun toString(): String = "ActionMediaPlayerFragment(mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
  }

  /**
   * The field and Bundle key are both moreDecoratorKey, while the type is MoreInfoDecorator; the
   * destination must read it under moreDecoratorKey.
   */
  private class MoreInfoFragmentAction(
    private val moreDecoratorKey: MoreInfoDecorator
  ) : NavDirections {
    override val actionId: Int = R.id.action_moreInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A MoreInfoDecorator that is neither Parcelable nor Serializable makes arguments throw on
        // read.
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
      if (other !is MoreInfoFragmentAction) return false
      if (this.moreDecoratorKey != other.moreDecoratorKey) return false
      return true
    }

    override fun hashCode(): Int = moreDecoratorKey.hashCode()

    override fun toString(): String = "ActionMoreInfoFragment(moreDecoratorKey=$moreDecoratorKey)"
  }

  /**
   * Stores AuthenticationArgs under the key authFragmentArgs.
   */
  private class AuthenticationFragmentAction(
    private val authFragmentArgs: AuthenticationArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_authenticationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // As with the other single-object actions, a type that is neither Parcelable nor
        // Serializable throws when arguments is read.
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
      if (other !is AuthenticationFragmentAction) return false
      if (this.authFragmentArgs != other.authFragmentArgs) return false
      return true
    }

    override fun hashCode(): Int = authFragmentArgs.hashCode()

    override fun toString(): String = "ActionAuthenticationFragment(authFragmentArgs=$authFragmentArgs)"
  }

  /**
   * Provides one factory function per action. Each returns the plain NavDirections interface, so
   * callers cannot reach the fields and compare directions only through equals.
   */
  companion object {
    /**
     * Has no defaults: all three values must be given, though assetTitle may be null.
     */
    fun actionSportTypeDetailFragment(
      targetLinkUrl: String,
      assetId: String,
      assetTitle: String?
    ): NavDirections = SportTypeDetailFragmentAction(targetLinkUrl, assetId, assetTitle)

    fun actionEditorialPageFragment(pageArgs: EditorialPageArgs): NavDirections =
        EditorialPageFragmentAction(pageArgs)

    /**
     * With only a cover passed, both flags are false, the player key is null and uri is empty, and
     * all of these are still written into the Bundle.
     */
    fun actionCompilationDetailFragment(
      cover: CompilationCover,
      requiresSubscription: Boolean = false,
      requiresRegWallRegistration: Boolean = false,
      mediaPlayerKey: MediaPlayerKey? = null,
      uri: String = ""
    ): NavDirections = CompilationDetailFragmentAction(cover, requiresSubscription,
        requiresRegWallRegistration, mediaPlayerKey, uri)

    /**
     * Named arguments let callers skip defaults. For example,
     * actionFormatSeriesDetailFragment(cover, seasonNumber = "2") keeps uri empty and the flags
     * false, and puts "2" under season_number.
     */
    fun actionFormatSeriesDetailFragment(
      cover: SeriesCover,
      uri: String = "",
      seasonNumber: String? = null,
      requiresSubscription: Boolean = false,
      requiresRegWallRegistration: Boolean = false,
      mediaPlayerKey: MediaPlayerKey? = null,
      ignoreUserState: Boolean = false,
      deeplinkAction: String? = null
    ): NavDirections = FormatSeriesDetailFragmentAction(cover, uri, seasonNumber,
        requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, ignoreUserState,
        deeplinkAction)

    /**
     * Uses the same defaults as the compilation factory, but with uri as the second parameter.
     */
    fun actionMovieDetailFragment(
      cover: MovieCover,
      uri: String = "",
      requiresSubscription: Boolean = false,
      requiresRegWallRegistration: Boolean = false,
      mediaPlayerKey: MediaPlayerKey? = null
    ): NavDirections = MovieDetailFragmentAction(cover, uri, requiresSubscription,
        requiresRegWallRegistration, mediaPlayerKey)

    /**
     * The entry point is required and has no default.
     */
    fun actionAlsalorFragment(entryPoint: AlsalorEntryPoint): NavDirections =
        AlsalorFragmentAction(entryPoint)

    /**
     * This is the only factory whose uri defaults to null rather than the empty string.
     */
    fun actionJoynPlayer(
      joynPlayerData: JoynPlayerData,
      mediaPlayerKey: MediaPlayerKey,
      uri: String? = null
    ): NavDirections = JoynPlayerAction(joynPlayerData, mediaPlayerKey, uri)

    /**
     * mediaPlayerKey is required; uri defaults to the empty string.
     */
    fun actionMediaPlayerFragment(mediaPlayerKey: MediaPlayerKey, uri: String = ""): NavDirections =
        MediaPlayerFragmentAction(mediaPlayerKey, uri)

    /**
     * The decorator is required and has no default.
     */
    fun actionMoreInfoFragment(moreDecoratorKey: MoreInfoDecorator): NavDirections =
        MoreInfoFragmentAction(moreDecoratorKey)

    /**
     * The authentication arguments are required and have no default.
     */
    fun actionAuthenticationFragment(authFragmentArgs: AuthenticationArgs): NavDirections =
        AuthenticationFragmentAction(authFragmentArgs)
  }
}
