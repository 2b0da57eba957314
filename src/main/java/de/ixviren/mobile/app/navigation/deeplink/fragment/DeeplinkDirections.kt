/*
 * Builds NavDirections for deeplink targets: each factory function in the companion wraps its
 * arguments in a private data class that pairs a fixed navigation action id with a getter that
 * packs those values into a Bundle under string keys. Callers only see the NavDirections
 * interface, so the key names written here must match what each destination reads back. The
 * arguments getter builds a new Bundle on every read. The type checks for covers, player keys and
 * player data run inside that getter, not when the factory is called, so an unsupported type fails
 * only when arguments is read.
 */
package de.ixviren.mobile.app.navigation.deeplink.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; the companion is the only entry
 * point, called as DeeplinkDirections.homeAction(...) and so on.
 */
class DeeplinkDirections private constructor() {
    companion object DeeplinkActionFactory {
        /**
         * With the defaults, a bare homeAction() opens home with an empty uri and no lane. A null
         * laneId is still written to the Bundle as a null entry rather than left out.
         */
        fun homeAction(uri: String = "", laneId: String? = null): NavDirections {
            return ActionHomeFragment(uri, laneId)
        }

        /**
         * Every parameter is required here, unlike the series and compilation variants, which give
         * defaults for all but the cover.
         */
        fun movieDetailAction(cover: MovieCover, uri: String, requiresSubscription: Boolean, requiresRegWallRegistration: Boolean, mediaPlayerKey: MediaPlayerKey?): NavDirections {
            return ActionMovieDetailFragment(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)
        }

        /**
         * seasonNumber travels under the key season_number rather than a camel-case key, so the
         * series destination must read that exact name.
         */
        fun formatSeriesDetailAction(cover: SeriesCover, uri: String = "", seasonNumber: String? = null, requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null, ignoreUserState: Boolean = false, deeplinkAction: String? = null): NavDirections {
            return ActionFormatSeriesDetailFragment(cover, uri, seasonNumber, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, ignoreUserState, deeplinkAction)
        }

        fun compilationDetailAction(cover: CompilationCover, uri: String = "", requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null): NavDirections {
            return ActionCompilationDetailFragment(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)
        }

        /**
         * title is nullable but has no default, so callers must pass it explicitly, even as null;
         * the other lane fields default to null and isPersonalized to false.
         */
        fun gridAction(title: String?, path: String? = null, blockId: String? = null, blockType: String? = null, isPersonalized: Boolean = false): NavDirections {
            return ActionGridFragment(title, path, blockId, blockType, isPersonalized)
        }

        fun mediaPlayerAction(mediaPlayerKey: MediaPlayerKey, uri: String): NavDirections {
            return ActionMediaPlayerFragment(mediaPlayerKey, uri)
        }

        /**
         * uri is nullable here, unlike in mediaPlayerAction, and a null uri is written to the
         * Bundle as a null entry.
         */
        fun joynPlayerAction(joynPlayerData: JoynPlayerData, mediaPlayerKey: MediaPlayerKey, uri: String?): NavDirections {
            return ActionJoynPlayer(joynPlayerData, mediaPlayerKey, uri)
        }

        /**
         * Bundle building is delegated to WatchAssistantSelectionFragmentArgs.toBundle(), so the
         * keys for this action are defined by that class, not in this file.
         */
        fun watchAssistantSelectionAction(categoryId: String, url: String): NavDirections =
            ActionWatchAssistantSelectionFragment(categorygrid.WatchAssistantSelectionFragmentArgs(categoryId, url))

        /**
         * items must be an array whose runtime element type is Parcelable, because the getter
         * casts the whole array to Array<Parcelable> before storing it.
         */
        fun legacyGridAction(blockId: String, title: String?, laneType: String?, items: Array<Cover>): NavDirections {
	        return ActionLegacyGridFragment(blockId, title, laneType, items)
        }
    }

    /**
     * Holds a single args object instead of raw fields; as a data class, its equality follows that
     * object's equals.
     */
    private data class ActionWatchAssistantSelectionFragment(
        val args: categorygrid.WatchAssistantSelectionFragmentArgs
    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_watchAssistantSelectionFragment

        /**
         * toBundle() is called again on every read, so each read returns whatever Bundle that call
         * builds.
         */
        override val arguments: Bundle
            get() = args.toBundle()
    }

    private data class ActionHomeFragment(
        val uri: String,
        val laneId: String?
    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_homeFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle per read means a caller may change the returned Bundle without
                // affecting later reads.
                val b = Bundle()
                b.putString("uri", uri)
                b.putString("laneId", laneId)

                return b
            }
    }

    private data class ActionMovieDetailFragment(
        val cover: MovieCover,
        val uri: String,
        val requiresSubscription: Boolean,
        val requiresRegWallRegistration: Boolean,
        val mediaPlayerKey: MediaPlayerKey?
    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_movieDetailFragment

        override val arguments: Bundle
            get() {
                val b = Bundle()
                b.putString("uri", uri)
                when {
                    // The check uses the declared class MovieCover, not the runtime object, so
                    // every instance takes the same branch. If MovieCover implements both
                    // interfaces, Parcelable wins; Serializable is the fallback; with neither,
                    // reading arguments throws.
                    Parcelable::class.java.isAssignableFrom(MovieCover::class.java) -> {
                        b.putParcelable("cover", cover  as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(MovieCover::class.java) -> {
                        b.putSerializable("cover", cover  as Serializable)
                    }
                    else -> {
                        // The exception is raised on each read of arguments, never at
                        // construction, so movieDetailAction itself does not fail for this reason.
                        throw UnsupportedOperationException(
                            MovieCover::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                b.putBoolean("requiresSubscription", requiresSubscription)
                b.putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)
                // This when has no else branch, unlike the cover check. If MediaPlayerKey is
                // neither Parcelable nor Serializable, no mediaPlayerKey entry is written and no
                // exception is thrown.
                when {
                    Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        // The nullable cast lets a null key through, and the Bundle then maps
                        // mediaPlayerKey to null.
                        b.putParcelable("mediaPlayerKey", mediaPlayerKey  as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        b.putSerializable("mediaPlayerKey", mediaPlayerKey  as Serializable?)
                    }
                }

                return b
            }
    }

    /**
     * Carries the most fields of any action. The cover and player-key handling is the same as in
     * the movie action, plus the season, ignoreUserState and deeplinkAction extras.
     */
    private data class ActionFormatSeriesDetailFragment(
        val cover: SeriesCover,
        val uri: String,
        val seasonNumber: String?,
        val requiresSubscription: Boolean,
        val requiresRegWallRegistration: Boolean,
        val mediaPlayerKey: MediaPlayerKey?,
        val ignoreUserState: Boolean,
        val deeplinkAction: String?
    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_formatSeriesDetailFragment
        override val arguments: Bundle
            get() {
                val b = Bundle()
                b.putString("uri", uri)
                when {
                    // Same fixed-type rule as for movies: the branch depends only on the declared
                    // SeriesCover class.
                    Parcelable::class.java.isAssignableFrom(SeriesCover::class.java) -> {
                        b.putParcelable("cover", cover  as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(SeriesCover::class.java) -> {
                        b.putSerializable("cover", cover as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(
                            SeriesCover::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                // A null seasonNumber is stored as a null string entry, so the season_number key
                // is always present.
                b.putString("season_number", seasonNumber)
                b.putBoolean("requiresSubscription", requiresSubscription)
                b.putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)

                // As in the movie action, an unsupported MediaPlayerKey type silently leaves the
                // key out instead of throwing.
                when {
                    Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        b.putParcelable("mediaPlayerKey", mediaPlayerKey  as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        b.putSerializable("mediaPlayerKey", mediaPlayerKey  as Serializable?)
                    }
                }

                b.putBoolean("ignoreUserState", ignoreUserState)
                // deeplinkAction is passed through as a plain string; a null value still creates
                // the key.
                b.putString("deeplinkAction", deeplinkAction)
                return b
            }
    }

    private data class ActionGridFragment(
        val title: String?,
        val path: String?,
        val blockId: String?,
        val blockType: String?,
        val isPersonalized: Boolean
    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_gridFragment
        override val arguments: Bundle
            get() {
                val b = Bundle()
                // Keys are written in a different order from the constructor parameters. The order
                // has no effect, because Bundle lookups go by key.
                b.putString("path", path)
                b.putString("blockId", blockId)
                b.putString("blockType", blockType)
                b.putBoolean("isPersonalized", isPersonalized)
                b.putString("title", title)
                return b
            }
    }

    /**
     * Mirrors the movie action field for field; only the cover type and the action id differ.
     */
    private data class ActionCompilationDetailFragment(
        val cover: CompilationCover,
        val uri: String,
        val requiresSubscription: Boolean,
        val requiresRegWallRegistration: Boolean,
        val mediaPlayerKey: MediaPlayerKey?
    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_compilationDetailFragment
        override val arguments: Bundle
            get() {
                val b = Bundle()
                b.putString("uri", uri)
                when {
                    // Parcelable is checked first, so a CompilationCover implementing both
                    // interfaces is stored with putParcelable.
                    Parcelable::class.java.isAssignableFrom(CompilationCover::class.java) -> {
                        b.putParcelable("cover", cover  as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(CompilationCover::class.java) -> {
                        b.putSerializable("cover", cover as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(
                            CompilationCover::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                b.putBoolean("requiresSubscription", requiresSubscription)
                b.putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)
                // With no else branch, an unsupported MediaPlayerKey type adds nothing to the
                // Bundle here either.
                when {
                    Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        b.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        b.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
                    }
                }

                return b
            }
    }

    /**
     * As a data class holding an Array, equals and hashCode compare items by reference. Two
     * instances with equal contents in different arrays are therefore unequal.
     */
    private data class ActionLegacyGridFragment(
	    val blockId: String,
	    val title: String?,
	    val laneType: String?,
	    val items: Array<Cover>

    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_legacyGridFragment
        override val arguments: Bundle
            get() {
                // Unlike the other actions, there is no Parcelable or Serializable check here;
                // items always go through putParcelableArray.
                return Bundle().apply {
                    putString("blockId", blockId)
                    putString("title", title)
	                putString("laneType", laneType)
	                // The suppression covers the generic array cast, whose element type the
	                // compiler cannot verify. Only the array the caller passes in backs that type.
	                @Suppress("UNCHECKED_CAST")
	                putParcelableArray("items", items as Array<Parcelable>)
                }
            }
    }

    private data class ActionMediaPlayerFragment(
        val mediaPlayerKey: MediaPlayerKey,
        val uri: String
    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_mediaPlayerFragment
        override val arguments: Bundle
            get() {
                val b = Bundle()
                b.putString("uri", uri)
                // Here mediaPlayerKey is non-null, and an unsupported type throws instead of being
                // skipped as in the detail actions.
                when {
                    Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        b.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        b.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(
                            MediaPlayerKey::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                return b
            }
    }

    private data class ActionJoynPlayer(
        val joynPlayerData: JoynPlayerData,
        val mediaPlayerKey: MediaPlayerKey,
        val uri: String?
    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_joynPlayer
        override val arguments: Bundle
            get() {
                val b = Bundle()

                // joynPlayerData is checked before mediaPlayerKey, so if both types are
                // unsupported, the exception names JoynPlayerData.
                when {
                    Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java) -> {
                        b.putParcelable("joynPlayerData", joynPlayerData as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java) -> {
                        b.putSerializable("joynPlayerData", joynPlayerData as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(
                            JoynPlayerData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                when {
                    // Both values are required in this action, so this check throws instead of
                    // omitting the entry.
                    Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        b.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java) -> {
                        b.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(
                            MediaPlayerKey::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                // uri is written last and may be null; the key is present either way.
                b.putString("uri", uri)

                return b
            }
    }
}
