/*
 * Flattens a playable cover into an Android Parcel and rebuilds it, both by hand. writeToParcel
 * writes each field in a fixed order, and ClipCoverCreator reads them back in exactly that order
 * to call the constructor. Nullable lists and objects carry extra marker ints, enums travel as
 * their constant names, and nested values use their own writeToParcel or parcelize-generated
 * creators. The CREATOR companion field hands the creator to the framework. Writer and reader must
 * change together, because one extra or missing read shifts every later field.
 */
package de.renmezo.pluggable.core.cover

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.annotation.Keep

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.data.VideoProgress

import app.model2.Tracking
import app.model2.VodType

import java.util.Date

/**
 * Keep stops code shrinking from removing or renaming this class, so the creator and its fields
 * survive release builds.
 */
@Keep
data class ClipCover(
    override val id: String,
    override val texts: List<CoverText>?,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>?,
    override val brands: List<CoverBrand>?,
    override val genres: List<String>?,
    override val contentType: ContentType,
    override val playableId: String,
    override val duration: Long?,
    override val resumePosition: VideoProgress?,
    override val availabilityEndsAt: Date?,
    override val parentAssetId: String?,
    override val licenseTypes: List<VodType>?,
    override val tracking: Tracking?,
    override val isPremium: Boolean,
    override val isHD: Boolean,
    override val isWithAds: Boolean = false,
    override val isPreview: Boolean = false,
    override val isTrailer: Boolean = false,
    override val productPlacement: Boolean = false,
    override val isRegistrationRequired: Boolean? = null,
    override val ageRating: AgeRating? = null,
) : PlayableCover {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Every nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // For example, a null list writes just 0, while a two-element list writes 1, then 2,
            // then both elements in turn.
            if (texts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(texts.size)
                texts.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // Nullable strings get no marker of their own, because Parcel.writeString records null
            // by itself and readString returns it.
            writeString(vibrantColor)
            writeString(darkVibrantColor)

            if (images == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(images.size)
                images.forEach {
                    it.writeToParcel(this, flags)
                }
            }

            if (brands == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(brands.size)
                brands.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // writeStringList records null itself, and createStringArrayList on the reading side
            // returns null for it.
            writeStringList(genres)
            // The enum travels as its name, so the reader's valueOf throws
            // IllegalArgumentException if the name has no matching constant.
            writeString(contentType.name)
            writeString(playableId)
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(duration)
            }
            if (resumePosition == null) {
                writeInt(0)
            } else {
                writeInt(1)
                resumePosition.writeToParcel(this, flags)
            }
            // The Date goes through Java serialization and comes back as Date? by a cast on the
            // reading side.
            writeSerializable(availabilityEndsAt)
            writeString(parentAssetId)
            if (licenseTypes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(licenseTypes.size)
                licenseTypes.forEach {
                    writeString(it.name)
                }
            }
            if (tracking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tracking.writeToParcel(this, flags)
            }
            // Non-null booleans are written as 1 for true and 0 for false, with no marker.
            writeInt(if (isPremium) 1 else 0)
            writeInt(if (isHD) 1 else 0)
            writeInt(if (isWithAds) 1 else 0)
            writeInt(if (isPreview) 1 else 0)
            writeInt(if (isTrailer) 1 else 0)
            writeInt(if (productPlacement) 1 else 0)
            // This field has three states: null writes 0, true writes 1 then 1, and false writes 1
            // then 0.
            if (isRegistrationRequired == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isRegistrationRequired) 1 else 0)
            }
            if (ageRating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ageRating.writeToParcel(this,flags)
            }
        }
    }

    class ClipCoverCreator : Parcelable.Creator<ClipCover> {
        override fun createFromParcel(parcel: Parcel): ClipCover {
            return with(parcel) {
                // Kotlin evaluates constructor arguments left to right, so the argument order here
                // fixes the read order and must match writeToParcel.
                ClipCover(
                    readString()!!,
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<CoverText>().apply {
                            // The size read here is the one written right after the marker. A size
                            // of 0 yields an empty list, which is kept apart from null.
                            repeat(readInt()) {
                                add(parcelableCreator<CoverText>().createFromParcel(parcel))
                            }
                        }
                    },
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<CoverImage>().apply {
                            repeat(readInt()) {
                                add(parcelableCreator<CoverImage>().createFromParcel(parcel))
                            }
                        }
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<CoverBrand>().apply {
                            repeat(readInt()) {
                                add(parcelableCreator<CoverBrand>().createFromParcel(parcel))
                            }
                        }
                    },
                    createStringArrayList(),
                    ContentType.valueOf(readString()!!),
                    readString()!!,
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else parcelableCreator<VideoProgress>().createFromParcel(this),
                    readSerializable() as Date?,
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<VodType>().apply {
                            repeat(readInt()) {
                                // Each name becomes a constant again, and any name the enum no
                                // longer has throws here.
                                add(VodType.valueOf(readString()!!))
                            }
                        }
                    },
                    if (readInt() == 0) null else parcelableCreator<Tracking>().createFromParcel(parcel),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else parcelableCreator<AgeRating>().createFromParcel(parcel)
                )
            }
        }

        /**
         * The framework calls this to get an array for a batch of parcelled covers, with every
         * slot starting as null.
         */
        override fun newArray(size: Int): Array<ClipCover?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Parcelable contract
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ClipCover> = ClipCoverCreator()
    }
}
