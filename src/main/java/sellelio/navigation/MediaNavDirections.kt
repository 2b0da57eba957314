/*
 * Builds NavDirections for five detail destinations: each companion factory fills in defaults and
 * returns a private action object that carries a fixed action id and the given parameters. The
 * navigation layer reads actionId and arguments, and the arguments getter builds a new Bundle from
 * the stored values on every access. equals and hashCode use every stored parameter, so two
 * actions built from the same inputs compare equal. Cover and page-argument types must be
 * Parcelable or Serializable or the getter throws, while a MediaPlayerKey type that is neither is
 * left out of the Bundle without an error.
 */
package sellelio.navigation

import android.os.Bundle
import android.os.Parcelable
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import androidx.navigation.NavDirections
import java.io.Serializable

class MediaNavDirections {
    companion object ActionFactory {
        /**
         * Callers may pass only the cover; the flags default to false, the player key to null and
         * uri to an empty string, which is still written to the Bundle.
         */
        fun compilationAction(
            cover: CompilationCover,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            uri: String = ""
        ): NavDirections {
            // Positional order here puts uri last, unlike the series and movie constructors, so
            // arguments must match this class's parameter list.
            return ActionCompilationDetailFragment(cover, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, uri)
        }

        fun editorialPageAction(pageArgs: EditorialPageArgs): NavDirections {
            return ActionEditorialPageFragment(pageArgs)
        }

        /**
         * Only cover is required; seasonNumber and deeplinkAction default to null and are written
         * as null string entries rather than omitted.
         */
        fun seriesDetailAction(
            cover: SeriesCover,
            uri: String = "",
            seasonNumber: String? = null,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            ignoreUserState: Boolean = false,
            deeplinkAction: String? = null
        ): NavDirections {
            return ActionFormatSeriesDetailFragment(cover, uri, seasonNumber, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, ignoreUserState, deeplinkAction)
        }

        fun movieDetailAction(
            cover: MovieCover,
            uri: String = "",
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null
        ): NavDirections {
            return ActionMovieDetailFragment(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)
        }

        /**
         * targetLinkUrl and assetId have no defaults, and only assetTitle may be null.
         */
        fun sportTypeDetailAction(
            targetLinkUrl: String,
            assetId: String,
            assetTitle: String? = null
        ): NavDirections {
            return ActionSportTypeDetailFragment(targetLinkUrl, assetId, assetTitle)
        }
    }

    /**
     * Holds the compilation parameters unchanged; every public view of them goes through equals,
     * hashCode, toString or the arguments Bundle.
     */
    private class ActionCompilationDetailFragment(
        private val cover: CompilationCover,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?,
        private val uri: String
    ) : NavDirections {

        /**
         * The destination is fixed by this resource id regardless of the parameters.
         */
        override val actionId = R.id.action_compilationDetailFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCompilationDetailFragment) return false

            if (cover != other.cover) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (uri != other.uri) return false

            return true
        }

        override fun toString(): String {
            return "ActionCompilationDetailFragment(cover=$cover, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
        }

        override fun hashCode(): Int {
            // Hashes are chained as 31 * previous + next field; with a cover hash of 1 and
            // requiresSubscription false (Boolean hash 1237), the second step gives 31 * 1 + 1237
            // = 1268.
            var hash = cover.hashCode()
            hash = 31 * hash + requiresSubscription.hashCode()
            hash = 31 * hash + requiresRegWallRegistration.hashCode()
            // A null player key contributes 0, so it still shifts later fields by the factor 31.
            hash = 31 * hash + (mediaPlayerKey?.hashCode() ?: 0)
            hash = 31 * hash + uri.hashCode()
            return hash
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Checks the declared type, and Parcelable wins when the type implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putParcelable("cover", cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putSerializable("cover", cover as Serializable)
                } else {
                    throw UnsupportedOperationException(CompilationCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("requiresSubscription", requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)
                // With no else branch, a MediaPlayerKey type that is neither Parcelable nor
                // Serializable leaves the "mediaPlayerKey" key out of the Bundle instead of
                // throwing.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    // The nullable cast lets a null key be stored as a null entry under
                    // "mediaPlayerKey".
                    result.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
                }
                // An empty uri is stored as an empty string, so the key is always present.
                result.putString("uri", uri)
                return result
            }
    }

    /**
     * Wraps a single EditorialPageArgs value that becomes the whole argument Bundle.
     */
    private class ActionEditorialPageFragment(
        private val pageArgs: EditorialPageArgs
    ) : NavDirections {

        override val actionId = R.id.action_editorialPageFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEditorialPageFragment) return false

            if (pageArgs != other.pageArgs) return false

            return true
        }

        override fun toString(): String {
            return "ActionEditorialPageFragment(pageArgs=$pageArgs)"
        }

        override fun hashCode(): Int {
            // Equality and hash both depend only on pageArgs, keeping the two consistent.
            return pageArgs.hashCode()
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle holds only the "pageArgs" key, and an EditorialPageArgs type that is
                // neither Parcelable nor Serializable makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putParcelable("pageArgs", pageArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putSerializable("pageArgs", pageArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(EditorialPageArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the largest parameter set of the five actions; all eight values take part in equals
     * and hashCode.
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

        override val actionId = R.id.action_formatSeriesDetailFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFormatSeriesDetailFragment) return false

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

        override fun toString(): String {
            return "ActionFormatSeriesDetailFragment(cover=$cover, uri=$uri, seasonNumber=$seasonNumber, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey, ignoreUserState=$ignoreUserState, deeplinkAction=$deeplinkAction)"
        }

        override fun hashCode(): Int {
            // Fields are hashed in declaration order, and the nullable seasonNumber,
            // mediaPlayerKey and deeplinkAction each add 0 when null.
            var hash = cover.hashCode()
            hash = 31 * hash + uri.hashCode()
            hash = 31 * hash + (seasonNumber?.hashCode() ?: 0)
            hash = 31 * hash + requiresSubscription.hashCode()
            hash = 31 * hash + requiresRegWallRegistration.hashCode()
            hash = 31 * hash + (mediaPlayerKey?.hashCode() ?: 0)
            hash = 31 * hash + ignoreUserState.hashCode()
            hash = 31 * hash + (deeplinkAction?.hashCode() ?: 0)
            return hash
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle lookups are by key, so the order of these put calls does not affect the
                // receiving side.
                result.putString("uri", uri)
                if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putParcelable("cover", cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putSerializable("cover", cover as Serializable)
                } else {
                    throw UnsupportedOperationException(SeriesCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The season is stored under "season_number" while the other keys are camelCase,
                // so the destination must read exactly this key.
                result.putString("season_number", seasonNumber)
                result.putBoolean("requiresSubscription", requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
                }
                // ignoreUserState is always written, with false as the default value.
                result.putBoolean("ignoreUserState", ignoreUserState)
                // A null deeplinkAction is stored as a null string entry, so the key exists even
                // when no action is given.
                result.putString("deeplinkAction", deeplinkAction)
                return result
            }
    }

    /**
     * Same fields as the compilation action, but uri comes second in the constructor.
     */
    private class ActionMovieDetailFragment(
        private val cover: MovieCover,
        private val uri: String,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?
    ) : NavDirections {

        override val actionId = R.id.action_movieDetailFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMovieDetailFragment) return false

            if (cover != other.cover) return false
            if (uri != other.uri) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false

            return true
        }

        override fun toString(): String {
            return "ActionMovieDetailFragment(cover=$cover, uri=$uri, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey)"
        }

        override fun hashCode(): Int {
            // Hash order follows the constructor order, so uri is mixed in right after the cover.
            var hash = cover.hashCode()
            hash = 31 * hash + uri.hashCode()
            hash = 31 * hash + requiresSubscription.hashCode()
            hash = 31 * hash + requiresRegWallRegistration.hashCode()
            hash = 31 * hash + (mediaPlayerKey?.hashCode() ?: 0)
            return hash
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("uri", uri)
                // The cover type check throws before any player key is written, leaving no partial
                // Bundle returned.
                if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putParcelable("cover", cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putSerializable("cover", cover as Serializable)
                } else {
                    throw UnsupportedOperationException(MovieCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("requiresSubscription", requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)
                // As in the other actions, a MediaPlayerKey type that is neither Parcelable nor
                // Serializable is skipped without error.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
                }
                return result
            }
    }

    /**
     * Only string parameters, so building its Bundle has no type checks and no exception path.
     */
    private class ActionSportTypeDetailFragment(
        private val targetLinkUrl: String,
        private val assetId: String,
        private val assetTitle: String?
    ) : NavDirections {

        override val actionId = R.id.action_sportTypeDetailFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSportTypeDetailFragment) return false

            if (targetLinkUrl != other.targetLinkUrl) return false
            if (assetId != other.assetId) return false
            if (assetTitle != other.assetTitle) return false

            return true
        }

        override fun toString(): String {
            return "ActionSportTypeDetailFragment(targetLinkUrl=$targetLinkUrl, assetId=$assetId, assetTitle=$assetTitle)"
        }

        override fun hashCode(): Int {
            // Example: with targetLinkUrl hash 2, assetId hash 3 and a null title, the result is
            // 31 * (31 * 2 + 3) + 0 = 2015.
            var hash = targetLinkUrl.hashCode()
            hash = 31 * hash + assetId.hashCode()
            hash = 31 * hash + (assetTitle?.hashCode() ?: 0)
            return hash
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("targetLinkUrl", targetLinkUrl)
                result.putString("assetId", assetId)
                // A null assetTitle is stored as a null entry under "assetTitle" rather than left
                // out.
                result.putString("assetTitle", assetTitle)
                return result
            }
    }
}
