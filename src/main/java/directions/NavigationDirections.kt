/*
 * Turns typed navigation requests into NavDirections objects, each pairing an action id from R.id
 * with a Bundle of arguments under fixed string keys. Callers use the companion's factory
 * functions. Each one returns either a private data class whose arguments getter builds a Bundle,
 * or ActionOnlyNavDirections when the action takes no arguments. An object argument is stored as
 * Parcelable when its declared type implements Parcelable, otherwise as Serializable. For each
 * non-null object argument whose type is neither, reading arguments throws
 * UnsupportedOperationException. The key strings must match the argument names that the receiving
 * destination reads.
 */
package directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.navigation.DeeplinkKey
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import java.io.Serializable

/**
 * Holds only the nested action types and the companion factories. The private constructor keeps
 * the class from being instantiated, so callers go through calls such as
 * NavigationDirections.authentication(...).
 */
class NavigationDirections private constructor() {

    /**
     * Directions for the authentication action, carrying a single AuthenticationArgs under the key
     * "authFragmentArgs".
     */
    private data class ActionAuthenticationFragment(
        private val authFragmentArgs: AuthenticationArgs
    ) : NavDirections {
        /**
         * The navigation library resolves this id against the actions of the current destination.
         * Navigating with it from a destination that does not define this action fails.
         */
        override val actionId: Int = R.id.action_authenticationFragment

        /**
         * A new Bundle is built on every read, so changing a returned Bundle does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The check is made on the declared class, not on the runtime type of
                    // authFragmentArgs. A subclass that alone implements Parcelable therefore
                    // still takes the Serializable or the throwing branch.
                    if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                        // Parcelable is checked first, so a type that implements both is stored as
                        // Parcelable. The receiver must read it with the Parcelable getter.
                        putParcelable("authFragmentArgs", authFragmentArgs as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                        putSerializable("authFragmentArgs", authFragmentArgs as Serializable)
                    } else {
                        // This is thrown from the arguments getter, not from the factory. The
                        // error therefore surfaces when the Bundle is read during navigation, not
                        // when authentication() builds the object.
                        throw UnsupportedOperationException(
                            "${AuthenticationArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }

    /**
     * Directions to the bookmark grid, with an optional title and lane type, the Cover items and a
     * required block id. Because items is an Array, data class equals and hashCode compare it by
     * reference. Two instances built from different arrays holding the same covers are not equal.
     */
    private data class ActionBookmarkGridFragment(
        private val title: String?,
        private val laneType: String?,
        private val items: Array<Cover>,
        private val blockId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookmarkGridFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("title", title)
                    putString("laneType", laneType)
                    // putParcelableArray expects an Array<Parcelable>, and the unchecked cast
                    // passes the Cover array in that form. Precondition: the covers must be
                    // Parcelable for the Bundle to store them.
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArray("items", items as Array<Parcelable>)
                    putString("blockId", blockId)
                }
            }
    }

    /**
     * Directions to the brand grid. uri is required, while path and title may be null. A null is
     * still written, as a key that is present with a null value.
     */
    private data class ActionBrandGridFragment(
        private val path: String?,
        private val title: String?,
        private val uri: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_brandGridFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("uri", uri)
                    putString("path", path)
                    putString("title", title)
                }
            }
    }

    /**
     * Directions to the compilation detail screen. cover is required. Both flags and uri are
     * always written, and mediaPlayerKey may be null.
     */
    private data class ActionCompilationDetailFragment(
        private val cover: CompilationCover,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?,
        private val uri: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_compilationDetailFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // Uses the same declared-type check as the other actions. If CompilationCover
                    // is neither Parcelable nor Serializable, every read of arguments throws.
                    if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                        putParcelable("cover", cover as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                        putSerializable("cover", cover as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${CompilationCover::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putBoolean("requiresSubscription", requiresSubscription)
                    putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)
                    // Unlike the required objects, this check has no else branch. If
                    // MediaPlayerKey were neither Parcelable nor Serializable, the key would be
                    // left out without an error.
                    if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        // The cast is to Parcelable? rather than Parcelable, so a null
                        // mediaPlayerKey passes through as a null value instead of failing the
                        // cast.
                        putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
                    }
                    putString("uri", uri)
                }
            }
    }

    /**
     * Directions to the deeplink proxy, carrying one DeeplinkKey under "key".
     */
    private data class ActionDeeplinkProxyFragment(
        private val key: DeeplinkKey
    ) : NavDirections {
        override val actionId: Int = R.id.action_deeplinkProxyFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(DeeplinkKey::class.java)) {
                        putParcelable("key", key as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DeeplinkKey::class.java)) {
                        putSerializable("key", key as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${DeeplinkKey::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }

    /**
     * Directions to discovery, carrying one non-null deeplinkPath string.
     */
    private data class ActionDiscoveryFragment(
        private val deeplinkPath: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_discoveryFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("deeplinkPath", deeplinkPath)
                }
            }
    }

    /**
     * Directions to the editorial page, carrying one EditorialPageArgs under "pageArgs", with the
     * same Parcelable-then-Serializable rule.
     */
    private data class ActionEditorialPageFragment(
        private val pageArgs: EditorialPageArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_editorialPageFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                        putParcelable("pageArgs", pageArgs as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                        putSerializable("pageArgs", pageArgs as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${EditorialPageArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }

    /**
     * Directions to the series detail screen, which has the largest argument set. Example:
     * formatSeriesDetail(cover) with every default gives a Bundle holding cover, a null
     * deeplinkAction, a null season_number, false for all three flags and the default uri. When
     * MediaPlayerKey is Parcelable or Serializable, it also holds a null mediaPlayerKey.
     */
    private data class ActionFormatSeriesDetailFragment(
        private val cover: SeriesCover,
        private val deeplinkAction: String?,
        private val seasonNumber: String?,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?,
        private val ignoreUserState: Boolean,
        private val uri: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_formatSeriesDetailFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("deeplinkAction", deeplinkAction)
                    if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                        putParcelable("cover", cover as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                        putSerializable("cover", cover as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${SeriesCover::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // The key is season_number, not seasonNumber, so the receiving side must read
                    // this exact spelling.
                    putString("season_number", seasonNumber)
                    putBoolean("requiresSubscription", requiresSubscription)
                    putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)
                    if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
                    }
                    // Always written, so a receiver finds false here rather than a missing key
                    // when the caller kept the default.
                    putBoolean("ignoreUserState", ignoreUserState)
                    putString("uri", uri)
                }
            }
    }

    /**
     * Directions to the generic grid. All four strings are nullable and are written even when
     * null. isPersonalized is always present.
     */
    private data class ActionGridFragment(
        private val title: String?,
        private val path: String?,
        private val blockId: String?,
        private val blockType: String?,
        private val isPersonalized: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_gridFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("path", path)
                    putString("blockId", blockId)
                    putString("blockType", blockType)
                    putBoolean("isPersonalized", isPersonalized)
                    putString("title", title)
                }
            }
    }

    /**
     * Carries the same single argument as ActionDalraDexContainer. The two differ only in action id,
     * so which one applies depends on which action the current destination defines.
     */
    private data class ActionHomeToDalraDexContainer(
        private val productInteractivityId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeToDalraDexContainer

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("productInteractivityId", productInteractivityId)
                }
            }
    }

    private data class ActionDalraDexContainer(
        private val productInteractivityId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_dalraDexContainer

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("productInteractivityId", productInteractivityId)
                }
            }
    }

    /**
     * Directions to the player. The player data and mediaPlayerKey are both required here. Unlike
     * the detail actions, a MediaPlayerKey type that is neither Parcelable nor Serializable makes
     * this getter throw.
     */
    private data class ActionJoynPlayer(
        private val joynPlayerData: JoynPlayerData,
        private val mediaPlayerKey: MediaPlayerKey,
        private val uri: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_joynPlayer

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                        putParcelable("joynPlayerData", joynPlayerData as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
                        putSerializable("joynPlayerData", joynPlayerData as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${JoynPlayerData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // This check runs after the player data is stored. If both types are
                    // unsupported, the exception names the player data class, because that branch
                    // throws first.
                    if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${MediaPlayerKey::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // uri is nullable here and defaults to null in the factory. The detail, media
                    // player and settings actions take a non-null uri instead.
                    putString("uri", uri)
                }
            }
    }

    /**
     * Directions to the legacy genre grid. Both path and title may be null and are written either
     * way.
     */
    private data class ActionLegacyGenreGridFragment(
        private val path: String?,
        private val title: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_legacyGenreGridFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("path", path)
                    putString("title", title)
                }
            }
    }

    /**
     * Writes the same four keys as ActionBookmarkGridFragment. Only the constructor order and the
     * action id differ. The Array field is compared by reference in equals in the same way.
     */
    private data class ActionLegacyGridFragment(
        private val blockId: String,
        private val title: String?,
        private val laneType: String?,
        private val items: Array<Cover>
    ) : NavDirections {
        override val actionId: Int = R.id.action_legacyGridFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("blockId", blockId)
                    putString("title", title)
                    putString("laneType", laneType)
                    // The same precondition as in the bookmark grid applies: the covers must be
                    // Parcelable for putParcelableArray to store them.
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArray("items", items as Array<Parcelable>)
                }
            }
    }

    /**
     * Directions to the media player. Here mediaPlayerKey is non-null and has a throwing branch,
     * unlike the nullable key of the detail actions.
     */
    private data class ActionMediaPlayerFragment(
        private val mediaPlayerKey: MediaPlayerKey,
        private val uri: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_mediaPlayerFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("uri", uri)
                    if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${MediaPlayerKey::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }

    /**
     * Directions to the Pelvetec details screen, carrying one ChannelCover under "cover".
     */
    private data class ActionPelvetecDetailsFragment(
        private val cover: ChannelCover
    ) : NavDirections {
        override val actionId: Int = R.id.action_pelvetecDetailsFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                        putParcelable("cover", cover as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                        putSerializable("cover", cover as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${ChannelCover::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }

    /**
     * Both path and title are non-null here, unlike in the other grid-like actions, where they may
     * be null.
     */
    private data class ActionPelvetecLandingFragment(
        private val path: String,
        private val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_pelvetecLandingFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("path", path)
                    putString("title", title)
                }
            }
    }

    /**
     * Directions to the movie detail screen. It uses the same keys as the compilation detail
     * action: uri, cover, the two flags and an optional mediaPlayerKey.
     */
    private data class ActionMovieDetailFragment(
        private val cover: MovieCover,
        private val uri: String,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?
    ) : NavDirections {
        override val actionId: Int = R.id.action_movieDetailFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("uri", uri)
                    if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                        putParcelable("cover", cover as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                        putSerializable("cover", cover as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${MovieCover::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putBoolean("requiresSubscription", requiresSubscription)
                    putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)
                    // The same nullable handling as in the compilation detail applies. A null key
                    // is written as null, and an unsupported type is skipped rather than throwing.
                    if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
                    }
                }
            }
    }

    /**
     * Directions to settings, carrying one uri string.
     */
    private data class ActionSettingsFragment(
        private val uri: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("uri", uri)
                }
            }
    }

    /**
     * Directions to a sports competition, carrying one non-null targetLinkUrl.
     */
    private data class ActionSportsCompetitionFragment(
        private val targetLinkUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_sportsCompetitionFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("targetLinkUrl", targetLinkUrl)
                }
            }
    }

    /**
     * Directions to the Alsalor screen, carrying one AlsalorEntryPoint under "entryPoint".
     */
    private data class ActionAlsalorFragment(
        private val entryPoint: AlsalorEntryPoint
    ) : NavDirections {
        override val actionId: Int = R.id.action_alsalorFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                        putParcelable("entryPoint", entryPoint as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                        // No cast is needed because AlsalorEntryPoint is Serializable at compile
                        // time. The Parcelable check above still wins first if the type also
                        // implements Parcelable.
                        putSerializable("entryPoint", entryPoint)
                    } else {
                        throw UnsupportedOperationException(
                            "${AlsalorEntryPoint::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }

    // Factory functions for the navigation actions of this graph.
    companion object {

        /**
         * Only wraps the argument. Whether AuthenticationArgs is Parcelable or Serializable is
         * first checked when arguments is read.
         */
        fun authentication(authFragmentArgs: AuthenticationArgs): NavDirections =
            ActionAuthenticationFragment(authFragmentArgs)

        /**
         * All four values are stored as given. A null title or laneType becomes a present key with
         * a null value.
         */
        fun bookmarkGrid(
            title: String?,
            laneType: String?,
            items: Array<Cover>,
            blockId: String
        ): NavDirections = ActionBookmarkGridFragment(title, laneType, items, blockId)

        fun brandGrid(path: String?, title: String?, uri: String): NavDirections =
            ActionBrandGridFragment(path, title, uri)

        /**
         * Only cover is required. The flags default to false and mediaPlayerKey to null. Example:
         * compilationDetail(cover, requiresSubscription = true) writes requiresSubscription true,
         * requiresRegWallRegistration false and the default uri.
         */
        fun compilationDetail(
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

        /**
         * Wraps the key without checking its type.
         */
        fun deeplinkProxy(key: DeeplinkKey): NavDirections = ActionDeeplinkProxyFragment(key)

        fun discovery(deeplinkPath: String): NavDirections = ActionDiscoveryFragment(deeplinkPath)

        fun editorialPage(pageArgs: EditorialPageArgs): NavDirections =
            ActionEditorialPageFragment(pageArgs)

        /**
         * The feature flags action takes no arguments, so ActionOnlyNavDirections supplies an
         * empty Bundle with this action id.
         */
        fun featureFlags(): NavDirections = ActionOnlyNavDirections(R.id.action_featureFlagsFragment)

        /**
         * Every parameter after cover has a default, so later ones are usually passed by name. For
         * example, formatSeriesDetail(cover, seasonNumber = "2") keeps all other values at their
         * defaults and writes "2" under season_number.
         */
        fun formatSeriesDetail(
            cover: SeriesCover,
            deeplinkAction: String? = null,
            seasonNumber: String? = null,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            ignoreUserState: Boolean = false,
            uri: String = ""
        ): NavDirections = ActionFormatSeriesDetailFragment(
            cover,
            deeplinkAction,
            seasonNumber,
            requiresSubscription,
            requiresRegWallRegistration,
            mediaPlayerKey,
            ignoreUserState,
            uri
        )

        /**
         * title has no default and must be passed even when null. grid(null) gives a null path,
         * blockId and blockType, and isPersonalized false.
         */
        fun grid(
            title: String?,
            path: String? = null,
            blockId: String? = null,
            blockType: String? = null,
            isPersonalized: Boolean = false
        ): NavDirections = ActionGridFragment(title, path, blockId, blockType, isPersonalized)

        /**
         * Builds the home-specific variant. The same id passed to dalraDexContainer produces an
         * identical Bundle under a different action.
         */
        fun homeToDalraDexContainer(productInteractivityId: String?): NavDirections =
            ActionHomeToDalraDexContainer(productInteractivityId)

        fun dalraDexContainer(productInteractivityId: String?): NavDirections =
            ActionDalraDexContainer(productInteractivityId)

        /**
         * uri defaults to null. The player data and mediaPlayerKey must be given.
         */
        fun joynPlayer(
            joynPlayerData: JoynPlayerData,
            mediaPlayerKey: MediaPlayerKey,
            uri: String? = null
        ): NavDirections = ActionJoynPlayer(joynPlayerData, mediaPlayerKey, uri)

        /**
         * Both values are nullable, with no defaults, so callers must pass them explicitly.
         */
        fun legacyGenreGrid(path: String?, title: String?): NavDirections =
            ActionLegacyGenreGridFragment(path, title)

        /**
         * The parameter order differs from bookmarkGrid, with blockId first here, even though both
         * write the same keys. Positional calls must follow each function's own order.
         */
        fun legacyGrid(
            blockId: String,
            title: String?,
            laneType: String?,
            items: Array<Cover>
        ): NavDirections = ActionLegacyGridFragment(blockId, title, laneType, items)

        /**
         * uri has a default, so a call with only the key still writes uri.
         */
        fun mediaPlayer(mediaPlayerKey: MediaPlayerKey, uri: String = ""): NavDirections =
            ActionMediaPlayerFragment(mediaPlayerKey, uri)

        /**
         * Wraps the channel cover. Its type is checked only when arguments is read.
         */
        fun pelvetecDetails(cover: ChannelCover): NavDirections =
            ActionPelvetecDetailsFragment(cover)

        /**
         * Both values are required and non-null.
         */
        fun pelvetecLanding(path: String, title: String): NavDirections =
            ActionPelvetecLandingFragment(path, title)

        /**
         * Takes no arguments. Navigation uses the action id with an empty Bundle.
         */
        fun pelvetecOverview(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pelvetecOverviewFragment)

        /**
         * uri comes second here but last in compilationDetail, so positional calls cannot be
         * copied between the two functions.
         */
        fun movieDetail(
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
         * With no argument, uri takes its default and is still written under "uri".
         */
        fun settings(uri: String = ""): NavDirections = ActionSettingsFragment(uri)

        /**
         * Passes targetLinkUrl unchanged under the key of the same name.
         */
        fun sportsCompetition(targetLinkUrl: String): NavDirections =
            ActionSportsCompetitionFragment(targetLinkUrl)

        /**
         * The entry point is stored as Parcelable if its type allows, otherwise as Serializable.
         */
        fun alsalor(entryPoint: AlsalorEntryPoint): NavDirections =
            ActionAlsalorFragment(entryPoint)

        /**
         * Takes no arguments, like featureFlags and pelvetecOverview. Only the action id is sent.
         */
        fun warning(): NavDirections = ActionOnlyNavDirections(R.id.action_warningFragment)
    }
}
