/*
 * Packages the destinations that can be reached from this screen as NavDirections objects, each
 * pairing a fixed action ID with an argument Bundle. Callers get them only through the companion
 * factory functions, which return the NavDirections interface and hide the private data classes
 * behind it. Each `arguments` getter builds a new Bundle every time it is read, so nothing is
 * cached or shared between reads. Object arguments are stored as Parcelable if their declared
 * class implements it, otherwise as Serializable. For required object arguments, a type that is
 * neither makes the getter throw.
 */
package de.ixviren.mobile.app.search.v2

import android.os.Bundle
import android.os.Parcelable
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor means no instance of the outer class is ever created; it only serves as
 * a namespace for the companion factories.
 */
class SearchFragmentDirections private constructor() {
    /**
     * Direction to the authentication screen carrying one required object argument under the key
     * "authFragmentArgs".
     */
    private data class ActionAuthenticationFragment(
        val authFragmentArgs: AuthenticationArgs
    ) : NavDirections {
        /**
         * The same action ID is returned for every instance; only the Bundle contents differ
         * between calls.
         */
        override val actionId: Int = R.id.action_authenticationFragment

        /**
         * This is a computed property, so a failure in the type check below surfaces when the
         * navigation code reads the arguments, not when the direction is created.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the runtime object, so the
                // branch taken is the same on every call and the cast that follows cannot fail for
                // a non-null value.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                    result.putParcelable("authFragmentArgs", this.authFragmentArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                    result.putSerializable("authFragmentArgs", this.authFragmentArgs as Serializable)
                } else {
                    // Reached only if AuthenticationArgs implements neither interface; no partial
                    // Bundle is returned in that case.
                    throw UnsupportedOperationException("${AuthenticationArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Direction to the brand grid. path and title are nullable; putString stores a null value
     * under the key rather than leaving the key out.
     */
    private data class ActionBrandGridFragment(
        val path: String?,
        val title: String?,
        val uri: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_brandGridFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle keys are independent, so the order of these puts does not matter; only
                // the key strings must match what the receiving screen reads.
                result.putString("uri", this.uri)
                result.putString("path", this.path)
                result.putString("title", this.title)

                return result
            }
    }

    /**
     * Direction to the compilation detail screen. Only cover is required; the other four fields
     * fall back to the defaults shown, which the factory repeats.
     */
    private data class ActionCompilationDetailFragment(
        val cover: CompilationCover,
        val uri: String = "",
        val requiresSubscription: Boolean = false,
        val requiresRegWallRegistration: Boolean = false,
        val mediaPlayerKey: MediaPlayerKey? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_compilationDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The cover is written under the generic key "cover", the same key that the
                // series, channel and movie directions use for their own cover types.
                if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException("${CompilationCover::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putString("uri", this.uri)
                // The Booleans are always written, so the receiver sees false rather than a
                // missing key when the caller leaves them at their defaults.
                result.putBoolean("requiresSubscription",
                        this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration",
                        this.requiresRegWallRegistration)
                // mediaPlayerKey is optional. A null value is cast to the nullable interface type
                // and stored as a null entry. Unlike the required arguments, there is no throwing
                // else branch, so an unsupported type would leave the key out.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as
                            Serializable?)
                }

                return result
            }
    }

    /**
     * Direction to the series detail screen with the largest argument set. Example:
     * actionFormatSeriesDetailFragment(cover, seasonNumber = "2") yields eight keys, assuming
     * MediaPlayerKey is Parcelable or Serializable: cover, season_number = "2", both subscription
     * flags false, mediaPlayerKey null, ignoreUserState false, uri empty and deeplinkAction null.
     */
    private data class ActionFormatSeriesDetailFragment(
        val cover: SeriesCover,
        val seasonNumber: String? = null,
        val requiresSubscription: Boolean = false,
        val requiresRegWallRegistration: Boolean = false,
        val mediaPlayerKey: MediaPlayerKey? = null,
        val ignoreUserState: Boolean = false,
        val uri: String = "",
        val deeplinkAction: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_formatSeriesDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException("${SeriesCover::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The Bundle key is "season_number", not the property name, so the receiving side
                // must read this exact snake-case key.
                result.putString("season_number", this.seasonNumber)
                result.putBoolean("requiresSubscription",
                        this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration",
                        this.requiresRegWallRegistration)
                // The same optional handling as in the compilation direction: a null key is stored
                // as a null entry, and an unsupported type leaves the key out.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as
                            Serializable?)
                }

                // Written after the media key; the position has no effect because each put targets
                // its own key.
                result.putBoolean("ignoreUserState", this.ignoreUserState)
                result.putString("uri", this.uri)
                result.putString("deeplinkAction", this.deeplinkAction)

                return result
            }
    }

    /**
     * Player direction in which both object arguments are required and each has its own throwing
     * branch. The first type that fails the check stops the build.
     */
    private data class ActionJoynPlayer(
        val joynPlayerData: JoynPlayerData,
        val mediaPlayerKey: MediaPlayerKey,
        val uri: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_joynPlayer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    result.putSerializable("joynPlayerData",
                            this.joynPlayerData as Serializable)
                } else {
                    throw UnsupportedOperationException("${JoynPlayerData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // MediaPlayerKey is non-null here, so the cast is to the non-null interface type,
                // unlike the optional handling in the detail directions.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException("${MediaPlayerKey::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // uri defaults to null in this direction, unlike the others where it defaults to
                // an empty string, so the receiver may see a null value under "uri".
                result.putString("uri", this.uri)
                return result
            }
    }

    /**
     * Direction to the media player screen carrying only the required key and a uri.
     */
    private data class ActionMediaPlayerFragment(
        val mediaPlayerKey: MediaPlayerKey,
        val uri: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_mediaPlayerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Throws when MediaPlayerKey is neither Parcelable nor Serializable, before the
                // uri is written.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException("${MediaPlayerKey::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putString("uri", this.uri)
                return result
            }
    }

    /**
     * Direction carrying a ChannelCover under the key "cover". The receiver must read it as that
     * type, because the same key holds other cover types in other directions.
     */
    private data class ActionPelvetecDetailsFragment(
        val cover: ChannelCover
    ) : NavDirections {
        override val actionId: Int = R.id.action_pelvetecDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException("${ChannelCover::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Has the same structure and defaults as the compilation direction but takes a MovieCover.
     * Changes to one usually need to be mirrored in the other to keep the receivers consistent.
     */
    private data class ActionMovieDetailFragment(
        val cover: MovieCover,
        val uri: String = "",
        val requiresSubscription: Boolean = false,
        val requiresRegWallRegistration: Boolean = false,
        val mediaPlayerKey: MediaPlayerKey? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_movieDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException("${MovieCover::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putString("uri", this.uri)
                result.putBoolean("requiresSubscription",
                        this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration",
                        this.requiresRegWallRegistration)
                // As in the other detail directions, the optional media key is stored even when
                // null, and it is silently left out only if its type is unsupported.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as
                            Serializable?)
                }

                return result
            }
    }

    /**
     * Direction with a single required entryPoint argument, stored under the key "entryPoint".
     */
    private data class ActionAlsalorFragment(
        val entryPoint: AlsalorEntryPoint
    ) : NavDirections {
        override val actionId: Int = R.id.action_alsalorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If AlsalorEntryPoint is an enum, it passes the Serializable check because Java
                // enums implement Serializable.
                if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putParcelable("entryPoint", this.entryPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putSerializable("entryPoint", this.entryPoint as Serializable)
                } else {
                    throw UnsupportedOperationException("${AlsalorEntryPoint::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * The factories are the public entry points. Because they return NavDirections and the
     * implementations are data classes, two directions built with equal arguments compare equal.
     */
    companion object {
        /**
         * The only way to build the authentication direction; it takes one argument and applies no
         * defaults.
         */
        fun actionAuthenticationFragment(authFragmentArgs: AuthenticationArgs): NavDirections =
                ActionAuthenticationFragment(authFragmentArgs)

        /**
         * path and title have no defaults, so callers must pass them explicitly, even if only as
         * null.
         */
        fun actionBrandGridFragment(
            path: String?,
            title: String?,
            uri: String = ""
        ): NavDirections = ActionBrandGridFragment(path, title, uri)

        /**
         * The arguments are passed by position, so the parameter order must stay aligned with the
         * constructor. Swapping the two Boolean flags in one place would still compile but would
         * exchange their values.
         */
        fun actionCompilationDetailFragment(
            cover: CompilationCover,
            uri: String = "",
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null
        ): NavDirections = ActionCompilationDetailFragment(
                cover,
                uri,
                requiresSubscription,
                requiresRegWallRegistration,
                mediaPlayerKey
        )

        /**
         * The eight parameters are forwarded in constructor order. The Boolean and String?
         * parameters share types, so a reordering would not be caught by the compiler.
         */
        fun actionFormatSeriesDetailFragment(
            cover: SeriesCover,
            seasonNumber: String? = null,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            ignoreUserState: Boolean = false,
            uri: String = "",
            deeplinkAction: String? = null
        ): NavDirections = ActionFormatSeriesDetailFragment(
                cover,
                seasonNumber,
                requiresSubscription,
                requiresRegWallRegistration,
                mediaPlayerKey,
                ignoreUserState,
                uri,
                deeplinkAction
        )

        /**
         * Requires both the player data and a media key; only uri is optional.
         */
        fun actionJoynPlayer(
            joynPlayerData: JoynPlayerData,
            mediaPlayerKey: MediaPlayerKey,
            uri: String? = null
        ): NavDirections = ActionJoynPlayer(joynPlayerData, mediaPlayerKey, uri)

        /**
         * Wraps a required media key, with uri defaulting to an empty string as in the data class.
         */
        fun actionMediaPlayerFragment(
            mediaPlayerKey: MediaPlayerKey,
            uri: String = ""
        ): NavDirections = ActionMediaPlayerFragment(mediaPlayerKey, uri)

        /**
         * Takes only the channel cover, so there are no defaults to keep in sync.
         */
        fun actionPelvetecDetailsFragment(cover: ChannelCover): NavDirections =
                ActionPelvetecDetailsFragment(cover)

        /**
         * Mirrors actionCompilationDetailFragment parameter for parameter, except for the cover
         * type.
         */
        fun actionMovieDetailFragment(
            cover: MovieCover,
            uri: String = "",
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null
        ): NavDirections = ActionMovieDetailFragment(
                cover,
                uri,
                requiresSubscription,
                requiresRegWallRegistration,
                mediaPlayerKey
        )

        /**
         * Takes only the entry point, which is serialized when the arguments are read.
         */
        fun actionAlsalorFragment(entryPoint: AlsalorEntryPoint): NavDirections =
                ActionAlsalorFragment(entryPoint)
    }
}
