/*
 * Builds the navigation actions that lead from the genre grid to compilation, series and movie
 * detail screens, two player screens and the alsalor screen. Each private class implements
 * NavDirections by pairing a fixed action id with an arguments Bundle that is rebuilt on every
 * read of the property. Callers outside this class can only reach these classes through the
 * companion's factory functions, which fill in defaults and return the plain NavDirections
 * interface. Object arguments go into the Bundle as Parcelable if their declared type implements
 * it, otherwise as Serializable, and otherwise reading arguments throws. Equality and hashing
 * cover every constructor argument.
 */
package de.ixviren.mobile.app.grid.genre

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
 * Holds no state of its own; everything useful is in the private action classes and the companion
 * factory.
 */
class GenreDirections {

    /**
     * Action to the compilation detail screen, carrying a required cover, two access flags, an
     * optional player key and a uri.
     */
    private class ActionCompilationDetailFragment(
        private val cover: CompilationCover,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?,
        private val uri: String
    ) : NavDirections {

        /**
         * Fixed per class; a NavController resolves this id as an action of the current
         * destination, so it must exist there in the navigation graph.
         */
        override val actionId: Int = R.id.action_compilationDetailFragment

        @Suppress("NestedBlockDepth")
        override val arguments: Bundle
            get() {
            // A fresh Bundle is built on each read, so a caller that changes the returned Bundle
            // does not affect later reads.
            val result = Bundle()
                // The test is on the declared class CompilationCover, not on the runtime object,
                // so the branch taken is the same for every instance. Parcelable is tried first,
                // so a type implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    // Thrown only when arguments is read, for example while navigating, never when
                    // the action is constructed.
                    throw UnsupportedOperationException(CompilationCover::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            // The receiving screen must read these exact key strings, so renaming a key here
            // breaks argument lookup there.
            result.putBoolean("requiresSubscription", this.requiresSubscription)
            result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // The key is nullable, so the cast is to Parcelable? and a null key is stored as a
                // null entry. There is no else branch here, so if MediaPlayerKey implemented
                // neither interface the entry would simply be left out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
            // With the factory default the uri is an empty string, so the key is always present
            // rather than missing.
            result.putString("uri", this.uri)
            return result
        }

        /**
         * The javaClass check means an action of a different class never equals this one even with
         * matching values. Every field is then compared with ==, so cover equality depends on
         * CompilationCover.equals.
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

        /**
         * Folds the fields in the same order as equals using the 31 multiplier, with a null key
         * counting as 0. For example, with a cover hash of 1 and requiresSubscription true
         * (Boolean hash 1231), the second step gives 31*1+1231 = 1262.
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
     * Action to the series detail screen. Only cover and uri are non-null objects; seasonNumber
     * and deeplinkAction are optional strings.
     */
    private class ActionFormatSeriesDetailFragment(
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

        @Suppress("NestedBlockDepth")
        override val arguments: Bundle
            get() {
            val result = Bundle()
            // Bundle entries are looked up by key, so the order of these puts has no effect on the
            // receiver.
            result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(SeriesCover::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            // This key is written in snake case, unlike every other key in this class, and the
            // receiver must use the same spelling. A null seasonNumber is stored as a null string
            // entry.
            result.putString("season_number", this.seasonNumber)
            result.putBoolean("requiresSubscription", this.requiresSubscription)
            result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // Same nullable handling as in the compilation action: null goes in as a null
                // entry, and there is no throwing else branch.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
            result.putBoolean("ignoreUserState", this.ignoreUserState)
            // A null deeplinkAction, the factory default, is stored as a null entry under this
            // key.
            result.putString("deeplinkAction", this.deeplinkAction)
            return result
        }

        /**
         * Compares all eight constructor arguments, so two series actions differing only in
         * ignoreUserState are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as ActionFormatSeriesDetailFragment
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
         * Hashes all eight fields in the order equals checks them, with each nullable field
         * contributing 0 when null.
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
     * Action to the player screen. Here both the player data and the key are required, and the uri
     * is the nullable one.
     */
    private class ActionJoynPlayer(
        private val joynPlayerData: JoynPlayerData,
        private val mediaPlayerKey: MediaPlayerKey,
        private val uri: String?
    ) : NavDirections {

        override val actionId: Int = R.id.action_joynPlayer

        @Suppress("NestedBlockDepth")
        override val arguments: Bundle
            get() {
            val result = Bundle()
                // Uses the same interface preference as elsewhere: Parcelable first, then
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    result.putSerializable("joynPlayerData", this.joynPlayerData as Serializable)
                } else {
                    throw UnsupportedOperationException(JoynPlayerData::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
                // Because this key is non-null, the cast has no ? and a type implementing neither
                // interface throws here, unlike the optional-key actions.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            // With the factory default of null, the uri key is present but holds null.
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

        /**
         * The nullable uri contributes 0 when null, so actions with the same data and key and a
         * null uri share a hash.
         */
        override fun hashCode(): Int {
            var result = joynPlayerData.hashCode()
            result = 31 * result + mediaPlayerKey.hashCode()
            result = 31 * result + (uri?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionJoynPlayer(joynPlayerData=$joynPlayerData, mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
        }
    }

    /**
     * Action to the media player fragment with a required key and a uri that defaults to an empty
     * string.
     */
    private class ActionMediaPlayerFragment(
        private val mediaPlayerKey: MediaPlayerKey,
        private val uri: String
    ) : NavDirections {

        override val actionId: Int = R.id.action_mediaPlayerFragment

        @Suppress("NestedBlockDepth")
        override val arguments: Bundle
            get() {
            val result = Bundle()
            // The uri is put before the key; as elsewhere, the order has no effect on lookup.
            result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    // Reached only if MediaPlayerKey implements neither interface, and only when
                    // arguments is read.
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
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
         * Two-field fold: key hash k and uri hash u give 31*k + u.
         */
        override fun hashCode(): Int {
            var result = mediaPlayerKey.hashCode()
            result = 31 * result + uri.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMediaPlayerFragment(mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
        }
    }

    /**
     * Action to the movie detail screen. It has the same fields as the compilation action but uses
     * a MovieCover and a different action id.
     */
    private class ActionMovieDetailFragment(
        private val cover: MovieCover,
        private val uri: String,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?
    ) : NavDirections {

        override val actionId: Int = R.id.action_movieDetailFragment

        @Suppress("NestedBlockDepth")
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("uri", this.uri)
                // The cover type decides the storage form; a MovieCover implementing neither
                // interface makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(MovieCover::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            result.putBoolean("requiresSubscription", this.requiresSubscription)
            result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // The optional key follows the nullable pattern, with no else branch.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
            return result
        }

        /**
         * All five fields must match; cover equality is decided by MovieCover.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as ActionMovieDetailFragment
            if (cover != other.cover) return false
            if (uri != other.uri) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            return true
        }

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
     * The alsalor entry point is the only argument, so this action's equality and hash reduce to
     * those of entryPoint.
     */
    private class ActionAlsalorFragment(
        private val entryPoint: AlsalorEntryPoint
    ) : NavDirections {

        /**
         * The navigation graph must define this id as an action reachable from the current
         * destination.
         */
        override val actionId: Int = R.id.action_alsalorFragment

        @Suppress("NestedBlockDepth")
        override val arguments: Bundle
            get() {
            val result = Bundle()
                // The entry point is required, so the Parcelable cast has no ? and a missing
                // interface throws below.
                if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putParcelable("entryPoint", this.entryPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putSerializable("entryPoint", this.entryPoint as Serializable)
                } else {
                    throw UnsupportedOperationException(AlsalorEntryPoint::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as ActionAlsalorFragment
            if (entryPoint != other.entryPoint) return false
            return true
        }

        override fun hashCode(): Int {
            var result = entryPoint.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionAlsalorFragment(entryPoint=$entryPoint)"
        }
    }

    /**
     * The action classes are private, so these functions are the only way to create them from
     * outside. Because the companion is named, calls work as GenreDirections.createX or as
     * GenreDirections.ActionFactory.createX, and callers receive only the NavDirections interface.
     */
    companion object ActionFactory {
        /**
         * Only the cover is required; the flags default to false, the key to null and the uri to
         * an empty string.
         */
        fun createCompilationDetailAction(
            cover: CompilationCover,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            uri: String = ""
        ): NavDirections = ActionCompilationDetailFragment(cover, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, uri)

        /**
         * Only the cover is required; uri defaults to an empty string, while seasonNumber,
         * mediaPlayerKey and deeplinkAction default to null and every flag to false.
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
        ): NavDirections = ActionFormatSeriesDetailFragment(cover, uri, seasonNumber, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, ignoreUserState, deeplinkAction)

        /**
         * The data and key have no defaults; only the uri may be left out, and it becomes null.
         */
        fun createJoynPlayerAction(
            joynPlayerData: JoynPlayerData,
            mediaPlayerKey: MediaPlayerKey,
            uri: String? = null
        ): NavDirections = ActionJoynPlayer(joynPlayerData, mediaPlayerKey, uri)

        /**
         * The key is required; leaving out the uri stores an empty string, not null.
         */
        fun createMediaPlayerAction(
            mediaPlayerKey: MediaPlayerKey,
            uri: String = ""
        ): NavDirections = ActionMediaPlayerFragment(mediaPlayerKey, uri)

        /**
         * Only the cover is required; the defaults match those of the compilation action.
         */
        fun createMovieDetailAction(
            cover: MovieCover,
            uri: String = "",
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null
        ): NavDirections = ActionMovieDetailFragment(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)

        /**
         * Has no optional arguments; the entry point is the whole argument set.
         */
        fun createAlsalorAction(entryPoint: AlsalorEntryPoint): NavDirections = ActionAlsalorFragment(entryPoint)
    }
}
