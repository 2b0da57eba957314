/*
 * A Parcelable data model for one item in a compilation. It carries the PlayableCover fields plus
 * creation and air dates, a compilation color, markers and a downloadable flag. writeToParcel
 * flattens every field in a fixed order. Each nullable value that is not a string, Date or string
 * list gets an int 0/1 presence flag first, and each list also gets its size.
 * CREATOR.createFromParcel reads the values back in exactly that order. The two sides share no
 * state but must stay in lockstep: adding, removing or reordering a field on one side only shifts
 * every later read.
 */
package de.renmezo.pluggable.core.cover

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.data.VideoProgress
import app.model2.Marker
import app.model2.Tracking
import app.model2.VodType
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * The constructor defaults apply only to direct construction. createFromParcel passes every
 * argument positionally, so the defaults never take part in unparcelling.
 */
@Keep
data class CompilationItemCover(
    override val id: String,
    override val texts: List<CoverText>?,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>?,
    override val brands: List<CoverBrand>?,
    override val genres: List<String>?,
    override val contentType: ContentType?,
    override val playableId: String,
    override val duration: Long?,
    override val resumePosition: VideoProgress?,
    override val availabilityEndsAt: Date?,
    override val parentAssetId: String?,
    override val licenseTypes: List<VodType>?,
    override val tracking: Tracking?,
    override val isPremium: Boolean,
    override val isHD: Boolean,
    override val isWithAds: Boolean,
    override val isPreview: Boolean = false,
    override val isTrailer: Boolean = false,
    override val productPlacement: Boolean = false,
    override val isRegistrationRequired: Boolean? = null,
    override val ageRating: AgeRating? = null,
    val createdAt: Date?,
    val airDate: Date?,
    val compilationVibrantColor: String?,
    val markers: List<Marker>? = null,
    val isDownloadable: Boolean = false
) : PlayableCover, Parcelable {

    /**
     * Returns 0 because no field is written as a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Nullable lists are written as 0 for null, or as 1, the size and then each element. An
        // empty list writes 1 then 0 and comes back as an empty list, not null.
        if (texts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(texts.size)
            for (it in texts) {
                it.writeToParcel(dest, flags)
            }
        }
        // writeString and readString carry null themselves, so nullable strings need no presence
        // flag.
        dest.writeString(vibrantColor)
        dest.writeString(darkVibrantColor)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            for (it in images) {
                it.writeToParcel(dest, flags)
            }
        }
        if (brands == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(brands.size)
            for (it in brands) {
                it.writeToParcel(dest, flags)
            }
        }
        // writeStringList marks null itself, and createStringArrayList on the reading side returns
        // null for it.
        dest.writeStringList(genres)
        if (contentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name. The reader rebuilds it with valueOf, which throws
            // IllegalArgumentException for a name the enum does not have.
            dest.writeString(contentType.name)
        }
        dest.writeString(playableId)
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        if (resumePosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            resumePosition.writeToParcel(dest, flags)
        }
        // Dates go through Java serialization. A null Date is written as null, and the reader
        // casts the result back to Date?.
        dest.writeSerializable(availabilityEndsAt)
        dest.writeString(parentAssetId)
        if (licenseTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(licenseTypes.size)
            for (it in licenseTypes) {
                // License types are stored as enum names, one string per element after the size.
                // The reader maps each one back with VodType.valueOf.
                dest.writeString(it.name)
            }
        }
        if (tracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tracking.writeToParcel(dest, flags)
        }
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(if (isHD) 1 else 0)
        dest.writeInt(if (isWithAds) 1 else 0)
        dest.writeInt(if (isPreview) 1 else 0)
        dest.writeInt(if (isTrailer) 1 else 0)
        dest.writeInt(if (productPlacement) 1 else 0)
        // This tri-state is written as two ints at most. null writes 0, true writes 1,1 and false
        // writes 1,0. The reader takes the second int only when the first is non-zero.
        if (isRegistrationRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRegistrationRequired) 1 else 0)
        }
        if (ageRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ageRating.writeToParcel(dest, flags)
        }
        dest.writeSerializable(createdAt)
        dest.writeSerializable(airDate)
        dest.writeString(compilationVibrantColor)
        if (markers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(markers.size)
            for (it in markers) {
                it.writeToParcel(dest, flags)
            }
        }
        // The last value written. The reader takes it inline as the final constructor argument,
        // after the markers.
        dest.writeInt(if (isDownloadable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompilationItemCover> {
            override fun createFromParcel(inX: Parcel): CompilationItemCover {
                // id is non-null in the constructor, so a null string at this position throws
                // NullPointerException here.
                val id = inX.readString()!!
                // The presence flag is read first. The list is then pre-sized with the count that
                // was written, and exactly that many elements are read.
                val texts: ArrayList<CoverText>? = if (inX.readInt() == 0) null else {
                    val count = inX.readInt()
                    val texts = ArrayList<CoverText>(count)
                    for (i in 0 until count) {
                        // parcelableCreator looks up the Parcelable.Creator for the type. Each
                        // element is read by that creator, mirroring the element's own
                        // writeToParcel call on the writing side.
                        texts.add(parcelableCreator<CoverText>().createFromParcel(inX))
                    }
                    texts
                }
                val vibrantColor = inX.readString()
                val darkVibrantColor = inX.readString()
                val images: ArrayList<CoverImage>? = if (inX.readInt() == 0) null else {
                    val count = inX.readInt()
                    val images = ArrayList<CoverImage>(count)
                    for (i in 0 until count) {
                        images.add(parcelableCreator<CoverImage>().createFromParcel(inX))
                    }
                    images
                }
                val brands: ArrayList<CoverBrand>? = if (inX.readInt() == 0) null else {
                    val count = inX.readInt()
                    val brands = ArrayList<CoverBrand>(count)
                    for (i in 0 until count) {
                        brands.add(parcelableCreator<CoverBrand>().createFromParcel(inX))
                    }
                    brands
                }
                val genres: ArrayList<String>? = inX.createStringArrayList()
                val contentType: ContentType? = if (inX.readInt() == 0) null else ContentType.valueOf(inX.readString()!!)
                val playableId = inX.readString()!!
                val duration: Long? = if (inX.readInt() == 0) null else inX.readLong()
                // Single nested parcelables follow the same pattern: flag first, then the object's
                // own parcel data only when the flag is 1.
                val resumePosition: VideoProgress? = if (inX.readInt() == 0) null else parcelableCreator<VideoProgress>().createFromParcel(inX)
                val availabilityEndsAt: Date? = inX.readSerializable() as Date?
                val parentAssetId = inX.readString()
                val licenseTypes: ArrayList<VodType>? = if (inX.readInt() == 0) null else {
                    val count = inX.readInt()
                    val licenseTypes = ArrayList<VodType>(count)
                    for (i in 0 until count) {
                        licenseTypes.add(VodType.valueOf(inX.readString()!!))
                    }
                    licenseTypes
                }
                val tracking: Tracking? = if (inX.readInt() == 0) null else parcelableCreator<Tracking>().createFromParcel(inX)
                val premium = inX.readInt() != 0
                val hd = inX.readInt() != 0
                val withAds = inX.readInt() != 0
                val preview = inX.readInt() != 0
                val trailer = inX.readInt() != 0
                val placement = inX.readInt() != 0
                // Mirrors the tri-state write. A single 0 gives null; otherwise a second int gives
                // the value.
                val registrationRequired: Boolean? = if (inX.readInt() == 0) null else inX.readInt() != 0
                val ageRating: AgeRating? = if (inX.readInt() == 0) null else parcelableCreator<AgeRating>().createFromParcel(inX)
                val createdAt: Date? = inX.readSerializable() as Date?
                val airDate: Date? = inX.readSerializable() as Date?
                val cpImage = inX.readString()
                val marker: ArrayList<Marker>? = if (inX.readInt() == 0) null else {
                    val count = inX.readInt()
                    val markers = ArrayList<Marker>(count)
                    for (i in 0 until count) {
                        markers.add(parcelableCreator<Marker>().createFromParcel(inX))
                    }
                    markers
                }
                // Arguments are positional and are evaluated left to right. The isDownloadable int
                // is therefore read last, matching its position in writeToParcel. Reordering these
                // arguments would assign values to the wrong properties.
                return CompilationItemCover(id, texts, vibrantColor, darkVibrantColor, images, brands, genres, contentType, playableId, duration, resumePosition, availabilityEndsAt, parentAssetId, licenseTypes, tracking, premium, hd, withAds, preview, trailer, placement, registrationRequired, ageRating, createdAt, airDate, cpImage, marker, inX.readInt() != 0)
            }

            // Used by the framework when it unparcels arrays of this type. It returns a
            // nulls-filled array of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<CompilationItemCover?>(size)

        }
    }
}
