/*
 * Builds navigation directions for four destinations: compilation detail, series detail, player
 * and movie detail. Callers use the factory functions in the companion object, which fill in
 * defaults and return a private NavDirections implementation, so the concrete classes never leak
 * out. Each implementation pairs a fixed action resource id with an arguments getter that packs
 * its fields into a new Bundle on every read. The getter picks Parcelable or Serializable storage
 * from the declared type. equals and hashCode cover every field, so two directions built from
 * equal inputs compare equal and hash alike.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import java.io.Serializable

/**
 * Holds no state of its own; callers reach the factories as
 * NavigationActions.createCompilationDetail(...) and so on through the companion object
 * ActionFactory.
 */
class NavigationActions {
    companion object ActionFactory {
        /**
         * The defaults leave both access flags off and set no player key and an empty uri; the
         * empty uri is still written under "uri" rather than left out of the bundle.
         */
        fun createCompilationDetail(cover: CompilationCover, requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null, uri: String = ""): NavDirections {
            return CompilationDetailAction(cover, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, uri)
        }

        /**
         * seasonNumber and deeplinkAction default to null and are then written as null string
         * entries; ignoreUserState defaults to false.
         */
        fun createFormatSeriesDetail(cover: SeriesCover, uri: String = "", seasonNumber: String? = null, requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null, ignoreUserState: Boolean = false, deeplinkAction: String? = null): NavDirections {
            return FormatSeriesDetailAction(cover, uri, seasonNumber, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, ignoreUserState, deeplinkAction)
        }

        /**
         * Unlike the detail factories, the player key is required here and uri defaults to null
         * instead of an empty string.
         */
        fun createJoynPlayer(joynPlayerData: JoynPlayerData, mediaPlayerKey: MediaPlayerKey, uri: String? = null): NavDirections {
            return JoynPlayerAction(joynPlayerData, mediaPlayerKey, uri)
        }

        /**
         * Has the same defaults as createCompilationDetail, but uri comes second in the parameter
         * list, so positional callers must not mix up the two signatures.
         */
        fun createMovieDetail(cover: MovieCover, uri: String = "", requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null): NavDirections {
            return MovieDetailAction(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)
        }
    }

    /**
     * Keeps the arguments as read-only fields; nothing is checked or serialized until arguments is
     * read.
     */
    private class CompilationDetailAction(private val cover: CompilationCover, private val requiresSubscription: Boolean, private val requiresRegWallRegistration: Boolean, private val mediaPlayerKey: MediaPlayerKey?, private val uri: String) : NavDirections {

        /**
         * NavController looks up this action id in the navigation resources when it is handed
         * these directions.
         */
        override val actionId: Int = R.id.action_compilationDetailFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each access, so no caller shares or mutates a cached
                // instance.
                val __result = Bundle()
                // The check runs against the declared CompilationCover class, not the runtime
                // object, so the branch is the same for every call; a subclass that alone adds
                // Parcelable still takes the Serializable or exception path.
                if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    __result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    __result.putSerializable("cover", this.cover as Serializable)
                } else {
                    // This failure shows up only when arguments is read, not when the action is
                    // created.
                    throw UnsupportedOperationException(CompilationCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The destination reads these values back by the same string keys, so renaming a
                // key here needs the matching change where it is read.
                __result.putBoolean("requiresSubscription", this.requiresSubscription)
                __result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // Unlike cover, this has no else branch: if MediaPlayerKey were neither Parcelable
                // nor Serializable, the key would just be absent from the bundle. The nullable
                // cast lets a null key be stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    __result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    __result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }

                __result.putString("uri", this.uri)
                return __result
            }

        /**
         * Compares every constructor field in turn and returns at the first mismatch; the order of
         * the checks affects only speed, not the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is CompilationDetailAction) {
                return false
            }

            if (this.cover != other.cover) {
                return false
            }

            if (this.requiresSubscription != other.requiresSubscription) {
                return false
            }

            if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) {
                return false
            }

            if (this.mediaPlayerKey != other.mediaPlayerKey) {
                return false
            }

            if (this.uri != other.uri) {
                return false
            }

            return true
        }

        /**
         * Folds each field in the same order as equals using the multiplier 31, with Int overflow
         * wrapping silently. With both flags false (Boolean hash 1237), a null key (0), cover hash
         * c and uri hash u, the result is 31^4*c + 31^3*1237 + 31^2*1237 + u.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + this.cover.hashCode()
            result = 31 * result + this.requiresSubscription.hashCode()
            result = 31 * result + this.requiresRegWallRegistration.hashCode()
            result = 31 * result + (this.mediaPlayerKey?.hashCode() ?: 0)
            result = 31 * result + this.uri.hashCode()
            return result
        }

        /**
         * The label prefix differs from the class name, so searches in logs should use
         * ActionCompilationDetailFragment.
         */
        override fun toString(): String {
            return "ActionCompilationDetailFragment(" + "cover=" + this.cover + ", " + "requiresSubscription=" + this.requiresSubscription + ", " + "requiresRegWallRegistration=" + this.requiresRegWallRegistration + ", " + "mediaPlayerKey=" + this.mediaPlayerKey + ", " + "uri=" + this.uri + ")"
        }

    }

    /**
     * Follows the same pattern as CompilationDetailAction, with three extra fields: seasonNumber,
     * ignoreUserState and deeplinkAction.
     */
    private class FormatSeriesDetailAction(private val cover: SeriesCover, private val uri: String, private val seasonNumber: String?, private val requiresSubscription: Boolean, private val requiresRegWallRegistration: Boolean, private val mediaPlayerKey: MediaPlayerKey?, private val ignoreUserState: Boolean, private val deeplinkAction: String?) : NavDirections {

        override val actionId: Int = R.id.action_formatSeriesDetailFragment

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                // The order of entries in a Bundle has no effect, so putting uri first changes
                // nothing for the reader.
                __result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    __result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    __result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(SeriesCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Stored under the snake_case key season_number, unlike the camelCase keys around
                // it; the destination must read that exact spelling.
                __result.putString("season_number", this.seasonNumber)
                __result.putBoolean("requiresSubscription", this.requiresSubscription)
                __result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    __result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    __result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }

                __result.putBoolean("ignoreUserState", this.ignoreUserState)
                // A null deeplinkAction is still stored as a key with a null value, so a
                // containsKey check on the receiving side returns true even then.
                __result.putString("deeplinkAction", this.deeplinkAction)
                return __result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is FormatSeriesDetailAction) {
                return false
            }

            if (this.cover != other.cover) {
                return false
            }

            if (this.uri != other.uri) {
                return false
            }

            if (this.seasonNumber != other.seasonNumber) {
                return false
            }

            if (this.requiresSubscription != other.requiresSubscription) {
                return false
            }

            if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) {
                return false
            }

            if (this.mediaPlayerKey != other.mediaPlayerKey) {
                return false
            }

            if (this.ignoreUserState != other.ignoreUserState) {
                return false
            }

            if (this.deeplinkAction != other.deeplinkAction) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + this.cover.hashCode()
            result = 31 * result + this.uri.hashCode()
            // Null optional fields add 0, the same as a value whose hash is 0, so only equals can
            // tell those two cases apart.
            result = 31 * result + (this.seasonNumber?.hashCode() ?: 0)
            result = 31 * result + this.requiresSubscription.hashCode()
            result = 31 * result + this.requiresRegWallRegistration.hashCode()
            result = 31 * result + (this.mediaPlayerKey?.hashCode() ?: 0)
            result = 31 * result + this.ignoreUserState.hashCode()
            result = 31 * result + (this.deeplinkAction?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionFormatSeriesDetailFragment(" + "cover=" + this.cover + ", " + "uri=" + this.uri + ", " + "seasonNumber=" + this.seasonNumber + ", " + "requiresSubscription=" + this.requiresSubscription + ", " + "requiresRegWallRegistration=" + this.requiresRegWallRegistration + ", " + "mediaPlayerKey=" + this.mediaPlayerKey + ", " + "ignoreUserState=" + this.ignoreUserState + ", " + "deeplinkAction=" + this.deeplinkAction + ")"
        }

    }

    /**
     * The player data and the key are both non-null here, so each must be a Parcelable or
     * Serializable type or reading arguments throws.
     */
    private class JoynPlayerAction(private val joynPlayerData: JoynPlayerData, private val mediaPlayerKey: MediaPlayerKey, private val uri: String?) : NavDirections {

        override val actionId: Int = R.id.action_joynPlayer

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    __result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    __result.putSerializable("joynPlayerData", this.joynPlayerData as Serializable)
                } else {
                    throw UnsupportedOperationException(JoynPlayerData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Here a MediaPlayerKey that is neither Parcelable nor Serializable raises an
                // exception, whereas the detail actions silently leave the key out.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    __result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    __result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A null uri, which is the factory default, is written as a null string entry.
                __result.putString("uri", this.uri)
                return __result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is JoynPlayerAction) {
                return false
            }

            if (this.joynPlayerData != other.joynPlayerData) {
                return false
            }

            if (this.mediaPlayerKey != other.mediaPlayerKey) {
                return false
            }

            if (this.uri != other.uri) {
                return false
            }

            return true
        }

        /**
         * For example, with a null uri the result is 961*d + 31*k, where d and k are the hashes of
         * the player data and the key.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + this.joynPlayerData.hashCode()
            result = 31 * result + this.mediaPlayerKey.hashCode()
            result = 31 * result + (this.uri?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionJoynPlayer(" + "joynPlayerData=" + this.joynPlayerData + ", " + "mediaPlayerKey=" + this.mediaPlayerKey + ", " + "uri=" + this.uri + ")"
        }

    }

    /**
     * Holds the same fields as CompilationDetailAction, but takes uri second in the constructor.
     */
    private class MovieDetailAction(private val cover: MovieCover, private val uri: String, private val requiresSubscription: Boolean, private val requiresRegWallRegistration: Boolean, private val mediaPlayerKey: MediaPlayerKey?) : NavDirections {

        override val actionId: Int = R.id.action_movieDetailFragment

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("uri", this.uri)
                if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    __result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    __result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(MovieCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __result.putBoolean("requiresSubscription", this.requiresSubscription)
                __result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // As in the compilation action there is no else branch, so a key type that fits
                // neither interface is left out without an error.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    __result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    __result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }

                return __result
            }

        /**
         * Checks the fields in constructor order and stops at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is MovieDetailAction) {
                return false
            }

            if (this.cover != other.cover) {
                return false
            }

            if (this.uri != other.uri) {
                return false
            }

            if (this.requiresSubscription != other.requiresSubscription) {
                return false
            }

            if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) {
                return false
            }

            if (this.mediaPlayerKey != other.mediaPlayerKey) {
                return false
            }

            return true
        }

        /**
         * Uses the same 31-multiplier fold as the other actions, following the constructor order,
         * so it stays consistent with equals.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + this.cover.hashCode()
            result = 31 * result + this.uri.hashCode()
            result = 31 * result + this.requiresSubscription.hashCode()
            result = 31 * result + this.requiresRegWallRegistration.hashCode()
            result = 31 * result + (this.mediaPlayerKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionMovieDetailFragment(" + "cover=" + this.cover + ", " + "uri=" + this.uri + ", " + "requiresSubscription=" + this.requiresSubscription + ", " + "requiresRegWallRegistration=" + this.requiresRegWallRegistration + ", " + "mediaPlayerKey=" + this.mediaPlayerKey + ")"
        }

    }

}
