/*
 * Builds the navigation requests for a set of screens, each as a NavDirections object that pairs a
 * fixed action id from R.id with a Bundle of arguments. Callers use only the companion factory
 * functions, which fill in defaults and return private data classes. Each data class rebuilds its
 * Bundle every time arguments is read. Argument types such as covers and player keys are placed as
 * Parcelable or Serializable, whichever the type implements, and some throw when it is neither.
 * The Bundle keys written here must match the keys the destination screens read.
 */
package app.pelvetec

import android.os.Bundle
import android.os.Parcelable
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor means the class is never instantiated, so the companion functions are
 * its only entry points.
 */
class NavigationDirections private constructor() {
  public companion object {
    /**
     * A null productInteractivityId is still written, so the key is present in the Bundle with a
     * null value.
     */
    public fun actionToDalraDexContainer(productInteractivityId: String?): NavDirections =
        ActionToDalraDexContainer(productInteractivityId)

    /**
     * Nothing is checked at construction time; the Parcelable or Serializable check on
     * AuthenticationArgs runs only when arguments is read.
     */
    public fun authenticationFragment(authFragmentArgs: AuthenticationArgs): NavDirections =
        ActionAuthenticationFragment(authFragmentArgs)

    /**
     * Both values may be null and are stored under "path" and "title" whatever their value.
     */
    public fun legacyGenreGridFragment(path: String?, title: String?): NavDirections =
        ActionLegacyGenreGridFragment(path, title)

    /**
     * The items array is held by reference. The returned object's equality compares that array by
     * identity, not by content, as Kotlin data classes do for array properties.
     */
    public fun bookmarkGridFragment(
      title: String?,
      laneType: String?,
      items: Array<Cover>,
      blockId: String,
    ): NavDirections = ActionBookmarkGridFragment(title, laneType, items, blockId)

    /**
     * With only a cover, this yields uri "", both flags false and a null mediaPlayerKey, which is
     * still written under "mediaPlayerKey" as a null value.
     */
    public fun movieDetailFragment(cover: MovieCover, uri: String = "", requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null): NavDirections =
        ActionMovieDetailFragment(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)

    /**
     * The entry point is required, and reading arguments throws if AlsalorEntryPoint is neither
     * Parcelable nor Serializable.
     */
    public fun alsalorFragment(entryPoint: AlsalorEntryPoint): NavDirections =
        ActionAlsalorFragment(entryPoint)

    public fun sportsCompetitionFragment(targetLinkUrl: String): NavDirections =
        ActionSportsCompetitionFragment(targetLinkUrl)

    /**
     * blockId comes first here but last in bookmarkGridFragment, so calls with positional
     * arguments must follow each signature's own order.
     */
    public fun legacyGridFragment(
      blockId: String,
      title: String?,
      laneType: String?,
      items: Array<Cover>,
    ): NavDirections = ActionLegacyGridFragment(blockId, title, laneType, items)

    /**
     * Unlike the detail screens, the player key here is non-null, and a key type that fits neither
     * interface makes arguments throw.
     */
    public fun mediaPlayerFragment(mediaPlayerKey: MediaPlayerKey, uri: String = ""): NavDirections =
        ActionMediaPlayerFragment(mediaPlayerKey, uri)

    /**
     * Named arguments are the practical way to call this, since six of its eight parameters have
     * defaults. seasonNumber ends up under the key "season_number", not "seasonNumber".
     */
    public fun formatSeriesDetailFragment(
      cover: SeriesCover,
      uri: String = "",
      seasonNumber: String? = null,
      requiresSubscription: Boolean = false,
      requiresRegWallRegistration: Boolean = false,
      mediaPlayerKey: MediaPlayerKey? = null,
      ignoreUserState: Boolean = false,
      deeplinkAction: String? = null,
    ): NavDirections =
        ActionFormatSeriesDetailFragment(cover, uri, seasonNumber, requiresSubscription,
        requiresRegWallRegistration, mediaPlayerKey, ignoreUserState, deeplinkAction)

    /**
     * uri is the last parameter here but the second in the movie and series functions, so
     * positional calls differ between them.
     */
    public fun compilationDetailFragment(
      cover: CompilationCover,
      requiresSubscription: Boolean = false,
      requiresRegWallRegistration: Boolean = false,
      mediaPlayerKey: MediaPlayerKey? = null,
      uri: String = "",
    ): NavDirections =
        ActionCompilationDetailFragment(cover, requiresSubscription, requiresRegWallRegistration,
        mediaPlayerKey, uri)

    /**
     * uri defaults to null here rather than to "", and a null uri is written to the Bundle as a
     * null value.
     */
    public fun joynPlayer(
      joynPlayerData: JoynPlayerData,
      mediaPlayerKey: MediaPlayerKey,
      uri: String? = null,
    ): NavDirections = ActionJoynPlayer(joynPlayerData, mediaPlayerKey, uri)
  }

  /**
   * Two instances with the same id compare equal, because this is a data class.
   */
  private data class ActionToDalraDexContainer(
    public val productInteractivityId: String?,
  ) : NavDirections {
    /**
     * Every instance of a given class carries the same actionId; only the arguments differ.
     */
    public override val actionId: Int = R.id.action_toDalraDexContainer

    /**
     * The getter builds a fresh Bundle on each read, so changing a returned Bundle does not affect
     * later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productInteractivityId", this.productInteractivityId)
        return result
      }
  }

  private data class ActionAuthenticationFragment(
    public val authFragmentArgs: AuthenticationArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_authenticationFragment

    /**
     * The annotation silences the warning on casts that can only succeed when the type turns out
     * to implement the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, so the same branch is taken on every call.
        // Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
          result.putParcelable("authFragmentArgs", this.authFragmentArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
          result.putSerializable("authFragmentArgs", this.authFragmentArgs as Serializable)
        } else {
          // The exception surfaces only when arguments is read, for example at navigation time,
          // not when the direction is created.
          throw UnsupportedOperationException(AuthenticationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionLegacyGenreGridFragment(
    public val path: String?,
    public val title: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_legacyGenreGridFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionBookmarkGridFragment(
    public val title: String?,
    public val laneType: String?,
    public val items: Array<Cover>,
    public val blockId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bookmarkGridFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("laneType", this.laneType)
        // The covers are stored as one parcelable array under "items", so the receiving side reads
        // them back as an array of Parcelable.
        result.putParcelableArray("items", this.items as Array<out Parcelable?>)
        result.putString("blockId", this.blockId)
        return result
      }
  }

  private data class ActionMovieDetailFragment(
    public val cover: MovieCover,
    public val uri: String,
    public val requiresSubscription: Boolean,
    public val requiresRegWallRegistration: Boolean,
    public val mediaPlayerKey: MediaPlayerKey?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_movieDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle lookups are by key, so the order of these put calls has no effect on what the
        // destination reads.
        result.putString("uri", this.uri)
        if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
          result.putParcelable("cover", this.cover as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
          result.putSerializable("cover", this.cover as Serializable)
        } else {
          throw UnsupportedOperationException(MovieCover::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are always written, so the destination gets false rather than a missing key
        // when the defaults are used.
        result.putBoolean("requiresSubscription", this.requiresSubscription)
        result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
        // The key is nullable, so the casts keep the null through. There is no throwing else
        // branch here: if MediaPlayerKey fits neither interface, "mediaPlayerKey" is left out of
        // the Bundle.
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
        }
        return result
      }
  }

  private data class ActionAlsalorFragment(
    public val entryPoint: AlsalorEntryPoint,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_alsalorFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // An enum type is Serializable, so it goes to the second branch unless it also implements
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
          result.putParcelable("entryPoint", this.entryPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
          // There is no cast here, so this line compiles only while AlsalorEntryPoint is
          // statically Serializable, for example as an enum.
          result.putSerializable("entryPoint", this.entryPoint)
        } else {
          throw UnsupportedOperationException(AlsalorEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSportsCompetitionFragment(
    public val targetLinkUrl: String,
  ) : NavDirections {
    /**
     * targetLinkUrl is non-null, so this Bundle always holds a string under "targetLinkUrl".
     */
    public override val actionId: Int = R.id.action_sportsCompetitionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("targetLinkUrl", this.targetLinkUrl)
        return result
      }
  }

  private data class ActionLegacyGridFragment(
    public val blockId: String,
    public val title: String?,
    public val laneType: String?,
    public val items: Array<Cover>,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_legacyGridFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // blockId is non-null here, while title and laneType may be written as null values.
        result.putString("blockId", this.blockId)
        result.putString("title", this.title)
        result.putString("laneType", this.laneType)
        result.putParcelableArray("items", this.items as Array<out Parcelable?>)
        return result
      }
  }

  private data class ActionMediaPlayerFragment(
    public val mediaPlayerKey: MediaPlayerKey,
    public val uri: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mediaPlayerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uri", this.uri)
        // Unlike the detail screens, a MediaPlayerKey type that fits neither interface throws
        // here, because the key is required.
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
  }

  private data class ActionFormatSeriesDetailFragment(
    public val cover: SeriesCover,
    public val uri: String,
    public val seasonNumber: String?,
    public val requiresSubscription: Boolean,
    public val requiresRegWallRegistration: Boolean,
    public val mediaPlayerKey: MediaPlayerKey?,
    public val ignoreUserState: Boolean,
    public val deeplinkAction: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_formatSeriesDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uri", this.uri)
        if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
          result.putParcelable("cover", this.cover as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
          result.putSerializable("cover", this.cover as Serializable)
        } else {
          throw UnsupportedOperationException(SeriesCover::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key "season_number" must match what the series screen reads. A null season is stored
        // as a null value.
        result.putString("season_number", this.seasonNumber)
        result.putBoolean("requiresSubscription", this.requiresSubscription)
        result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
        }
        // ignoreUserState is always written, so its default of false reaches the destination
        // explicitly.
        result.putBoolean("ignoreUserState", this.ignoreUserState)
        // deeplinkAction defaults to null and is written even then.
        result.putString("deeplinkAction", this.deeplinkAction)
        return result
      }
  }

  private data class ActionCompilationDetailFragment(
    public val cover: CompilationCover,
    public val requiresSubscription: Boolean,
    public val requiresRegWallRegistration: Boolean,
    public val mediaPlayerKey: MediaPlayerKey?,
    public val uri: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_compilationDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The cover is placed before the flags. As everywhere here, put order does not matter
        // because each value has its own key.
        if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
          result.putParcelable("cover", this.cover as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
          result.putSerializable("cover", this.cover as Serializable)
        } else {
          throw UnsupportedOperationException(CompilationCover::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("requiresSubscription", this.requiresSubscription)
        result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
        }
        // uri is written last but is read by key like every other entry, and its default is an
        // empty string.
        result.putString("uri", this.uri)
        return result
      }
  }

  private data class ActionJoynPlayer(
    public val joynPlayerData: JoynPlayerData,
    public val mediaPlayerKey: MediaPlayerKey,
    public val uri: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_joynPlayer

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both JoynPlayerData and MediaPlayerKey are required, so either type failing the
        // interface check makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
          result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
          result.putSerializable("joynPlayerData", this.joynPlayerData as Serializable)
        } else {
          throw UnsupportedOperationException(JoynPlayerData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This repeats the required-key check from ActionMediaPlayerFragment rather than the
        // lenient nullable form used by the detail screens.
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
        } else {
          throw UnsupportedOperationException(MediaPlayerKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // uri is nullable in this direction only, so the destination may find a null value under
        // "uri".
        result.putString("uri", this.uri)
        return result
      }
  }
}
