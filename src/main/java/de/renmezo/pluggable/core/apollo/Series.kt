/*
 * Makes a series record, with its metadata, seasons and related content, able to travel inside an
 * Android Parcel. writeToParcel flattens every constructor field in one fixed order, and
 * ParcelCreator.createFromParcel reads the values back in exactly that order before passing them
 * to the constructor by position. CREATOR exposes that reader to the framework. A field added,
 * removed or moved must change the writer, the reader and the constructor call together, or every
 * later value is read from the wrong offset.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.LicenseType
import LicenseTypes.Marking

import android.os.Parcel
import android.os.Parcelable

import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.data.ChannelId
import de.renmezo.pluggable.core.data.WatchNextEpisode

import java.util.Date

/**
 * Apart from id and the three season lists, every property is nullable and defaults to null, so a
 * Series can be built from only an id. Being a data class, equality and copy cover all of the
 * listed properties.
 */
data class Series(
        override val id: String,
        val cmsId: String? = null,
        override val brands: List<Brand>? = null,
        val broadcastDate: Date? = null,
        val descriptions: List<Text>? = null,
        val extras: List<Metadata>? = null,
        val features: List<Feature>? = null,
        override val genres: List<Genre>? = null,
        override val images: List<Image>? = null,
        val meta: Meta? = null,
        val premiumTags: List<Text>? = null,
        val productionCompanies: List<String>? = null,
        val productionCountries: List<String>? = null,
        val productionYear: String? = null,
        val similarContents: List<SimilarContent>? = null,
        override val titles: List<Text>? = null,
        val availabilityEnds: Date? = null,
        override val ageRating: AgeRating? = null,
        val tracking: Tracking? = null,
        val markings: List<Marking>? = null,
        val isBookmarked: Boolean? = null,
        val channelId: ChannelId? = null,
        val numberOfSeasons: Int? = null,
        val copyrights: List<String>? = null,
        val copyright: String? = null,
        val seasons: List<Season> = emptyList(),
        val avodSeasons: List<Season> = emptyList(),
        val svodSeasons: List<Season> = emptyList(),
        val trailer: Episode? = null,
        val recommended: List<Series>? = null,
        val watchNextEpisode: WatchNextEpisode? = null,
        val licenseTypes: List<LicenseType>? = null,
        val keywords: List<String>? = null,
        val path : String? = null,
        val languages : List<String>? = null,
        val productPlacement: Boolean? = null) : Media, Parcelable {

    // This returns descriptions, not titles, so callers reading displayTitles get the description
    // texts.
    override val displayTitles: List<Text>?
        get() = descriptions

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a non-null String, so this write always stores a real string. The reader relies on
        // that through its !! on the first read.
        parcel.writeString(id)
        parcel.writeString(cmsId)
        // Nullable lists use three parts: flag 0 alone for null; otherwise flag 1, the size, then
        // each element. For example, two brands write 1, 2, the first brand's fields and then the
        // second's. An empty list writes 1, 0 and stays distinct from null.
        if (brands == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brands.size)
            brands.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeSerializable accepts null, so dates need no presence flag of their own.
        parcel.writeSerializable(broadcastDate)
        if (descriptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(descriptions.size)
            descriptions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (extras == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extras.size)
            // Unlike the other element types, extras go through writeParcelable, which also
            // records each element's class. The reader therefore needs a class loader to rebuild
            // them.
            extras.forEach { parcel.writeParcelable(it, flags) }
        }
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(features.size)
            // Enum values are stored by name rather than ordinal, so reordering the enum constants
            // does not change what is read. Renaming a constant makes older parcels fail in
            // valueOf.
            features.forEach { parcel.writeString(it.name) }
        }
        if (genres == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(genres.size)
            genres.forEach { it.writeToParcel(parcel, flags) }
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        if (premiumTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(premiumTags.size)
            premiumTags.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeStringList and createStringArrayList mark a null list themselves, so string lists
        // need no extra flag here.
        parcel.writeStringList(productionCompanies)
        parcel.writeStringList(productionCountries)
        parcel.writeString(productionYear)
        if (similarContents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(similarContents.size)
            similarContents.forEach { it.writeToParcel(parcel, flags) }
        }
        if (titles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titles.size)
            titles.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeSerializable(availabilityEnds)
        if (ageRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ageRating.writeToParcel(parcel, flags)
        }
        if (tracking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tracking.writeToParcel(parcel, flags)
        }
        if (markings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(markings.size)
            markings.forEach { parcel.writeString(it.name) }
        }
        if (isBookmarked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null Boolean takes two ints, the presence flag and then 1 for true or 0 for
            // false.
            parcel.writeInt(if (isBookmarked) 1 else 0)
        }
        if (channelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            channelId.writeToParcel(parcel, flags)
        }
        if (numberOfSeasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfSeasons)
        }
        parcel.writeStringList(copyrights)
        parcel.writeString(copyright)
        // The season lists are never null, so only the size is written, and each element then
        // carries its own presence flag. The avod and svod lists below follow the same layout.
        parcel.writeInt(seasons.size)
        seasons.forEach {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(avodSeasons.size)
        avodSeasons.forEach {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(svodSeasons.size)
        svodSeasons.forEach {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        if (trailer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trailer.writeToParcel(parcel, flags)
        }
        if (recommended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommended.size)
            // Recommended series are written through this same method, so each nested series
            // brings its own recommended list, and the write recurses through all of them.
            recommended.forEach { it.writeToParcel(parcel, flags) }
        }
        if(watchNextEpisode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            watchNextEpisode.writeToParcel(parcel, flags)
        }
        if (licenseTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(licenseTypes.size)
            licenseTypes.forEach { parcel.writeString(it.name) }
        }
        parcel.writeStringList(keywords)
        parcel.writeString(path)
        parcel.writeStringList(languages)
        if (productPlacement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (productPlacement) 1 else 0)
        }
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Creator<Series> =
                ParcelCreator()
    }

    // Every read below must mirror the matching write in writeToParcel, in the same order and of
    // the same kind. A presence flag read where a size was written, for example, shifts every
    // later field.
    class ParcelCreator : Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            // The writer never stores a null id, so !! only fails if the parcel was not produced
            // by writeToParcel.
            val id = parcel.readString()!!
            val cmsId = parcel.readString()
            // The flag is read first, and Array(size) then reads the size. Its initializer runs
            // once per index, in order, so the elements are read in the order they were written.
            // Flag 0 consumes no size, which matches the writer.
            val brands = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Brand.CREATOR.createFromParcel(parcel) }.toList()
            val broadcastDate = parcel.readSerializable() as Date?
            val descriptions = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Text.CREATOR.createFromParcel(parcel) }.toList()
            // The class loader of Series is used to resolve the class names that writeParcelable
            // recorded for each extra. The unchecked cast only changes the static type.
            val extras = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcel.readParcelable<Metadata>(Series::class.java.classLoader) }.toList() as List<Metadata>
            // valueOf throws IllegalArgumentException if the stored name matches no Feature
            // constant.
            val features = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Feature.valueOf(parcel.readString()!!) }.toList()
            val genres = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) }.toList()
            val images = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) }.toList()
            val meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel)
            val premiumTags = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Text.CREATOR.createFromParcel(parcel) }.toList()
            val productionCompanies = parcel.createStringArrayList()
            val productionCountries = parcel.createStringArrayList()
            val productionYear = parcel.readString()
            val similarContents = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { SimilarContent.CREATOR.createFromParcel(parcel) }.toList()
            val titles = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Text.CREATOR.createFromParcel(parcel)}.toList()
            val availabilityEnds = parcel.readSerializable() as Date?
            val ageRating = if (parcel.readInt() == 0) null else AgeRating.CREATOR.createFromParcel(parcel)
            val tracking = if (parcel.readInt() == 0) null else Tracking.CREATOR.createFromParcel(parcel)
            val markings = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Marking.valueOf(parcel.readString()!!)}.toList()
            // Two reads decode a nullable Boolean: flag 0 gives null, otherwise the next int gives
            // false for 0 and true for any other value.
            val isBookmarked: Boolean? = if (parcel.readInt() == 0) null else if(parcel.readInt() == 0) false else true
            val channelId: ChannelId? = if (parcel.readInt() == 0) null else ChannelId.CREATOR.createFromParcel(parcel)
            val numberOfSeasons = if (parcel.readInt() == 0) null else parcel.readInt()
            val copyrights = parcel.createStringArrayList()
            val copyright = parcel.readString()
            // The size is read first, then each element is a presence flag followed, when 1, by
            // the season's own fields. The result is cast to List<Season> to match the constructor
            // parameter.
            val seasons = Array(parcel.readInt()) {
                if (parcel.readInt() == 0) null else Season.CREATOR.createFromParcel(parcel)
            }.toList() as List<Season>
            val avodSeasons = Array(parcel.readInt()) {
                if (parcel.readInt() == 0) null else Season.CREATOR.createFromParcel(parcel)
            }.toList() as List<Season>
            val svodSeasons = Array(parcel.readInt()) {
                if (parcel.readInt() == 0) null else Season.CREATOR.createFromParcel(parcel)
            }.toList() as List<Season>
            val trailer = if (parcel.readInt() == 0) null else Episode.CREATOR.createFromParcel(parcel)
            // This recurses through Series.CREATOR, mirroring the recursive write of recommended
            // series.
            val recommended = if(parcel.readInt() == 0) null else Array(parcel.readInt()) { Series.CREATOR.createFromParcel(parcel) }.toList()
            val watchNextEpisode = if(parcel.readInt() == 0) null else WatchNextEpisode.CREATOR.createFromParcel(parcel)
            val licenseTypes: List<LicenseType>? = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { LicenseType.valueOf(parcel.readString()!!) }.toList()
            val keywords = parcel.createStringArrayList()
            val path = parcel.readString()
            val languages = parcel.createStringArrayList()
            // productPlacement is the last value written, so this read ends the Series data in the
            // parcel.
            val productPlacement = if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true

            // The arguments are positional and must follow the constructor's parameter order. They
            // happen to match the read order, which makes mismatches easier to spot.
            return Series(id, cmsId, brands, broadcastDate, descriptions, extras,
                    features, genres, images, meta, premiumTags, productionCompanies, productionCountries,
                    productionYear, similarContents, titles, availabilityEnds, ageRating,
                    tracking, markings, isBookmarked, channelId, numberOfSeasons, copyrights, copyright,
                    seasons, avodSeasons, svodSeasons, trailer, recommended, watchNextEpisode,licenseTypes, keywords, path, languages, productPlacement)
        }

        /**
         * The framework uses this to size arrays of Series. The slots start as null and are filled
         * later.
         */
        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }
    }

}
