/*
 * Builds Jetpack Navigation NavDirections objects for six destinations: compilation, series and
 * movie detail screens, two player screens and an entry-point screen. Callers use only the
 * companion's create functions, which fill in defaults and return a private action class behind
 * the NavDirections interface. Each class pairs a fixed R.id action id with an arguments Bundle
 * that is built again on every read from the values given at construction. The equals, hashCode
 * and toString overrides compare and print by those values, so two directions built from equal
 * inputs are interchangeable.
 */
package de.ixviren.mobile.app.grid.bookmark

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
 * The private constructor means BookmarkActions is never instantiated; all use goes through the
 * companion's functions, which can be called as BookmarkActions.createX or through the companion
 * name factory.
 */
class BookmarkActions private constructor() {
    /**
     * Every function declares NavDirections as its return type, so callers never see the concrete
     * private classes and cannot read their fields back.
     */
    companion object factory {
        /**
         * Only cover is required; calling with just a cover gives a Bundle with
         * requiresSubscription=false, requiresRegWallRegistration=false, a null mediaPlayerKey and
         * uri set to the empty string.
         */
        fun createCompilationDetailAction(
            cover: CompilationCover,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            uri: String = ""
        ): NavDirections = CompilationDetailAction(
            cover,
            requiresSubscription,
            requiresRegWallRegistration,
            mediaPlayerKey,
            uri
        )

        /**
         * Parameter order differs between factories: uri is second here and in the movie factory
         * but last in the compilation factory, so positional calls must follow each signature;
         * named arguments avoid mixing them up.
         */
        fun createFormatSeriesDetailAction(
            cover: SeriesCover,
            uri: String = "",
            seasonNumber: String? = null,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            ignoreUserState: Boolean = false,
            deeplinkAction: String? = null
        ): NavDirections = FormatSeriesDetailAction(cover, uri, seasonNumber, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, ignoreUserState, deeplinkAction)

        /**
         * Unlike the other factories, uri defaults to null rather than "", so the Bundle's "uri"
         * entry then holds null; mediaPlayerKey has no default here.
         */
        fun createJoynPlayerAction(
            joynPlayerData: JoynPlayerData,
            mediaPlayerKey: MediaPlayerKey,
            uri: String? = null
        ): NavDirections = JoynPlayerAction(joynPlayerData, mediaPlayerKey, uri)

        /**
         * Both values end up in the Bundle; uri defaults to the empty string.
         */
        fun createMediaPlayerAction(mediaPlayerKey: MediaPlayerKey, uri: String = ""): NavDirections = MediaPlayerAction(mediaPlayerKey, uri)

        fun createMovieDetailAction(cover: MovieCover, uri: String = "", requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null): NavDirections =
            MovieDetailAction(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)

        /**
         * The Bundle carries only the entry point.
         */
        fun createAlsalorAction(entryPoint: AlsalorEntryPoint): NavDirections = AlsalorAction(entryPoint)
    }

    /**
     * All fields are private vals, so the Bundle and hash always reflect the constructor values.
     */
    private class CompilationDetailAction(
        private val cover: CompilationCover,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?,
        private val uri: String
    ) : NavDirections {
        /**
         * The id comes from the navigation module's R class and is the same for every instance of
         * this class.
         */
        override val actionId: Int = R.id.action_compilationDetailFragment

        /**
         * The getter creates a new Bundle on each access, so changing a returned Bundle has no
         * effect on later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isAssignableFrom tests the declared class, not the runtime object, so the same
                // branch is taken on every call; if CompilationCover implemented neither
                // interface, the exception would surface on the first read of arguments, not at
                // construction.
                if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CompilationCover::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Both flags are always written, so a reader finds an explicit false rather than a
                // missing key.
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean(
                    "requiresRegWallRegistration",
                    this.requiresRegWallRegistration
                )
                // Because mediaPlayerKey is nullable, the nullable cast lets null through and
                // stores null under the key; with neither interface implemented there is no else
                // branch, so the key is left out and nothing is thrown, unlike the cover check
                // above.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
                // Stored as given, including the empty-string default.
                result.putString("uri", this.uri)
                return result
            }

        /**
         * Fields are folded with the multiplier 31 in the same order that equals checks them, and
         * a null key counts as 0; a Boolean contributes 1231 for true and 1237 for false.
         */
        override fun hashCode(): Int {
            var result = this.cover.hashCode()
            result = 31 * result + (this.requiresSubscription.hashCode())
            result = 31 * result + (this.requiresRegWallRegistration.hashCode())
            result = 31 * result + (this.mediaPlayerKey?.hashCode() ?: 0)
            result = 31 * result + (this.uri.hashCode())
            return result
        }

        /**
         * Comparing javaClass means an action of another class never equals this one, even when
         * its fields match; after that check the cast below cannot fail.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CompilationDetailAction

            if (this.cover != other.cover) return false
            if (this.requiresSubscription != other.requiresSubscription) return false
            if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (this.mediaPlayerKey != other.mediaPlayerKey) return false
            if (this.uri != other.uri) return false

            return true
        }

        /**
         * The printed label is not the class name, so log output shows
         * ActionCompilationDetailFragment.
         */
        override fun toString(): String {
            return "ActionCompilationDetailFragment(cover=${this.cover}, requiresSubscription=${this.requiresSubscription}, requiresRegWallRegistration=${this.requiresRegWallRegistration}, mediaPlayerKey=${this.mediaPlayerKey}, uri=${this.uri})"
        }

    }

    /**
     * This is the only action with a season number, an ignoreUserState flag and a deeplinkAction;
     * its Bundle has eight entries.
     */
    private class FormatSeriesDetailAction(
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
                // The position of uri in the Bundle does not matter, because readers look entries
                // up by key.
                result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SeriesCover::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // This key is snake_case while all the others are camelCase; the receiving side
                // must use this exact string, and a null seasonNumber is stored as null.
                result.putString("season_number", this.seasonNumber)
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean(
                    "requiresRegWallRegistration",
                    this.requiresRegWallRegistration
                )
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
                // Always written, so false is explicit.
                result.putBoolean("ignoreUserState", this.ignoreUserState)
                // A null deeplinkAction is stored as a null entry rather than left out.
                result.putString("deeplinkAction", this.deeplinkAction)
                return result
            }

        /**
         * Covers all eight fields in constructor order; seasonNumber, mediaPlayerKey and
         * deeplinkAction each add 0 when null.
         */
        override fun hashCode(): Int {
            var result = this.cover.hashCode()
            result = 31 * result + (this.uri.hashCode())
            result = 31 * result + (this.seasonNumber?.hashCode() ?: 0)
            result = 31 * result + (this.requiresSubscription.hashCode())
            result = 31 * result + (this.requiresRegWallRegistration.hashCode())
            result = 31 * result + (this.mediaPlayerKey?.hashCode() ?: 0)
            result = 31 * result + (this.ignoreUserState.hashCode())
            result = 31 * result + (this.deeplinkAction?.hashCode() ?: 0)
            return result
        }

        /**
         * Field order here matches hashCode, so objects that are equal also have equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FormatSeriesDetailAction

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

        override fun toString(): String {
            return "ActionFormatSeriesDetailFragment(cover=${this.cover}, uri=${this.uri}, seasonNumber=${this.seasonNumber}, requiresSubscription=${this.requiresSubscription}, requiresRegWallRegistration=${this.requiresRegWallRegistration}, mediaPlayerKey=${this.mediaPlayerKey}, ignoreUserState=${this.ignoreUserState}, deeplinkAction=${this.deeplinkAction})"
        }

    }

    /**
     * joynPlayerData and mediaPlayerKey are both non-null here, so both must be present to build
     * the action.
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
                // Same declared-type check as the covers: the branch is fixed, and the exception
                // appears only when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    result.putSerializable("joynPlayerData", this.joynPlayerData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        JoynPlayerData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Because the key is non-null in this class, a type with neither interface reaches
                // an else branch and throws, where the detail actions would quietly leave the key
                // out.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MediaPlayerKey::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // putString accepts the nullable uri, so a missing uri becomes a null entry.
                result.putString("uri", this.uri)
                return result
            }

        /**
         * A null uri adds 0; for example, with hashes 5 and 3 for the two objects and a null uri,
         * the result is (31*5+3)*31+0 = 4898.
         */
        override fun hashCode(): Int {
            var result = this.joynPlayerData.hashCode()
            result = 31 * result + (this.mediaPlayerKey.hashCode())
            result = 31 * result + (this.uri?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as JoynPlayerAction

            if (this.joynPlayerData != other.joynPlayerData) return false
            if (this.mediaPlayerKey != other.mediaPlayerKey) return false
            if (this.uri != other.uri) return false

            return true
        }

        override fun toString(): String {
            return "ActionJoynPlayer(joynPlayerData=${this.joynPlayerData}, mediaPlayerKey=${this.mediaPlayerKey}, uri=${this.uri})"
        }

    }

    /**
     * The simplest player action: a key and a uri, with the key required.
     */
    private class MediaPlayerAction(private val mediaPlayerKey: MediaPlayerKey, private val uri: String) : NavDirections {
        override val actionId: Int = R.id.action_mediaPlayerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The uri is written before the key check, so it is already in the Bundle if that
                // check throws, but the Bundle is not returned in that case.
                result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MediaPlayerKey::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        /**
         * Worked example: with a key hash of 7 and uri "" (hash 0) the result is 31*7+0 = 217;
         * with uri "a" (hash 97) it is 217+97 = 314.
         */
        override fun hashCode(): Int {
            var result = this.mediaPlayerKey.hashCode()
            result = 31 * result + (this.uri.hashCode())
            return result
        }

        /**
         * Two MediaPlayerActions are equal only when both the key and the uri match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MediaPlayerAction

            if (this.mediaPlayerKey != other.mediaPlayerKey) return false
            if (this.uri != other.uri) return false

            return true
        }

        override fun toString(): String {
            return "ActionMediaPlayerFragment(mediaPlayerKey=${this.mediaPlayerKey}, uri=${this.uri})"
        }

    }

    /**
     * Same fields as the compilation action but with uri second and no further flags; the Bundle
     * has five entries at most.
     */
    private class MovieDetailAction(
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
                // The movie cover goes under the same "cover" key as the compilation and series
                // covers, so a destination reads the key the same way whichever cover type it
                // expects.
                result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MovieCover::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean(
                    "requiresRegWallRegistration",
                    this.requiresRegWallRegistration
                )
                // As in the compilation action, a null key is stored as null, and a type with
                // neither interface leaves the key out without throwing.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
                return result
            }

        /**
         * Order is cover, uri, the two flags, then the key, matching equals below.
         */
        override fun hashCode(): Int {
            var result = this.cover.hashCode()
            result = 31 * result + (this.uri.hashCode())
            result = 31 * result + (this.requiresSubscription.hashCode())
            result = 31 * result + (this.requiresRegWallRegistration.hashCode())
            result = 31 * result + (this.mediaPlayerKey?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MovieDetailAction

            if (this.cover != other.cover) return false
            if (this.uri != other.uri) return false
            if (this.requiresSubscription != other.requiresSubscription) return false
            if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (this.mediaPlayerKey != other.mediaPlayerKey) return false

            return true
        }

        override fun toString(): String {
            return "ActionMovieDetailFragment(cover=${this.cover}, uri=${this.uri}, requiresSubscription=${this.requiresSubscription}, requiresRegWallRegistration=${this.requiresRegWallRegistration}, mediaPlayerKey=${this.mediaPlayerKey})"
        }

    }

    /**
     * Wraps a single entry point.
     */
    private class AlsalorAction(private val entryPoint: AlsalorEntryPoint) : NavDirections {
        override val actionId: Int = R.id.action_alsalorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The entry point is non-null, so the else branch throws when AlsalorEntryPoint
                // implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putParcelable("entryPoint", this.entryPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putSerializable("entryPoint", this.entryPoint as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AlsalorEntryPoint::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        /**
         * With only one field, the hash is the entry point's own hash, which keeps it consistent
         * with equals.
         */
        override fun hashCode(): Int {
            return this.entryPoint.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AlsalorAction

            if (this.entryPoint != other.entryPoint) return false

            return true
        }

        /**
         * As with the other actions, the label here is not the class name.
         */
        override fun toString(): String {
            return "ActionAlsalorFragment(entryPoint=${this.entryPoint})"
        }

    }
}
