/*
 * Builds the navigation actions that the discover screen hands to a navigation controller. Each
 * public factory in the companion wraps its arguments in one private NavDirections class, which
 * pairs a fixed action id from R.id with those arguments. Nothing is serialized when an action is
 * created. The Bundle is built anew each time arguments is read, under fixed string keys that the
 * destination must read back with the same spelling. Typed objects go in as Parcelable or
 * Serializable, chosen by a class check on their declared type, while strings, booleans and cover
 * arrays use the plain Bundle setters. Value-style equals, hashCode and toString make two actions
 * with equal arguments compare and hash alike.
 */
package de.ixviren.mobile.app.discover

import android.os.Bundle
import android.os.Parcelable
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
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Nothing here calls the private constructor, so the class only holds the companion factories and
 * the private action classes that those factories return.
 */
class DiscoverDirections private constructor() {
    /**
     * Each factory returns the action behind the NavDirections type, so callers never depend on the private
     * classes below. Defaults set here are the values written into the Bundle when a caller leaves
     * an argument out.
     */
    companion object ActionFactory {
        /**
         * The args object is required and has no default. Its type is only checked when arguments
         * is read, so a type that is neither Parcelable nor Serializable fails then with
         * UnsupportedOperationException, not at this call.
         */
        fun authenticationAction(authFragmentArgs: AuthenticationArgs): NavDirections {
            return ActionAuthenticationFragment(authFragmentArgs)
        }

        /**
         * Title comes first and blockId last here, while legacyGridAction puts blockId first.
         * Because title and blockId are both strings, mixing up the two orders still compiles when
         * title is non-null, but each value then lands under the other's key. The items array is
         * kept as the caller's reference.
         */
        fun bookmarkGridAction(title: String?, laneType: String?, items: Array<Cover>, blockId: String): NavDirections {
            return ActionBookmarkGridFragment(title, laneType, items, blockId)
        }

        /**
         * Only cover is required. With every default taken, the Bundle holds cover, a non-null uri
         * string, both flags set to false, and a mediaPlayerKey entry whose value is null. The
         * last of these appears only while MediaPlayerKey is Parcelable or Serializable.
         */
        fun compilationDetailAction(cover: CompilationCover, uri: String = "", requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null): NavDirections {
            return ActionCompilationDetailFragment(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)
        }

        /**
         * A null id is allowed and has no default. It is written as a null string under
         * productInteractivityId.
         */
        fun discoveryToDalraDexAction(productInteractivityId: String?): NavDirections {
            return ActionDiscoveryToDalraDexContainer(productInteractivityId)
        }

        /**
         * The page args are required and non-null. They are turned into a Bundle entry only when
         * arguments is read, not here.
         */
        fun editorialPageAction(pageArgs: EditorialPageArgs): NavDirections {
            return ActionEditorialPageFragment(pageArgs)
        }

        /**
         * Of the eight parameters only cover lacks a default, so callers usually pass the rest by
         * name. seasonNumber travels under the key season_number, spelled differently from the
         * parameter, while every other value uses its own parameter name as its key.
         */
        fun formatSeriesDetailAction(cover: SeriesCover, seasonNumber: String? = null, requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null, ignoreUserState: Boolean = false, uri: String = "", deeplinkAction: String? = null): NavDirections {
            return ActionFormatSeriesDetailFragment(cover, seasonNumber, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, ignoreUserState, uri, deeplinkAction)
        }

        /**
         * title has no default and must be given even when it is null. For example,
         * gridAction("X") writes null strings under path, blockId and blockType, false under
         * isPersonalized, and "X" under title.
         */
        fun gridAction(title: String?, path: String? = null, blockId: String? = null, blockType: String? = null, isPersonalized: Boolean = false): NavDirections {
            return ActionGridFragment(title, path, blockId, blockType, isPersonalized)
        }

        /**
         * Here mediaPlayerKey is required and non-null, unlike the detail factories, where it
         * defaults to null. uri is nullable and defaults to null rather than to an empty string.
         */
        fun joynPlayerAction(joynPlayerData: JoynPlayerData, mediaPlayerKey: MediaPlayerKey, uri: String? = null): NavDirections {
            return ActionJoynPlayer(joynPlayerData, mediaPlayerKey, uri)
        }

        /**
         * Both values are nullable and have no defaults. A null path or title is stored as a null
         * string under its key.
         */
        fun legacyGenreGridAction(path: String?, title: String?): NavDirections {
            return ActionLegacyGenreGridFragment(path, title)
        }

        /**
         * The Bundle holds the same four keys as bookmarkGridAction: blockId, title, laneType and
         * items. What differs is the parameter order, with blockId first, and the action id the
         * result carries.
         */
        fun legacyGridAction(blockId: String, title: String?, laneType: String?, items: Array<Cover>): NavDirections {
            return ActionLegacyGridFragment(blockId, title, laneType, items)
        }

        /**
         * The key is required and uri falls back to its default. Both are always written, and the
         * key's type check runs only when arguments is read.
         */
        fun mediaPlayerAction(mediaPlayerKey: MediaPlayerKey, uri: String = ""): NavDirections {
            return ActionMediaPlayerFragment(mediaPlayerKey, uri)
        }

        /**
         * The channel cover is written under the key cover, the same key the movie, series and
         * compilation actions use for their own cover types.
         */
        fun pelvetecDetailsAction(cover: ChannelCover): NavDirections {
            return ActionPelvetecDetailsFragment(cover)
        }

        /**
         * Takes the same parameters and defaults as compilationDetailAction, but with a
         * MovieCover. The Bundle keys match, and only the cover type and action id differ.
         */
        fun movieDetailAction(cover: MovieCover, uri: String = "", requiresSubscription: Boolean = false, requiresRegWallRegistration: Boolean = false, mediaPlayerKey: MediaPlayerKey? = null): NavDirections {
            return ActionMovieDetailFragment(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)
        }

        /**
         * path may be null and has no default. It is the only value this action carries.
         */
        fun personalizationSelectionAction(path: String?): NavDirections {
            return ActionPersonalizationSelectionFragment(path)
        }

        /**
         * Even when called with no argument, the action still carries a uri entry holding the
         * default string.
         */
        fun searchAction(uri: String = ""): NavDirections {
            return ActionSearchFragment(uri)
        }

        /**
         * targetLinkUrl and assetId must be non-null, and only assetTitle may be null. None of the
         * three has a default, so all must be passed.
         */
        fun sportTypeDetailAction(targetLinkUrl: String, assetId: String, assetTitle: String?): NavDirections {
            return ActionSportTypeDetailFragment(targetLinkUrl, assetId, assetTitle)
        }

        /**
         * The single argument is required and non-null, and it is stored under targetLinkUrl.
         */
        fun sportsCompetitionAction(targetLinkUrl: String): NavDirections {
            return ActionSportsCompetitionFragment(targetLinkUrl)
        }

        /**
         * entryPoint is required and has no default. If AlsalorEntryPoint is a Kotlin enum, it
         * takes the Serializable branch, because every enum extends java.lang.Enum, which
         * implements Serializable.
         */
        fun alsalorAction(entryPoint: AlsalorEntryPoint): NavDirections {
            return ActionAlsalorFragment(entryPoint)
        }
    }

    /**
     * Carries one args object under the key authFragmentArgs. The actionId comes from R.id and is
     * the same for every instance.
     */
    private class ActionAuthenticationFragment(private val authFragmentArgs: AuthenticationArgs) : NavDirections {
        override val actionId: Int = R.id.action_authenticationFragment

        /**
         * This is a custom getter, so every read builds a fresh Bundle from the fields. Changing a
         * returned Bundle does not change the action or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isAssignableFrom tests the declared class, not the runtime object, so every
                // instance takes the same branch. Parcelable wins when a type implements both
                // interfaces. The cast that follows cannot fail, because the check has already
                // passed for the type.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                    result.putParcelable("authFragmentArgs", this.authFragmentArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
                    result.putSerializable("authFragmentArgs", this.authFragmentArgs as Serializable)
                } else {
                    // Reached only if AuthenticationArgs is neither Parcelable nor Serializable.
                    // In that case every read of arguments throws, while building the action still
                    // succeeds.
                    throw UnsupportedOperationException(AuthenticationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Two actions are equal only if they have the exact same class and equal fields. The
         * javaClass check keeps actions for different destinations apart even when their arguments
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            // After the class check, other is known to be non-null and of this class, so its
            // private fields can be read directly.
            other as ActionAuthenticationFragment

            if (authFragmentArgs != other.authFragmentArgs) return false

            return true
        }

        /**
         * Hashes the single field that equals compares, which keeps the two methods consistent.
         */
        override fun hashCode(): Int {
            return authFragmentArgs.hashCode()
        }

        override fun toString(): String {
            return "ActionAuthenticationFragment(authFragmentArgs=$authFragmentArgs)"
        }
    }

    /**
     * Holds a lane's covers together with its title, laneType and blockId. Only items and blockId
     * must be non-null.
     */
    private class ActionBookmarkGridFragment(private val title: String?, private val laneType: String?, private val items: Array<Cover>, private val blockId: String) : NavDirections {
        override val actionId: Int = R.id.action_bookmarkGridFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("laneType", this.laneType)
                // putParcelableArray accepts Array<Cover> only because Cover is a Parcelable type.
                // The field holds the caller's array, so changes the caller makes before arguments
                // is read show up in the Bundle.
                result.putParcelableArray("items", this.items)
                result.putString("blockId", this.blockId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionBookmarkGridFragment

            if (title != other.title) return false
            if (laneType != other.laneType) return false
            if (items != other.items) return false
            if (blockId != other.blockId) return false

            return true
        }

        override fun hashCode(): Int {
            // title is nullable, yet title.hashCode() compiles through Kotlin's Any?.hashCode()
            // extension. That extension returns 0 for null, the same result as the ?: 0 form used
            // in the other classes.
            var result = title.hashCode()
            result = 31 * result + laneType.hashCode()
            // contentHashCode hashes the covers element by element and in order. Arrays with equal
            // covers in the same order give the same value, and swapping two covers usually
            // changes it.
            result = 31 * result + items.contentHashCode()
            result = 31 * result + blockId.hashCode()
            return result
        }

        override fun toString(): String {
            // contentToString prints each cover instead of the array's identity string.
            return "ActionBookmarkGridFragment(title=$title, laneType=$laneType, items=${items.contentToString()}, blockId=$blockId)"
        }
    }

    /**
     * Five fields, and only mediaPlayerKey is nullable. The factory fills uri and both flags from
     * their defaults when the caller leaves them out.
     */
    private class ActionCompilationDetailFragment(private val cover: CompilationCover, private val uri: String, private val requiresSubscription: Boolean, private val requiresRegWallRegistration: Boolean, private val mediaPlayerKey: MediaPlayerKey?) : NavDirections {
        override val actionId: Int = R.id.action_compilationDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This is the same declared-type test used for every typed value in this file.
                // Here it decides how the compilation cover is stored under cover.
                if (Parcelable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(CompilationCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // uri is non-null here, so this key always holds a string.
                result.putString("uri", this.uri)
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // There is no else branch. If MediaPlayerKey were neither Parcelable nor
                // Serializable, the mediaPlayerKey key would simply be left out instead of making
                // the read throw.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    // The nullable cast lets a null key through, and the Bundle then holds
                    // mediaPlayerKey with a null value.
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionCompilationDetailFragment

            if (cover != other.cover) return false
            if (uri != other.uri) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false

            return true
        }

        override fun hashCode(): Int {
            // This is a 31-based fold over the fields in declaration order. The nullable key adds
            // 0 when it is null. Each flag adds its Boolean hash: 1231 for true and 1237 for
            // false.
            var result = cover.hashCode()
            result = 31 * result + uri.hashCode()
            result = 31 * result + requiresSubscription.hashCode()
            result = 31 * result + requiresRegWallRegistration.hashCode()
            result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionCompilationDetailFragment(cover=$cover, uri=$uri, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey)"
        }
    }

    /**
     * Wraps a single nullable id, with no typed values and so no type checks.
     */
    private class ActionDiscoveryToDalraDexContainer(private val productInteractivityId: String?) : NavDirections {
        override val actionId: Int = R.id.action_discoveryToDalraDexContainer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productInteractivityId", this.productInteractivityId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionDiscoveryToDalraDexContainer

            if (productInteractivityId != other.productInteractivityId) return false

            return true
        }

        /**
         * A null id hashes to 0, matching equals, where two null ids compare equal.
         */
        override fun hashCode(): Int {
            return productInteractivityId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionDiscoveryToDalraDexContainer(productInteractivityId=$productInteractivityId)"
        }
    }

    /**
     * pageArgs is non-null, so the cast in arguments always has an object to store.
     */
    private class ActionEditorialPageFragment(private val pageArgs: EditorialPageArgs) : NavDirections {
        override val actionId: Int = R.id.action_editorialPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putParcelable("pageArgs", this.pageArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putSerializable("pageArgs", this.pageArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(EditorialPageArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionEditorialPageFragment

            if (pageArgs != other.pageArgs) return false

            return true
        }

        override fun hashCode(): Int {
            return pageArgs.hashCode()
        }

        override fun toString(): String {
            return "ActionEditorialPageFragment(pageArgs=$pageArgs)"
        }
    }

    /**
     * This is the widest action here, with eight fields. cover, both flags, ignoreUserState and
     * uri are non-null. seasonNumber, mediaPlayerKey and deeplinkAction may be null.
     */
    private class ActionFormatSeriesDetailFragment(private val cover: SeriesCover, private val seasonNumber: String?, private val requiresSubscription: Boolean, private val requiresRegWallRegistration: Boolean, private val mediaPlayerKey: MediaPlayerKey?, private val ignoreUserState: Boolean, private val uri: String, private val deeplinkAction: String?) : NavDirections {
        override val actionId: Int = R.id.action_formatSeriesDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(SeriesCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The destination has to read this value under season_number, not under the
                // parameter name.
                result.putString("season_number", this.seasonNumber)
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // As in the other detail actions, an unsupported key type leaves the key out,
                // while a null key is stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
                // These three entries are plain setters and need no type checks. deeplinkAction
                // may be written as null.
                result.putBoolean("ignoreUserState", this.ignoreUserState)
                result.putString("uri", this.uri)
                result.putString("deeplinkAction", this.deeplinkAction)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionFormatSeriesDetailFragment

            if (cover != other.cover) return false
            if (seasonNumber != other.seasonNumber) return false
            if (requiresSubscription != other.requiresSubscription) return false
            if (requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (ignoreUserState != other.ignoreUserState) return false
            if (uri != other.uri) return false
            if (deeplinkAction != other.deeplinkAction) return false

            return true
        }

        override fun hashCode(): Int {
            // Three nullable fields each add 0 when null. For example, two actions that differ
            // only in a null versus a present deeplinkAction still get different hashes unless
            // that string's hash is 0.
            var result = cover.hashCode()
            result = 31 * result + (seasonNumber?.hashCode() ?: 0)
            result = 31 * result + requiresSubscription.hashCode()
            result = 31 * result + requiresRegWallRegistration.hashCode()
            result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
            result = 31 * result + ignoreUserState.hashCode()
            result = 31 * result + uri.hashCode()
            result = 31 * result + (deeplinkAction?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionFormatSeriesDetailFragment(cover=$cover, seasonNumber=$seasonNumber, requiresSubscription=$requiresSubscription, requiresRegWallRegistration=$requiresRegWallRegistration, mediaPlayerKey=$mediaPlayerKey, ignoreUserState=$ignoreUserState, uri=$uri, deeplinkAction=$deeplinkAction)"
        }
    }

    /**
     * title is the first field but the last Bundle entry. Lookups go by key, so the order of
     * writes has no effect on what the destination reads.
     */
    private class ActionGridFragment(private val title: String?, private val path: String?, private val blockId: String?, private val blockType: String?, private val isPersonalized: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_gridFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("path", this.path)
                result.putString("blockId", this.blockId)
                result.putString("blockType", this.blockType)
                result.putBoolean("isPersonalized", this.isPersonalized)
                result.putString("title", this.title)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionGridFragment

            if (title != other.title) return false
            if (path != other.path) return false
            if (blockId != other.blockId) return false
            if (blockType != other.blockType) return false
            if (isPersonalized != other.isPersonalized) return false

            return true
        }

        override fun hashCode(): Int {
            // title is nullable, and this call yields 0 for null through Any?.hashCode(), just as
            // in the bookmark grid action.
            var result = title.hashCode()
            result = 31 * result + (path?.hashCode() ?: 0)
            result = 31 * result + (blockId?.hashCode() ?: 0)
            result = 31 * result + (blockType?.hashCode() ?: 0)
            result = 31 * result + isPersonalized.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionGridFragment(title=$title, path=$path, blockId=$blockId, blockType=$blockType, isPersonalized=$isPersonalized)"
        }
    }

    /**
     * Both typed values are required and non-null, and each type check ends in a throw. A failure
     * in either one makes every read of arguments fail.
     */
    private class ActionJoynPlayer(private val joynPlayerData: JoynPlayerData, private val mediaPlayerKey: MediaPlayerKey, private val uri: String?) : NavDirections {
        override val actionId: Int = R.id.action_joynPlayer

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
                // This is the non-null form of the mediaPlayerKey check, so it throws instead of
                // leaving the key out.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // uri may be null and is then stored as a null string.
                result.putString("uri", this.uri)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionJoynPlayer

            if (joynPlayerData != other.joynPlayerData) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (uri != other.uri) return false

            return true
        }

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
     * Two nullable strings, with no typed values and no way for reading arguments to throw.
     */
    private class ActionLegacyGenreGridFragment(private val path: String?, private val title: String?) : NavDirections {
        override val actionId: Int = R.id.action_legacyGenreGridFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("path", this.path)
                result.putString("title", this.title)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionLegacyGenreGridFragment

            if (path != other.path) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            // Worked example: with path null and title "A", result starts at 0 and becomes 31 * 0
            // + 65 = 65. With path "A" and title null it is 31 * 65 + 0 = 2015, so the order of
            // the fields changes the hash.
            var result = path?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionLegacyGenreGridFragment(path=$path, title=$title)"
        }
    }

    /**
     * blockId is the only string that must be non-null. items comes last in both the constructor
     * and the Bundle.
     */
    private class ActionLegacyGridFragment(private val blockId: String, private val title: String?, private val laneType: String?, private val items: Array<Cover>) : NavDirections {
        override val actionId: Int = R.id.action_legacyGridFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("blockId", this.blockId)
                result.putString("title", this.title)
                result.putString("laneType", this.laneType)
                // The field is the caller's array, as in the bookmark grid action, and its element
                // type has to be Parcelable for this call to compile.
                result.putParcelableArray("items", this.items)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionLegacyGridFragment

            if (blockId != other.blockId) return false
            if (title != other.title) return false
            if (laneType != other.laneType) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            // blockId is non-null, so its hash needs no null guard, unlike title and laneType
            // below.
            var result = blockId.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (laneType?.hashCode() ?: 0)
            // The covers are hashed by content, so their order in the array affects the result.
            result = 31 * result + items.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "ActionLegacyGridFragment(blockId=$blockId, title=$title, laneType=$laneType, items=${items.contentToString()})"
        }
    }

    /**
     * Both fields are non-null. Reading arguments throws if MediaPlayerKey is neither Parcelable
     * nor Serializable.
     */
    private class ActionMediaPlayerFragment(private val mediaPlayerKey: MediaPlayerKey, private val uri: String) : NavDirections {
        override val actionId: Int = R.id.action_mediaPlayerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable)
                } else {
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // uri is non-null and is always written after the key.
                result.putString("uri", this.uri)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionMediaPlayerFragment

            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            // Worked example of the fold: the key's hash is multiplied by 31 and the uri's hash is
            // added, so swapping which value comes first would give a different result.
            var result = mediaPlayerKey.hashCode()
            result = 31 * result + uri.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMediaPlayerFragment(mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
        }
    }

    /**
     * Only a channel cover, written under cover. Reading arguments throws if ChannelCover is
     * neither Parcelable nor Serializable.
     */
    private class ActionPelvetecDetailsFragment(private val cover: ChannelCover) : NavDirections {
        override val actionId: Int = R.id.action_pelvetecDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(ChannelCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionPelvetecDetailsFragment

            if (cover != other.cover) return false

            return true
        }

        override fun hashCode(): Int {
            return cover.hashCode()
        }

        override fun toString(): String {
            return "ActionPelvetecDetailsFragment(cover=$cover)"
        }
    }

    /**
     * Same field layout, Bundle keys and hash fold as the compilation detail action. Only the
     * cover type and the action id differ.
     */
    private class ActionMovieDetailFragment(private val cover: MovieCover, private val uri: String, private val requiresSubscription: Boolean, private val requiresRegWallRegistration: Boolean, private val mediaPlayerKey: MediaPlayerKey?) : NavDirections {
        override val actionId: Int = R.id.action_movieDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putParcelable("cover", this.cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    result.putSerializable("cover", this.cover as Serializable)
                } else {
                    throw UnsupportedOperationException(MovieCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("uri", this.uri)
                result.putBoolean("requiresSubscription", this.requiresSubscription)
                result.putBoolean("requiresRegWallRegistration", this.requiresRegWallRegistration)
                // A null key is stored as a null value under mediaPlayerKey. An unsupported key
                // type leaves the key out without throwing.
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putParcelable("mediaPlayerKey", this.mediaPlayerKey as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    result.putSerializable("mediaPlayerKey", this.mediaPlayerKey as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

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
     * Carries a single nullable path under the key path.
     */
    private class ActionPersonalizationSelectionFragment(private val path: String?) : NavDirections {
        override val actionId: Int = R.id.action_personalizationSelectionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("path", this.path)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionPersonalizationSelectionFragment

            if (path != other.path) return false

            return true
        }

        /**
         * A null path hashes to 0.
         */
        override fun hashCode(): Int {
            return path?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionPersonalizationSelectionFragment(path=$path)"
        }
    }

    /**
     * uri is non-null, so the Bundle always holds a string under uri, even when the factory
     * default was used.
     */
    private class ActionSearchFragment(private val uri: String) : NavDirections {
        override val actionId: Int = R.id.action_searchFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("uri", this.uri)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionSearchFragment

            if (uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            return uri.hashCode()
        }

        override fun toString(): String {
            return "ActionSearchFragment(uri=$uri)"
        }
    }

    /**
     * Three strings, where only assetTitle may be null. All three keys are always present in the
     * Bundle.
     */
    private class ActionSportTypeDetailFragment(private val targetLinkUrl: String, private val assetId: String, private val assetTitle: String?) : NavDirections {
        override val actionId: Int = R.id.action_sportTypeDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("targetLinkUrl", this.targetLinkUrl)
                result.putString("assetId", this.assetId)
                result.putString("assetTitle", this.assetTitle)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionSportTypeDetailFragment

            if (targetLinkUrl != other.targetLinkUrl) return false
            if (assetId != other.assetId) return false
            if (assetTitle != other.assetTitle) return false

            return true
        }

        override fun hashCode(): Int {
            // targetLinkUrl and assetId are non-null and hashed directly, and only assetTitle
            // needs the ?: 0 guard.
            var result = targetLinkUrl.hashCode()
            result = 31 * result + assetId.hashCode()
            result = 31 * result + (assetTitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionSportTypeDetailFragment(targetLinkUrl=$targetLinkUrl, assetId=$assetId, assetTitle=$assetTitle)"
        }
    }

    /**
     * Carries one non-null link under targetLinkUrl.
     */
    private class ActionSportsCompetitionFragment(private val targetLinkUrl: String) : NavDirections {
        override val actionId: Int = R.id.action_sportsCompetitionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("targetLinkUrl", this.targetLinkUrl)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionSportsCompetitionFragment

            if (targetLinkUrl != other.targetLinkUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return targetLinkUrl.hashCode()
        }

        override fun toString(): String {
            return "ActionSportsCompetitionFragment(targetLinkUrl=$targetLinkUrl)"
        }
    }

    /**
     * The entry point decides which of the type checks below applies. That choice is fixed by
     * AlsalorEntryPoint's declared type.
     */
    private class ActionAlsalorFragment(private val entryPoint: AlsalorEntryPoint) : NavDirections {
        /**
         * The id is fixed per class, so every instance navigates through the same action.
         */
        override val actionId: Int = R.id.action_alsalorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putParcelable("entryPoint", this.entryPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                    result.putSerializable("entryPoint", this.entryPoint as Serializable)
                } else {
                    // Reached only when the declared type is neither Parcelable nor Serializable.
                    // Every read of arguments then throws, even though building the action
                    // succeeded.
                    throw UnsupportedOperationException(AlsalorEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionAlsalorFragment

            // Equality depends only on entryPoint, so two actions built from equal entry points
            // are interchangeable as map keys or set members.
            if (entryPoint != other.entryPoint) return false

            return true
        }

        override fun hashCode(): Int {
            return entryPoint.hashCode()
        }

        override fun toString(): String {
            return "ActionAlsalorFragment(entryPoint=$entryPoint)"
        }
    }
}
