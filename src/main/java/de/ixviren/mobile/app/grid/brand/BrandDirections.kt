/*
 * Builds navigation actions from the brand grid to an entry-point screen, compilation, series and
 * movie detail screens, and two player screens, each as an immutable value holding its arguments.
 * Callers reach the actions only through the companion factory, which fills in defaults and
 * returns the plain NavDirections interface, so the concrete action classes stay private. The
 * navigation framework reads actionId and arguments when navigating. Each arguments read packs the
 * fields into a fresh Bundle under fixed string keys that the destination screens must read back
 * with the same spelling. equals, hashCode and toString compare, hash and print every constructor
 * field.
 */
package de.ixviren.mobile.app.grid.brand

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import java.io.Serializable

/**
 * The private constructor and the absence of members mean this class is never instantiated; it
 * only serves as the namespace for the companion factory below.
 */
class BrandDirections private constructor(
) {
    /**
     * Carries one non-null entry point to the destination registered under action_alsalorFragment.
     */
    private class AlsalorAction(val entryPoint: AlsalorEntryPoint) : NavDirections {
        override val actionId = R.id.action_alsalorFragment

        /**
         * Every arguments getter in this file is a custom getter, so each read rebuilds the Bundle
         * from the current fields rather than caching it.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Parcelable and Serializable checks run against the declared class at the
                // moment arguments is read, so an entry-point type that implements neither fails
                // only when navigation reads the arguments, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putParcelable("entryPoint", this.entryPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putSerializable("entryPoint", this.entryPoint as Serializable)
                } else {
                    // Throwing here aborts building the whole Bundle, so no partial arguments ever
                    // reach the destination.
                    throw UnsupportedOperationException(AlsalorEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass rather than using an is-check means an action is never equal to
            // an instance of any other action class, even one carrying equal field values.
            if (other?.javaClass != javaClass) return false

            other as AlsalorAction

            if (entryPoint != other.entryPoint) return false

            return true
        }

        override fun hashCode(): Int {
            // With a single field, the hash is just the entry point's hash, so two actions with
            // equal entry points share a hash as equals requires.
            var result = entryPoint.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionAlsalorFragment(entryPoint=$entryPoint)"
        }
    }

    /**
     * Opens a compilation detail screen; only the cover and uri are required to be non-null, while
     * the player key may be absent.
     */
    private class CompilationDetailAction(val cover: CompilationCover, val requiresSubscription: Boolean, val requiresRegWallRegistration: Boolean, val mediaPlayerKey: MediaPlayerKey?, val uri: String) : NavDirections {
        override val actionId = R.id.action_compilationDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A cover type that supports neither mechanism throws before any flag or uri is
                // written.
                if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(CompilationCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both flags are always written, so the destination can read them without a
                // presence check; the factory defaults them to false.
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // Unlike the cover, the optional player key has no throwing else branch: if its
                // type were neither Parcelable nor Serializable, the key would simply be left out
                // of the Bundle. A null key is stored as a null value under mediaPlayerKey.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
                // The factory default for uri is the empty string, so this key is always present
                // even when the caller passes no uri.
                result.putString("uri", this.uri)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as CompilationDetailAction

            if (cover != other.cover) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (uri != other.uri) return false

            return true
        }

        /**
         * Combines fields in declaration order with the factor 31, using Boolean hashes of 1231
         * for true and 1237 for false and 0 for a null key. Example: cover hash 1, both flags
         * false, null key and uri "" give 1, then 31·1+1237 = 1268, then 31·1268+1237 = 40545,
         * then 31·40545+0 = 1256895, then 31·1256895+0 = 38963745.
         */
        override fun hashCode(): Int {
            var result = cover.hashCode()
            result = 31 * result + requiresSubscription.hashCode()
            result = 31 * result + requiresRegWallRegistration.hashCode()
            result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
            result = 31 * result + uri.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionCompilationDetailFragment(cover=$cover, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
        }
    }

    /**
     * Opens a series detail screen and carries the most arguments of any action here, including an
     * optional season number and deeplink action string.
     */
    private class FormatSeriesDetailAction(val cover: SeriesCover, val uri: String, val seasonNumber: String?, val requiresSubscription: Boolean, val requiresRegWallRegistration: Boolean, val mediaPlayerKey: MediaPlayerKey?, val ignoreUserState: Boolean, val deeplinkAction: String?) : NavDirections {
        override val actionId = R.id.action_formatSeriesDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The uri is written before the cover, so it is already in the Bundle if the cover
                // check throws, but the exception still discards the Bundle.
                result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(SeriesCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This key uses snake case while every other key in the file is camel case; the
                // destination must read exactly season_number. A null season number is stored as a
                // null value.
                result.putString("season_number", this.seasonNumber)
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
                // ignoreUserState is always written and defaults to false from the factory.
                result.putBoolean("ignoreUserState", this.ignoreUserState)
                // A null deeplink action is stored as a null value under this key, so the key is
                // present even when no deeplink was given.
                result.putString("deeplinkAction", this.deeplinkAction)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as FormatSeriesDetailAction

            if (cover != other.cover) return false
            if (uri != other.uri) return false
            if (seasonNumber != other.seasonNumber) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (ignoreUserState != other.ignoreUserState) return false
            if (deeplinkAction != other.deeplinkAction) return false

            return true
        }

        /**
         * Nullable fields seasonNumber, mediaPlayerKey and deeplinkAction contribute 0 when null,
         * so two actions that differ only by null versus an object hashing to 0 collide, though
         * equals still tells them apart.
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

        override fun toString(): String {
            return "ActionFormatSeriesDetailFragment(cover=$cover, uri=$uri, seasonNumber=$seasonNumber, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey, ignoreUserState=$ignoreUserState, deeplinkAction=$deeplinkAction)"
        }
    }

    /**
     * Opens a player destination; both the player data and the player key are required here, and
     * only the uri is optional.
     */
    private class JoynPlayerAction(val joynPlayerData: JoynPlayerData, val mediaPlayerKey: MediaPlayerKey, val uri: String?) : NavDirections {
        override val actionId = R.id.action_joynPlayer

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    result.putSerializable("joynPlayerData", this.joynPlayerData as Serializable)
                } else {
                    throw UnsupportedOperationException(JoynPlayerData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Because the player key is non-null in this action, an unsupported key type
                // throws, unlike the optional-key branches in the detail actions.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The uri defaults to null in the factory and is then stored as a null string
                // value.
                result.putString("uri", this.uri)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as JoynPlayerAction

            if (joynPlayerData != other.joynPlayerData) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            var result = joynPlayerData.hashCode()
            result = 31 * result + mediaPlayerKey.hashCode()
            // A null uri contributes 0 to the final step, so the result equals 31 times the hash
            // accumulated from the data and key.
            result = 31 * result + (uri?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionJoynPlayer(joynPlayerData=$joynPlayerData, mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
        }
    }

    /**
     * Opens the media player screen with a required key and a uri that defaults to the empty
     * string.
     */
    private class MediaPlayerAction(val mediaPlayerKey: MediaPlayerKey, val uri: String) : NavDirections {
        override val actionId = R.id.action_mediaPlayerFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Writing uri first has no effect on the destination, since Bundle lookups are by
                // key, not by insertion order.
                result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as MediaPlayerAction

            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mediaPlayerKey.hashCode()
            // Example: a key hashing to 5 and the default empty uri, whose String hash is 0, give
            // 31·5+0 = 155.
            result = 31 * result + uri.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMediaPlayerFragment(mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
        }
    }

    /**
     * Opens a movie detail screen; its fields mirror the compilation action except that uri comes
     * second and nothing follows the player key.
     */
    private class MovieDetailAction(val cover: MovieCover, val uri: String, val requiresSubscription: Boolean, val requiresRegWallRegistration: Boolean, val mediaPlayerKey: MediaPlayerKey?) : NavDirections {
        override val actionId = R.id.action_movieDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(MovieCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // As in the other detail actions, a null player key is stored as a null value, and
                // a key type supporting neither mechanism is silently omitted.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as MovieDetailAction

            if (cover != other.cover) return false
            if (uri != other.uri) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false

            return true
        }

        /**
         * Hashes in the same field order that equals compares, so equal actions always produce
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = cover.hashCode()
            result = 31 * result + uri.hashCode()
            result = 31 * result + requiresSubscription.hashCode()
            result = 31 * result + requiresRegWallRegistration.hashCode()
            result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionMovieDetailFragment(cover=$cover, uri=$uri, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey)"
        }
    }

    /**
     * Each factory function wraps its arguments in the matching private action without validation,
     * so any check on content happens only when arguments is read.
     */
    companion object ActionFactory {
        fun createAlsalorAction(entryPoint: AlsalorEntryPoint): NavDirections = AlsalorAction(entryPoint)


        /**
         * Omitted arguments become false for the flags, null for the player key and "" for the
         * uri, so a call with only a cover still yields a complete Bundle.
         */
        fun createCompilationDetailAction(cover: CompilationCover, requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null, uri: String = ""): NavDirections = CompilationDetailAction(cover, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, uri)

        /**
         * Named arguments let callers set only seasonNumber or deeplinkAction and keep every other
         * default.
         */
        fun createFormatSeriesDetailAction(cover: SeriesCover, uri: String = "", seasonNumber: String? = null, requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null, ignoreUserState: Boolean = false, deeplinkAction: String? = null): NavDirections = FormatSeriesDetailAction(cover, uri, seasonNumber, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, ignoreUserState, deeplinkAction)

        /**
         * The player data and key have no defaults, so callers must supply both, while uri
         * defaults to null rather than "".
         */
        fun createJoynPlayerAction(joynPlayerData: JoynPlayerData, mediaPlayerKey: MediaPlayerKey, uri: String? = null): NavDirections = JoynPlayerAction(joynPlayerData, mediaPlayerKey, uri)

        /**
         * The uri defaults to "", unlike the player action above, whose uri defaults to null.
         */
        fun createMediaPlayerAction(mediaPlayerKey: MediaPlayerKey, uri: String = ""): NavDirections = MediaPlayerAction(mediaPlayerKey, uri)

        /**
         * Parameter order differs from the compilation factory, with uri second, so positional
         * calls must follow this order.
         */
        fun createMovieDetailAction(cover: MovieCover, uri: String = "", requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null): NavDirections = MovieDetailAction(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)
    }
}
