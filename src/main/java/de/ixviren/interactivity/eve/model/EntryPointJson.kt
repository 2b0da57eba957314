/*
 * Holds one entry point read from JSON by Jackson, with unknown keys ignored, and copies it
 * through an Android Parcel field by field. writeToParcel lays the values down in declaration
 * order, and CREATOR.createFromParcel reads them back in the same order, so the two must change
 * together. The nested cta, image, user votes and top result are written by their own
 * writeToParcel and rebuilt through their creators. The image, the votes and the result are each
 * preceded by a presence flag.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

@JsonIgnoreProperties(ignoreUnknown = true)
class EntryPointJson(
        @JsonProperty("id")
        val id: String,

        @JsonProperty("title")
        val title: String,

        @JsonProperty("icon")
        val icon: String?,

        @JsonProperty("cta")
        val cta: CtaJson,

        @JsonProperty("startDate")
        val startDate: Long?,

        @JsonProperty("endDate")
        val endDate: Long?,

        @JsonProperty("copy")
        val copy: String?,

        @JsonProperty("image")
        val image: ImageJson?,

        @JsonProperty("canChangeVote")
        val canChangeVote: Boolean?,

        @JsonProperty("userVotes")
        val userVotes: List<UserVoteJson>?,

        @JsonProperty("topResult")

        val topResult: TopResultJson?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(icon)
        // cta is non-null, so it is written with no presence flag, and its own fields follow the
        // icon directly.
        cta.writeToParcel(dest, flags)
        // Each nullable number gets a flag: null writes 0, and a value writes 1 then the long,
        // e.g. startDate 5 gives 1, 5.
        if (startDate == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(startDate)
        }

        if (endDate == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(endDate)
        }
        dest.writeString(copy)
        if (image == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        // The nullable boolean has three states: null gives 0, true gives 1, 1 and false gives 1,
        // 0.
        if (canChangeVote == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(if (canChangeVote) 1 else 0)
        }

        // A list writes a flag, its size and then each element, so two votes give 1, 2 and two
        // vote records. An empty list gives 1, 0 and reads back as an empty list, unlike null,
        // which gives just 0.
        if (userVotes == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(userVotes.size)
            for (userVote in userVotes) {
                userVote.writeToParcel(dest, flags)
            }
        }

        if (topResult == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            topResult.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EntryPointJson> {
        override fun createFromParcel(parcel: Parcel): EntryPointJson {
            val id = parcel.readString()
            val title = parcel.readString()
            val icon = parcel.readString()
            // Read with no flag, mirroring the unconditional write of cta.
            val cta = parcelableCreator<CtaJson>().createFromParcel(parcel)
            var startDate : Long? = null
            if (parcel.readInt() != 0) {
                startDate = parcel.readLong()
            }
            var endDate : Long? = null
            if (parcel.readInt() != 0) {
                endDate = parcel.readLong()
            }
            val copy = parcel.readString()
            var image : ImageJson? = null
            if (parcel.readInt() != 0) {
                image = parcelableCreator<ImageJson>().createFromParcel(parcel)
            }
            var canChangeVote : Boolean? = null
            if (parcel.readInt() != 0) {
                // The second int is the value itself, and any nonzero counts as true.
                canChangeVote = parcel.readInt() != 0
            }
            var userVotes: List<UserVoteJson>? = null
            if (parcel.readInt() != 0) {
                // The size read here presizes the list and bounds the loop, so it must match the
                // number of records the writer emitted.
                val userVotesSize = parcel.readInt()
                userVotes = ArrayList<UserVoteJson>(userVotesSize)
                for (i in 0 until userVotesSize) {
                    val userVote = parcelableCreator<UserVoteJson>().createFromParcel(parcel)
                    userVotes.add(userVote)
                }
            }
            var topResult : TopResultJson? = null
            if (parcel.readInt() != 0) {
                topResult = parcelableCreator<TopResultJson>().createFromParcel(parcel)
            }
            return EntryPointJson(
                    id,
                    title,
                    icon,
                    cta,
                    startDate,
                    endDate,
                    copy,
                    image,
                    canChangeVote,
                    userVotes,
                    topResult
            )
        }

        override fun newArray(size: Int): Array<EntryPointJson?> {
            return arrayOfNulls(size);
        }
    }

}
