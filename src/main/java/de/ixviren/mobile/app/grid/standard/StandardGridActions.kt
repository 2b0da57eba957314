/*
 * Builds AndroidX Navigation NavDirections objects, each pairing a navigation action resource id
 * with a Bundle of arguments. Callers use only the companion factory, which fills in defaults and
 * returns one of the private action classes typed as NavDirections. Each action class keeps its
 * inputs in private immutable fields and builds a fresh Bundle every time arguments is read. For
 * object arguments it picks putParcelable or putSerializable by testing the declared argument type
 * against those two interfaces. equals and hashCode cover every field, so two actions built from
 * equal inputs compare equal.
 */
package de.ixviren.mobile.app.grid.standard

import android.os.Bundle
import android.os.Parcelable
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Holds no state of its own; every action is made through the ActionFactory companion, so the
 * concrete action classes stay private and callers can only treat the result as NavDirections.
 */
class StandardGridActions {

    /**
     * Each factory method passes its arguments unchanged to one private action class; the defaults
     * declared here are the only place where omitted values get filled in.
     */
    companion object ActionFactory {
        /**
         * With only a cover given, both requirement flags are false, mediaPlayerKey is null and
         * uri is the empty string, and all of these still get written into the Bundle.
         */
        fun compilationDetail(
            cover: CompilationCover,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            uri: String = "",
        ): NavDirections =
            CompilationDetailAction(
                cover = cover,
                requiresSubscription = requiresSubscription,
                requiresRegWallRegistration = requiresRegWallRegistration,
                mediaPlayerKey = mediaPlayerKey,
                uri = uri,
            )

        /**
         * EditorialPageArgs has no default, so every editorial navigation must supply a complete
         * args object.
         */
        fun editorialPage(pageArgs: EditorialPageArgs): NavDirections =
            EditorialPageAction(
                pageArgs = pageArgs,
            )

        /**
         * Only cover is required; seasonNumber and deeplinkAction default to null and are stored
         * as null strings in the Bundle, while uri defaults to an empty string rather than null.
         */
        fun formatSeriesDetail(
            cover: SeriesCover,
            uri: String = "",
            seasonNumber: String? = null,
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
            ignoreUserState: Boolean = false,
            deeplinkAction: String? = null,
        ): NavDirections =
            FormatSeriesDetailAction(
                cover = cover,
                uri = uri,
                seasonNumber = seasonNumber,
                requiresSubscription = requiresSubscription,
                requiresRegWallRegistration = requiresRegWallRegistration,
                mediaPlayerKey = mediaPlayerKey,
                ignoreUserState = ignoreUserState,
                deeplinkAction = deeplinkAction,
            )

        /**
         * Unlike the detail factories, mediaPlayerKey is required here and uri defaults to null
         * rather than an empty string, so the Bundle may hold a null "uri".
         */
        fun joynPlayer(
            joynPlayerData: JoynPlayerData,
            mediaPlayerKey: MediaPlayerKey,
            uri: String? = null,
        ): NavDirections =
            JoynPlayerAction(
                joynPlayerData = joynPlayerData,
                mediaPlayerKey = mediaPlayerKey,
                uri = uri,
            )

        /**
         * Both values always reach the Bundle, and uri falls back to an empty string, never null.
         */
        fun mediaPlayer(mediaPlayerKey: MediaPlayerKey, uri: String = ""): NavDirections =
            MediaPlayerAction(
                mediaPlayerKey = mediaPlayerKey,
                uri = uri,
            )

        /**
         * Takes the same inputs as compilationDetail, except that the cover is a MovieCover; the
         * order of uri and the flags differs, so named arguments keep values from landing in the
         * wrong parameter.
         */
        fun movieDetail(
            cover: MovieCover,
            uri: String = "",
            requiresSubscription: Boolean = false,
            requiresRegWallRegistration: Boolean = false,
            mediaPlayerKey: MediaPlayerKey? = null,
        ): NavDirections =
            MovieDetailAction(
                cover = cover,
                uri = uri,
                requiresSubscription = requiresSubscription,
                requiresRegWallRegistration = requiresRegWallRegistration,
                mediaPlayerKey = mediaPlayerKey,
            )

        /**
         * No defaults: all three values must be passed, though assetTitle may be null.
         */
        fun sportTypeDetail(targetLinkUrl: String, assetId: String, assetTitle: String?): NavDirections =
            SportTypeDetailAction(
                targetLinkUrl = targetLinkUrl,
                assetId = assetId,
                assetTitle = assetTitle,
            )

        /**
         * Takes a single value; AlsalorAction shows how entryPoint is stored.
         */
        fun alsalor(entryPoint: AlsalorEntryPoint): NavDirections =
            AlsalorAction(
                entryPoint = entryPoint
            )
    }

    /**
     * Arguments are stored under the keys "cover", "requiresSubscription",
     * "requiresRegWallRegistration", "mediaPlayerKey" and "uri", and the destination must read
     * these exact names.
     */
    private class CompilationDetailAction(
        private val cover: CompilationCover,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?,
        private val uri: String
    ) : NavDirections {
        /**
         * The Navigation component resolves this id against the current navigation graph, which
         * must define it for the navigation to succeed.
         */
        override val actionId: Int get() = R.id.action_compilationDetailFragment

        /**
         * Because this is a getter, each read builds a new Bundle from the fields, so changes a
         * caller makes to a returned Bundle never affect this action or later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                // The test uses the declared class CompilationCover, not the runtime object, so
                // every instance takes the same branch; Parcelable is tested first, so a type
                // implementing both interfaces is stored as Parcelable.
                Parcelable::class.java.isAssignableFrom(CompilationCover::class.java) ->
                    result.putParcelable("cover", cover as Parcelable)


                // This branch is reached only when CompilationCover is not Parcelable; since the
                // type is then known to be Serializable, the cast holds for any non-null cover.
                Serializable::class.java.isAssignableFrom(CompilationCover::class.java) ->
                    result.putSerializable("cover", cover as Serializable)


                else ->
                    throw UnsupportedOperationException(
                        CompilationCover::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }


            // Both flags are always written, so a reader sees the caller's value instead of a
            // missing key.
            result.putBoolean("requiresSubscription", requiresSubscription)


            result.putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)

            // Because mediaPlayerKey is nullable, the nullable casts let a null key be stored
            // under "mediaPlayerKey"; if MediaPlayerKey implemented neither interface, this
            // if/else-if would leave the key out rather than throw as the cover branch does.
            if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
            }

            // uri is never null in this class, because the factory substitutes a default instead
            // of passing null.
            result.putString("uri", uri)
            return result
        }

        /**
         * Uses the usual 31-multiplier fold over the same five fields that equals compares, in
         * constructor order, with a null mediaPlayerKey contributing 0. Example: the second step
         * adds 1231 when requiresSubscription is true and 1237 when it is false, since
         * Boolean.hashCode gives those values.
         */
        override fun hashCode(): Int {
            var result = cover.hashCode()
            result = 31 * result + requiresSubscription.hashCode()
            result = 31 * result + requiresRegWallRegistration.hashCode()
            result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
            result = 31 * result + uri.hashCode()
            return result
        }

        /**
         * Equality requires the same action class and equal values in all five fields, which
         * matches hashCode so equal actions hash alike; cover and mediaPlayerKey are compared with
         * their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompilationDetailAction) return false

            if (this.cover != other.cover) return false
            if (this.requiresSubscription != other.requiresSubscription) return false
            if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (this.mediaPlayerKey != other.mediaPlayerKey) return false
            if (this.uri != other.uri) return false

            return true
        }

        /**
         * Prints every field through its own toString, under the label
         * ActionCompilationDetailFragment rather than the class name.
         */
        override fun toString(): String =
            "ActionCompilationDetailFragment(" +
                    "cover=$cover, " +
                    "requiresSubscription=$requiresSubscription, " +
                    "requiresRegWallRegistration=$requiresRegWallRegistration, " +
                    "mediaPlayerKey=$mediaPlayerKey, " +
                    "uri=$uri)"
    }

    /**
     * Holds a single EditorialPageArgs, stored under the key "pageArgs".
     */
    private class EditorialPageAction(
        private val pageArgs: EditorialPageArgs
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_editorialPageFragment

        /**
         * Makes the same Parcelable-first choice on the declared type EditorialPageArgs; if that
         * type implemented neither interface, every read of arguments would throw
         * UnsupportedOperationException.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java) ->
                    result.putParcelable("pageArgs", pageArgs as Parcelable)


                Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java) ->
                    result.putSerializable("pageArgs", pageArgs as Serializable)


                else ->
                    throw UnsupportedOperationException(
                        EditorialPageArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Delegates to pageArgs, which stays consistent with equals because that compares only
         * pageArgs.
         */
        override fun hashCode(): Int = pageArgs.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditorialPageAction) return false

            return this.pageArgs == other.pageArgs
        }

        /**
         * The label ActionEditorialPageFragment differs from the class name.
         */
        override fun toString(): String = "ActionEditorialPageFragment(pageArgs=$pageArgs)"
    }

    /**
     * Holds eight values; the season number goes under "season_number", the only snake_case key in
     * this file, while the others use camelCase.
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
        override val actionId: Int get() = R.id.action_formatSeriesDetailFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Writing uri before the cover does not change how values are read, since a Bundle is
            // looked up by key; if the cover check throws, no Bundle is returned at all.
            result.putString("uri", uri)

            when {
                // As in the other actions, the branch depends only on the declared type
                // SeriesCover, and Parcelable wins when both interfaces apply.
                Parcelable::class.java.isAssignableFrom(SeriesCover::class.java) ->
                    result.putParcelable("cover", cover as Parcelable)


                Serializable::class.java.isAssignableFrom(SeriesCover::class.java) ->
                    result.putSerializable("cover", cover as Serializable)


                else ->
                    throw UnsupportedOperationException(
                        SeriesCover::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }


            // seasonNumber may be null, and it is then stored as a null string under
            // "season_number".
            result.putString("season_number", seasonNumber)


            result.putBoolean("requiresSubscription", requiresSubscription)


            result.putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)

            // The nullable mediaPlayerKey is handled as in CompilationDetailAction: a null value
            // is stored as null, and no exception is thrown when neither interface applies.
            if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
            }
            // ignoreUserState is always present; the nullable deeplinkAction on the next line is
            // stored as null when the factory default is used.
            result.putBoolean("ignoreUserState", ignoreUserState)

            result.putString("deeplinkAction", deeplinkAction)
            return result
        }

        /**
         * Folds all eight fields in constructor order; each of the three nullable fields
         * (seasonNumber, mediaPlayerKey and deeplinkAction) adds 0 when null, so two actions
         * differing only in which of them is null can still collide.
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

        /**
         * Checks the same eight fields as hashCode, returning false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FormatSeriesDetailAction) return false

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

        /**
         * Prints every field under the label ActionFormatSeriesDetailFragment; null fields appear
         * as the text null.
         */
        override fun toString(): String =
            "ActionFormatSeriesDetailFragment(" +
                    "cover=$cover, " +
                    "uri=$uri, " +
                    "seasonNumber=$seasonNumber, " +
                    "requiresSubscription=$requiresSubscription, " +
                    "requiresRegWallRegistration=$requiresRegWallRegistration, " +
                    "mediaPlayerKey=$mediaPlayerKey, " +
                    "ignoreUserState=$ignoreUserState, " +
                    "deeplinkAction=$deeplinkAction)"
    }

    /**
     * Both joynPlayerData and mediaPlayerKey are non-null here, so both go through the throwing
     * when checks, while uri stays nullable.
     */
    private class JoynPlayerAction(
        private val joynPlayerData: JoynPlayerData,
        private val mediaPlayerKey: MediaPlayerKey,
        private val uri: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_joynPlayer

        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                // Uses the declared type JoynPlayerData, trying Parcelable first and throwing if
                // neither interface applies.
                Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java) ->
                    result.putParcelable("joynPlayerData", joynPlayerData as Parcelable)


                Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java) ->
                    result.putSerializable("joynPlayerData", joynPlayerData as Serializable)


                else ->
                    throw UnsupportedOperationException(
                        JoynPlayerData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }

            when {
                // Because mediaPlayerKey is non-null in this class, this uses a throwing when with
                // non-null casts, unlike the if/else-if in the detail actions; an unsupported
                // MediaPlayerKey type would make every read of arguments throw.
                Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) ->
                    result.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable)


                Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java) ->
                    result.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable)


                else ->
                    throw UnsupportedOperationException(
                        MediaPlayerKey::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            // When the factory default is used, uri is stored as null.
            result.putString("uri", uri)
            return result
        }

        /**
         * Example: with uri null, the last step adds 0, so the result is 31 * (31 *
         * joynPlayerData.hashCode() + mediaPlayerKey.hashCode()).
         */
        override fun hashCode(): Int {
            var result = joynPlayerData.hashCode()
            result = 31 * result + mediaPlayerKey.hashCode()
            result = 31 * result + (uri?.hashCode() ?: 0)
            return result
        }

        /**
         * Compares all three fields; two null uris count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JoynPlayerAction) return false

            if (this.joynPlayerData != other.joynPlayerData) return false
            if (this.mediaPlayerKey != other.mediaPlayerKey) return false
            if (this.uri != other.uri) return false

            return true
        }

        /**
         * The label ActionJoynPlayer, unlike the others, has no Fragment suffix.
         */
        override fun toString(): String =
            "ActionJoynPlayer(" +
                    "joynPlayerData=$joynPlayerData, " +
                    "mediaPlayerKey=$mediaPlayerKey, " +
                    "uri=$uri)"
    }

    /**
     * Holds the plain media player target; both fields are non-null.
     */
    private class MediaPlayerAction(
        private val mediaPlayerKey: MediaPlayerKey,
        private val uri: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_mediaPlayerFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // uri is written first and always holds a string, since the factory defaults it to an
            // empty one.
            result.putString("uri", uri)

            when {
                // The check runs on the declared type MediaPlayerKey, with Parcelable preferred,
                // and throws if neither interface applies, so no Bundle is returned in that case.
                Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) ->
                    result.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable)


                Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java) ->
                    result.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable)


                else ->
                    throw UnsupportedOperationException(
                        MediaPlayerKey::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Gives 31 * mediaPlayerKey.hashCode() + uri.hashCode(); neither term can be null here.
         */
        override fun hashCode(): Int {
            var result = mediaPlayerKey.hashCode()
            result = 31 * result + uri.hashCode()
            return result
        }

        /**
         * Two MediaPlayerActions are equal only when both the key and the uri match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediaPlayerAction) return false

            if (this.mediaPlayerKey != other.mediaPlayerKey) return false
            if (this.uri != other.uri) return false

            return true
        }

        override fun toString(): String =
            "ActionMediaPlayerFragment(" +
                    "mediaPlayerKey=$mediaPlayerKey, " +
                    "uri=$uri)"
    }

    /**
     * Carries the same five values as CompilationDetailAction with a MovieCover, and writes the
     * same Bundle keys.
     */
    private class MovieDetailAction(
        private val cover: MovieCover,
        private val uri: String,
        private val requiresSubscription: Boolean,
        private val requiresRegWallRegistration: Boolean,
        private val mediaPlayerKey: MediaPlayerKey?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_movieDetailFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Writing uri before the cover only matters when the cover check throws, in which case
            // the partly filled Bundle is discarded.
            result.putString("uri", uri)

            when {
                // Same declared-type, Parcelable-first choice for MovieCover, throwing when
                // neither interface applies.
                Parcelable::class.java.isAssignableFrom(MovieCover::class.java) ->
                    result.putParcelable("cover", cover as Parcelable)


                Serializable::class.java.isAssignableFrom(MovieCover::class.java) ->
                    result.putSerializable("cover", cover as Serializable)


                else ->
                    throw UnsupportedOperationException(
                        MovieCover::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putBoolean("requiresSubscription", requiresSubscription)


            result.putBoolean("requiresRegWallRegistration", requiresRegWallRegistration)

            // A null mediaPlayerKey is stored as null; when neither interface applies, the key is
            // left out rather than an exception being thrown.
            if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putParcelable("mediaPlayerKey", mediaPlayerKey as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                result.putSerializable("mediaPlayerKey", mediaPlayerKey as Serializable?)
            }


            return result
        }

        /**
         * The fields are folded in constructor order, so cover and uri go in first here, while
         * CompilationDetailAction folds uri last; both treat a null mediaPlayerKey as 0.
         */
        override fun hashCode(): Int {
            var result = cover.hashCode()
            result = 31 * result + uri.hashCode()
            result = 31 * result + requiresSubscription.hashCode()
            result = 31 * result + requiresRegWallRegistration.hashCode()
            result = 31 * result + (mediaPlayerKey?.hashCode() ?: 0)
            return result
        }

        /**
         * Compares the same five fields as hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MovieDetailAction) return false

            if (this.cover != other.cover) return false
            if (this.uri != other.uri) return false
            if (this.requiresSubscription != other.requiresSubscription) return false
            if (this.requiresRegWallRegistration != other.requiresRegWallRegistration) return false
            if (this.mediaPlayerKey != other.mediaPlayerKey) return false

            return true
        }

        /**
         * Printed under the label ActionMovieDetailFragment.
         */
        override fun toString(): String =
            "ActionMovieDetailFragment(" +
                    "cover=$cover, " +
                    "uri=$uri, " +
                    "requiresSubscription=$requiresSubscription, " +
                    "requiresRegWallRegistration=$requiresRegWallRegistration, " +
                    "mediaPlayerKey=$mediaPlayerKey)"
    }

    /**
     * Holds only strings, so arguments has no type checks and never throws.
     */
    private class SportTypeDetailAction(
        private val targetLinkUrl: String,
        private val assetId: String,
        private val assetTitle: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_sportTypeDetailFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // targetLinkUrl and assetId are always non-null; assetTitle on the next lines may be
            // stored as null.
            result.putString("targetLinkUrl", targetLinkUrl)

            result.putString("assetId", assetId)

            result.putString("assetTitle", assetTitle)
            return result
        }

        /**
         * Example: with assetTitle null, the result is 31 * (31 * targetLinkUrl.hashCode() +
         * assetId.hashCode()).
         */
        override fun hashCode(): Int {
            var result = targetLinkUrl.hashCode()
            result = 31 * result + assetId.hashCode()
            result = 31 * result + (assetTitle?.hashCode() ?: 0)
            return result
        }

        /**
         * Compares all three strings by value; two null titles count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SportTypeDetailAction) return false

            if (this.targetLinkUrl != other.targetLinkUrl) return false
            if (this.assetId != other.assetId) return false
            if (this.assetTitle != other.assetTitle) return false

            return true
        }

        /**
         * Printed under the label ActionSportTypeDetailFragment.
         */
        override fun toString(): String =
            "ActionSportTypeDetailFragment(" +
                    "targetLinkUrl=$targetLinkUrl, " +
                    "assetId=$assetId, " +
                    "assetTitle=$assetTitle)"
    }

    /**
     * Wraps one AlsalorEntryPoint stored under "entryPoint".
     */
    private class AlsalorAction(
        private val entryPoint: AlsalorEntryPoint,
    ) : NavDirections {
        /**
         * Like the other actions, this id must be defined in the navigation graph that the
         * Navigation component resolves it against.
         */
        override val actionId: Int get() = R.id.action_alsalorFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                // Tests the declared type AlsalorEntryPoint, preferring Parcelable, so every
                // instance is stored the same way under "entryPoint".
                Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java) ->
                    result.putParcelable("entryPoint", this.entryPoint as Parcelable)


                // Passing entryPoint without a cast compiles only because AlsalorEntryPoint is a
                // Serializable type; this branch runs whenever it is not also Parcelable.
                Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java) ->
                    result.putSerializable("entryPoint", this.entryPoint)


                else ->
                    throw UnsupportedOperationException(
                        AlsalorEntryPoint::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            return result
        }

        /**
         * Delegates to entryPoint, which matches equals comparing only that field.
         */
        override fun hashCode(): Int {
            return entryPoint.hashCode()
        }

        /**
         * Identity short-cut first, then value equality of entryPoint, and only another
         * AlsalorAction can be equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlsalorAction) return false
            return this.entryPoint == other.entryPoint
        }

        /**
         * Printed under the label ActionAlsalorFragment.
         */
        override fun toString(): String {
            return "ActionAlsalorFragment(" +
                    "entryPoint=$entryPoint)"
        }

    }
}
