/*
 * Builds the navigation actions that a movie detail screen can fire, each wrapped as a
 * NavDirections with a fixed action id and an argument Bundle. Callers use only the companion
 * factories, which fill in defaults and return one of the private Action classes. Each Action
 * class keeps its inputs and builds a fresh Bundle every time arguments is read. It chooses
 * putParcelable or putSerializable by checking the declared argument type at runtime. Two actions
 * with equal fields compare and hash as equal, so they behave as values.
 */
package de.ixviren.mobile.app.detail.movie

import android.os.Bundle
import android.os.Parcelable
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.MoreInfoDecorator
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Holds no state, and every entry point lives in the companion, so callers write
 * MovieDetailFragmentDirections.movieDetailFragment(cover) without making an instance.
 */
class MovieDetailFragmentDirections {
    /**
     * Each factory returns the NavDirections interface and hides the private Action class, so
     * callers can neither build an Action directly nor read its fields.
     */
    companion object {
        /**
         * Wraps the arguments in a single-field action. The args object must be Parcelable or
         * Serializable, or reading arguments later throws.
         */
        fun authenticationFragment(authFragmentArgs: AuthenticationArgs): NavDirections =
            ActionAuthenticationFragment(authFragmentArgs)

        /**
         * Unlike the movie and series factories, uri is the last parameter here, so positional
         * calls must follow this order. With only a cover given, both flags are false, the key is
         * null and uri is an empty string.
         */
        fun compilationDetailFragment(
            cover: CompilationCover,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            uri: String = "",
        ): NavDirections = ActionCompilationDetailFragment(
            cover, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, uri,
        )

        /**
         * seasonNumber and deeplinkAction default to null and are still written to the Bundle, so
         * the target finds those keys present with a null value.
         */
        fun formatSeriesDetailFragment(
            cover: SeriesCover,
            uri: String = "",
            seasonNumber: String? = null,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            ignoreUserState: Boolean = false,
            deeplinkAction: String? = null,
        ): NavDirections = ActionFormatSeriesDetailFragment(
            cover, uri, seasonNumber, requiresSubscription, requiresRegWallRegistration,
            mediaPlayerKey, ignoreUserState, deeplinkAction,
        )

        /**
         * The only factory whose uri defaults to null rather than to a string, and one of the two
         * whose mediaPlayerKey is required.
         */
        fun joynPlayer(
            joynPlayerData: JoynPlayerData,
            mediaPlayerKey: MediaPlayerKey,
            uri: String? = null,
        ): NavDirections = ActionJoynPlayer(joynPlayerData, mediaPlayerKey, uri)

        /**
         * mediaPlayerKey is required here, and ActionMediaPlayerFragment throws when arguments is
         * read if the key's declared type is neither Parcelable nor Serializable.
         */
        fun mediaPlayerFragment(mediaPlayerKey: MediaPlayerKey, uri: String = ""): NavDirections =
            ActionMediaPlayerFragment(mediaPlayerKey, uri)

        /**
         * The parameter name moreDecoratorKey is reused as the Bundle key, so the destination must
         * read the value under that exact string.
         */
        fun moreInfoFragment(moreDecoratorKey: MoreInfoDecorator): NavDirections =
            ActionMoreInfoFragment(moreDecoratorKey)

        /**
         * Opens another movie detail from this one. The defaults match compilationDetailFragment,
         * but uri sits in second position.
         */
        fun movieDetailFragment(
            cover: MovieCover,
            uri: String = "",
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
        ): NavDirections = ActionMovieDetailFragment(
            cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey,
        )

        /**
         * Single-argument action whose entry point travels under the key "entryPoint".
         */
        fun alsalorFragment(entryPoint: AlsalorEntryPoint): NavDirections =
            ActionAlsalorFragment(entryPoint)
    }

    /**
     * Action to the more-info destination, carrying one decorator object.
     */
    private class ActionMoreInfoFragment(
        private val moreDecoratorKey: MoreInfoDecorator,
    ) : NavDirections {
        /**
         * Resolved from the navigation module's R, so the graph must define this action for the
         * current destination or navigating with these directions fails.
         */
        override val actionId: Int get() = R.id.action_moreInfoFragment

        /**
         * Built anew on each read. The Parcelable check comes first, so a type that implements
         * both interfaces is stored as Parcelable. Each cast runs only on the branch whose check
         * passed, which is why the cast warning is suppressed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MoreInfoDecorator::class.java)) {
                result.putParcelable("moreDecoratorKey", this.moreDecoratorKey as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MoreInfoDecorator::class.java)) {
                // Enum types reach this branch, because every enum implements Serializable through
                // java.lang.Enum. That is why the error text mentions enums.
                result.putSerializable("moreDecoratorKey", this.moreDecoratorKey as Serializable)
            } else {
                // The throw happens when something reads arguments, not when the factory is
                // called, because the constructor does no type checks.
                throw UnsupportedOperationException(
                    MoreInfoDecorator::class.java.name + " must implement Parcelable or Serializable" +
                        " or must be an Enum.",
                )
            }
            return result
        }

        /**
         * Compares field by field, so equal decorators make equal actions even when the action
         * instances differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares exact classes rather than using is, which keeps equality symmetric. The
            // private Action classes are final, so only instances of this class can match.
            if (other == null || this::class != other::class) return false

            other as ActionMoreInfoFragment

            if (moreDecoratorKey != other.moreDecoratorKey) return false

            return true
        }

        /**
         * Delegates to the single field, consistent with equals comparing only that field.
         */
        override fun hashCode(): Int {
            return moreDecoratorKey.hashCode()
        }

        override fun toString(): String =
            "ActionMoreInfoFragment(moreDecoratorKey=$moreDecoratorKey)"
    }

    /**
     * Action to another movie detail screen. Here mediaPlayerKey is optional, unlike in the player
     * actions.
     */
    private class ActionMovieDetailFragment(
        private val cover: MovieCover,
        private val uri: String,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_movieDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // uri is non-null in this class, so a string is always stored under this key.
            result.putString("uri", this.uri)
            // cover is mandatory. If its type fails both checks, the arguments getter throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                result.putParcelable("cover", this.cover as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                result.putSerializable("cover", this.cover as Serializable)
            } else {
                throw UnsupportedOperationException(
                    MovieCover::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            result.putBoolean("requiresSubscription", this.requiresSubscription)
            result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
            // Because the key may be null, the casts are to nullable types and a null key is
            // stored as a null entry. There is no else branch, so a MediaPlayerKey type that is
            // neither Parcelable nor Serializable leaves the entry out instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
            }
            return result
        }

        /**
         * Compares all five fields in constructor order. For example, two actions that differ only
         * in requiresRegWallRegistration are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionMovieDetailFragment

            if (cover != other.cover) return false
            if (uri != other.uri) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false

            return true
        }

        /**
         * Folds the same five fields as equals using the multiplier 31, so equal actions always
         * produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = cover.hashCode()
            result = 31 * result + uri.hashCode()
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so each flag adds a
            // nonzero term whichever value it has.
            result = 31 * result + requiresSubscription.hashCode()
            result = 31 * result + requiresRegWallRegistration.hashCode()
            // A null key adds 0, which matches equals treating two null keys as equal.
            result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionMovieDetailFragment(cover=$cover, uri=$uri, " +
                "requiresSubscription=$requiresSubscription, " +
                "requiresRegWallRegistration=$requiresRegWallRegistration, " +
                "mediaPlayerKey=$mediaPlayerKey)"
    }

    /**
     * Action straight to the media player. Both fields are required, and uri is never null here.
     */
    private class ActionMediaPlayerFragment(
        private val mediaPlayerKey: MediaPlayerKey,
        private val uri: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_mediaPlayerFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("uri", this.uri)
            // Unlike the optional key in the detail actions, a key whose type fails both checks
            // makes this getter throw.
            if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
            } else {
                throw UnsupportedOperationException(
                    MediaPlayerKey::class.java.name + " must implement Parcelable or Serializable" +
                        " or must be an Enum.",
                )
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionMediaPlayerFragment

            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (uri != other.uri) return false

            return true
        }

        /**
         * Worked example: for a key whose hashCode is k and the uri "a" (hash 97), the result is
         * 31 * k + 97.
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
     * Action to the Joyn player. The player data and the key are required, while the uri may be
     * null.
     */
    private class ActionJoynPlayer(
        private val joynPlayerData: JoynPlayerData,
        private val mediaPlayerKey: MediaPlayerKey,
        private val uri: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_joynPlayer

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // JoynPlayerData is checked before MediaPlayerKey, so when both types are unsupported
            // the error names JoynPlayerData.
            if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                result.putSerializable("joynPlayerData", this.joynPlayerData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    JoynPlayerData::class.java.name + " must implement Parcelable or Serializable" +
                        " or must be an Enum.",
                )
            }
            // The key is required here, so an unsupported type throws rather than being left out
            // as in the detail actions.
            if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
            } else {
                throw UnsupportedOperationException(
                    MediaPlayerKey::class.java.name + " must implement Parcelable or Serializable" +
                        " or must be an Enum.",
                )
            }
            // uri is written last and may be null. putString accepts null, so the key is present
            // either way.
            result.putString("uri", this.uri)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionJoynPlayer

            if (joynPlayerData != other.joynPlayerData) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (uri != other.uri) return false

            return true
        }

        /**
         * Uses the same fold as the other actions, with a null uri adding 0.
         */
        override fun hashCode(): Int {
            var result = joynPlayerData.hashCode()
            result = 31 * result + mediaPlayerKey.hashCode()
            result = 31 * result + (uri?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionJoynPlayer(joynPlayerData=$joynPlayerData, mediaPlayerKey=$mediaPlayerKey, " +
                "uri=$uri)"
    }

    /**
     * Action to a series detail screen. It has the largest argument set in this class: eight
     * fields, three of them nullable.
     */
    private class ActionFormatSeriesDetailFragment(
        private val cover: SeriesCover,
        private val uri: String,
        private val seasonNumber: String?,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?,
        private val ignoreUserState: Boolean,
        private val deeplinkAction: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_formatSeriesDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Key names are shared across actions, so "uri", "cover" and "mediaPlayerKey" carry
            // the same kinds of value here as in ActionMovieDetailFragment.
            result.putString("uri", this.uri)
            if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                result.putParcelable("cover", this.cover as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                result.putSerializable("cover", this.cover as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SeriesCover::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // This is the only key in snake_case instead of matching the field name, so the series
            // destination must read "season_number", not "seasonNumber".
            result.putString("season_number", this.seasonNumber)
            result.putBoolean("requiresSubscription", this.requiresSubscription)
            result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
            // Handles the optional key the same way as the movie detail action: a null key stays
            // null, and an unsupported type leaves the entry out.
            if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
            }
            // ignoreUserState and deeplinkAction are written last, and a null deeplinkAction is
            // stored as a null string.
            result.putBoolean("ignoreUserState", this.ignoreUserState)
            result.putString("deeplinkAction", this.deeplinkAction)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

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
         * Hashes all eight fields in declaration order. The nullable seasonNumber, mediaPlayerKey
         * and deeplinkAction each add 0 when null.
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
            "ActionFormatSeriesDetailFragment(cover=$cover, uri=$uri, " +
                "seasonNumber=$seasonNumber, requiresSubscription=$requiresSubscription, " +
                "requiresRegWallRegistration=$requiresRegWallRegistration, " +
                "mediaPlayerKey=$mediaPlayerKey, ignoreUserState=$ignoreUserState, " +
                "deeplinkAction=$deeplinkAction)"
    }

    /**
     * Action to a compilation detail screen. Its fields are declared with uri last, matching the
     * factory's parameter order.
     */
    private class ActionCompilationDetailFragment(
        private val cover: CompilationCover,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?,
        private val uri: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_compilationDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Unlike in the movie and series actions, cover is written before uri here. Bundle
            // lookups go by key, so the order of the puts does not affect the receiver.
            if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                result.putParcelable("cover", this.cover as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                result.putSerializable("cover", this.cover as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CompilationCover::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            result.putBoolean("requiresSubscription", this.requiresSubscription)
            result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
            if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
            }
            // uri is non-null in this class, so the destination always finds a string under this
            // key.
            result.putString("uri", this.uri)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionCompilationDetailFragment

            if (cover != other.cover) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (uri != other.uri) return false

            return true
        }

        /**
         * The fold follows this constructor's order, so it differs from
         * ActionMovieDetailFragment's fold. This has no effect on equality, because equals first
         * requires the same class.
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
            "ActionCompilationDetailFragment(cover=$cover, " +
                "requiresSubscription=$requiresSubscription, " +
                "requiresRegWallRegistration=$requiresRegWallRegistration, " +
                "mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
    }

    /**
     * Action to the authentication screen, carrying one args object under "authFragmentArgs".
     */
    private class ActionAuthenticationFragment(
        private val authFragmentArgs: AuthenticationArgs,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_authenticationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried first. If the type fails both checks, building the Bundle
            // throws.
            if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                result.putParcelable("authFragmentArgs", this.authFragmentArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                result.putSerializable("authFragmentArgs", this.authFragmentArgs as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AuthenticationArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionAuthenticationFragment

            if (authFragmentArgs != other.authFragmentArgs) return false

            return true
        }

        /**
         * Equal args give equal hashes, since equals compares only this field.
         */
        override fun hashCode(): Int {
            return authFragmentArgs.hashCode()
        }

        override fun toString(): String =
            "ActionAuthenticationFragment(authFragmentArgs=$authFragmentArgs)"
    }

    /**
     * Action to the Alsalor destination, with one required entry point.
     */
    private class ActionAlsalorFragment(
        private val entryPoint: AlsalorEntryPoint,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_alsalorFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The type test uses the declared class AlsalorEntryPoint, not the runtime class of
            // entryPoint. A subclass that implements Parcelable while the declared type does not
            // still lands in the throwing branch.
            if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                result.putParcelable("entryPoint", this.entryPoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                result.putSerializable("entryPoint", this.entryPoint as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AlsalorEntryPoint::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionAlsalorFragment

            if (entryPoint != other.entryPoint) return false

            return true
        }

        /**
         * Hashes the single field, consistent with equals.
         */
        override fun hashCode(): Int {
            return entryPoint.hashCode()
        }

        override fun toString(): String =
            "ActionAlsalorFragment(entryPoint=$entryPoint)"
    }
}
