/*
 * Turns screen-to-screen navigation requests into NavDirections objects that pair an action
 * resource id with a Bundle of arguments. Callers go through the companion factory functions, and
 * each one returns a private data class whose concrete type stays hidden behind the NavDirections
 * interface. Every arguments getter builds a new Bundle on each read. Object-typed values go in as
 * Parcelable if their declared class implements it, otherwise as Serializable, and otherwise the
 * getter throws UnsupportedOperationException. That throw happens when the arguments are read, not
 * when the directions object is created.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import java.io.Serializable

/**
 * The outer class holds no state of its own, so every entry point is reached through the
 * companion, as in MediaNavigationDirections.actionMovieDetailFragment(cover).
 */
class MediaNavigationDirections {
    /**
     * Default parameter values here let call sites pass only the cover or key they need. Each
     * default is carried unchanged into the data class and then into the Bundle.
     */
    companion object Factory {
        fun actionAuthenticationFragment(
            authFragmentArgs: AuthenticationArgs
        ): NavDirections = ActionAuthenticationFragment(authFragmentArgs)

        /**
         * No parameter has a default here, so callers must pass title and laneType explicitly even
         * when they are null. blockId must be non-null.
         */
        fun actionBookmarkGridFragment(
            title: String?,
            laneType: String?,
            items: Array<Cover>,
            blockId: String
        ): NavDirections = ActionBookmarkGridFragment(title, laneType, items, blockId)

        /**
         * Defaults give a plain navigation to a compilation: uri is an empty non-null string, both
         * flags are false and mediaPlayerKey is null. For example,
         * actionCompilationDetailFragment(cover) yields a Bundle with requiresSubscription=false
         * and uri="".
         */
        fun actionCompilationDetailFragment(
            cover: CompilationCover,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            uri: String = ""
        ): NavDirections = ActionCompilationDetailFragment(
            cover,
            requiresSubscription,
            requiresRegWallRegistration,
            mediaPlayerKey,
            uri
        )

        fun actionEditorialPageFragment(
            pageArgs: EditorialPageArgs
        ): NavDirections = ActionEditorialPageFragment(pageArgs)

        /**
         * The parameter order here differs from the key order in the Bundle. Named arguments are
         * the safer choice at call sites, because several of the parameters share the types
         * String? and Boolean.
         */
        fun actionFormatSeriesDetailFragment(
            cover: SeriesCover,
            deeplinkAction: String? = null,
            uri: String = "",
            seasonNumber: String? = null,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            ignoreUserState: Boolean = false
        ): NavDirections = ActionFormatSeriesDetailFragment(
            cover,
            deeplinkAction,
            uri,
            seasonNumber,
            requiresSubscription,
            requiresRegWallRegistration,
            mediaPlayerKey,
            ignoreUserState
        )

        /**
         * Only title lacks a default, so actionGridFragment(null) is a valid call that leaves
         * every string key null and isPersonalized false.
         */
        fun actionGridFragment(
            title: String?,
            path: String? = null,
            blockId: String? = null,
            blockType: String? = null,
            isPersonalized: Boolean = false
        ): NavDirections = ActionGridFragment(title, path, blockId, blockType, isPersonalized)

        fun actionDalraDexContainer(
            productInteractivityId: String?
        ): NavDirections = ActionDalraDexContainer(productInteractivityId)

        /**
         * Unlike the detail-screen actions, mediaPlayerKey is required and non-null here, while
         * uri is nullable and defaults to null rather than an empty string.
         */
        fun actionJoynPlayer(
            joynPlayerData: JoynPlayerData,
            mediaPlayerKey: MediaPlayerKey,
            uri: String? = null
        ): NavDirections = ActionJoynPlayer(
            joynPlayerData,
            mediaPlayerKey,
            uri
        )

        /**
         * The parameter order is path and then title, which is the reverse of actionGridFragment's
         * leading title. A positional call that swaps them would still compile, because both are
         * String?.
         */
        fun actionLegacyGenreGridFragment(
            path: String?,
            title: String?
        ): NavDirections = ActionLegacyGenreGridFragment(path, title)

        fun actionPelvetecDetailsFragment(
            cover: ChannelCover
        ): NavDirections = ActionPelvetecDetailsFragment(cover)

        /**
         * The defaults match actionCompilationDetailFragment: uri "", both flags false and no
         * player key.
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

        fun actionAlsalorFragment(
            entryPoint: AlsalorEntryPoint
        ): NavDirections = ActionAlsalorFragment(entryPoint)
    }

    /**
     * Being a data class gives equals and hashCode over the constructor values, so two directions
     * built with equal arguments compare equal.
     */
    private data class ActionAuthenticationFragment(
        val authFragmentArgs: AuthenticationArgs
    ) : NavDirections {
        /**
         * This id comes from the navigation module's generated R class and must name an action
         * declared in the navigation graph for navigation to resolve.
         */
        override val actionId: Int = R.id.action_authenticationFragment

        /**
         * The getter is evaluated on every access, so the navigator gets a new Bundle each time
         * and changes to one Bundle never reach the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The check runs on the declared class, not on the runtime instance, so the same
                // branch is taken on every call. If a type implements both interfaces, the
                // Parcelable branch wins.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                    result.putParcelable("authFragmentArgs", this.authFragmentArgs as
                            Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                    result.putSerializable("authFragmentArgs", this.authFragmentArgs as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(AuthenticationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    private data class ActionBookmarkGridFragment(
        val title: String?,
        val laneType: String?,
        val items: Array<Cover>,
        val blockId: String
    ) : NavDirections {
        /**
         * The action id is fixed per class, so every instance of this class navigates through the
         * same graph action.
         */
        override val actionId: Int = R.id.action_bookmarkGridFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("laneType", this.laneType)
                // putParcelableArray receives Array<Cover> directly, which compiles only because
                // Cover is a Parcelable subtype. The array reference goes into the Bundle as
                // passed.
                result.putParcelableArray("items", this.items)
                // The key names written in this getter must match the argument names the
                // destination reads. Renaming one side alone loses the value at the destination.
                result.putString("blockId", this.blockId)
                return result
            }
    }

    private data class ActionCompilationDetailFragment(
        val cover: CompilationCover,
        val requiresSubscription: Boolean,
        val requiresRegWallRegistration: Boolean,
        val mediaPlayerKey: MediaPlayerKey?,
        val uri: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_compilationDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The cover is non-null, so a Parcelable cover is stored with a non-null cast. A
                // type that is neither Parcelable nor Serializable fails here, before any later
                // key is written.
                if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(CompilationCover::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)

                // The key is nullable, so the cast is to Parcelable? and a null key is stored as a
                // null entry under "mediaPlayerKey". There is no else branch, so a type that is
                // neither kind would leave the key out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if(Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as
                            Serializable?)
                }

                // The uri string is written as given, including the default "".
                result.putString("uri", this.uri)
                return result
            }
    }

    private data class ActionEditorialPageFragment(
        val pageArgs: EditorialPageArgs
    ) : NavDirections {
        /**
         * Every class here builds its Bundle through a getter like this one, so an exception
         * thrown inside it only surfaces when the arguments are read.
         */
        override val actionId: Int = R.id.action_editorialPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The same Parcelable-then-Serializable choice is made for EditorialPageArgs, and
                // the page arguments become the only entry in the Bundle.
                if (Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putParcelable("pageArgs", this.pageArgs as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putSerializable("pageArgs", this.pageArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(EditorialPageArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    private data class ActionFormatSeriesDetailFragment(
        val cover: SeriesCover,
        val deeplinkAction: String?,
        val uri: String,
        val seasonNumber: String?,
        val requiresSubscription: Boolean,
        val requiresRegWallRegistration: Boolean,
        val mediaPlayerKey: MediaPlayerKey?,
        val ignoreUserState: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_formatSeriesDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null deeplinkAction is still written, so the key is present with a null value
                // rather than missing.
                result.putString("deeplinkAction", this.deeplinkAction)
                result.putString("uri", this.uri)

                if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(SeriesCover::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The Bundle key is "season_number" in snake case, unlike the camelCase property
                // name, so the destination must read that exact key.
                result.putString("season_number", this.seasonNumber)
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)

                // This follows the nullable-key pattern of the compilation action, with no
                // throwing branch.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as
                            Serializable?)
                }
                // ignoreUserState is written last, but a Bundle is keyed, so the order of puts
                // does not affect what the destination reads.
                result.putBoolean("ignoreUserState", this.ignoreUserState)
                return result
            }
    }

    private data class ActionGridFragment(
        val title: String?,
        val path: String?,
        val blockId: String?,
        val blockType: String?,
        val isPersonalized: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_gridFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Every string key is written even when its value is null, so the destination sees
                // each key present.
                result.putString("path", this.path)
                result.putString("blockId", this.blockId)
                result.putString("blockType", this.blockType)
                result.putBoolean("isPersonalized", this.isPersonalized)
                result.putString("title", this.title)
                return result
            }
    }

    private data class ActionDalraDexContainer(
        val productInteractivityId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_dalraDexContainer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The single nullable id is passed through as-is, so a null id produces a present
                // key with a null value.
                result.putString("productInteractivityId", this.productInteractivityId)
                return result
            }
    }

    private data class ActionJoynPlayer(
        val joynPlayerData: JoynPlayerData,
        val mediaPlayerKey: MediaPlayerKey,
        val uri: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_joynPlayer

        override val arguments: Bundle
            get() {
                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    // JoynPlayerData is required, so an unsupported type throws here before the
                    // player key is considered.
                    result.putParcelable("joynPlayerData", this.joynPlayerData as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                    result.putSerializable("joynPlayerData", this.joynPlayerData as Serializable)
                } else {
                    throw UnsupportedOperationException(JoynPlayerData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The key is non-null in this class, so the cast is to a non-null Parcelable.
                // Unlike the detail actions, this check keeps the throwing else branch.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Here uri is nullable, so the default call stores a null "uri" rather than an
                // empty string.
                result.putString("uri", this.uri)
                return result
            }
    }

    private data class ActionLegacyGenreGridFragment(
        val path: String?,
        val title: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_legacyGenreGridFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both values go into the Bundle unchanged, with null allowed for each.
                result.putString("path", this.path)
                result.putString("title", this.title)
                return result
            }
    }

    private data class ActionPelvetecDetailsFragment(
        val cover: ChannelCover
    ) : NavDirections {
        override val actionId: Int = R.id.action_pelvetecDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The ChannelCover is the only argument, and it goes under the key "cover", as the
                // covers of the other detail actions do.
                if (Parcelable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(ChannelCover::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    private data class ActionMovieDetailFragment(
        val cover: MovieCover,
        val uri: String,
        val requiresSubscription: Boolean,
        val requiresRegWallRegistration: Boolean,
        val mediaPlayerKey: MediaPlayerKey?
    ) : NavDirections {
        override val actionId: Int = R.id.action_movieDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The uri is written before the cover, so even when the cover check throws, no
                // Bundle is returned.
                result.putString("uri", this.uri)

                if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(MovieCover::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)

                // A nullable key follows the same non-throwing pattern as the compilation and
                // series actions. This class has no deeplinkAction, seasonNumber or
                // ignoreUserState entries.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as
                            Serializable?)
                }

                return result
            }
    }

    private data class ActionAlsalorFragment(
        val entryPoint: AlsalorEntryPoint
    ) : NavDirections {
        override val actionId: Int = R.id.action_alsalorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The entry point is required, so an unsupported type makes reading arguments
                // throw instead of navigating without it.
                if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putParcelable("entryPoint", this.entryPoint as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putSerializable("entryPoint", this.entryPoint as Serializable)
                } else {
                    throw UnsupportedOperationException(AlsalorEntryPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }
}
