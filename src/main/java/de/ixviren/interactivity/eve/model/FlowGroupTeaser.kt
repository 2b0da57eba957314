/*
 * Describes a teaser for a flow group as parsed from JSON by Jackson, with unknown keys ignored,
 * and round-trips it through an Android Parcel. writeToParcel emits the thirteen properties in
 * declaration order, and CREATOR.createFromParcel reads them back in the same order, so any field
 * added or moved must be changed in both. Strings are written plainly, while each nullable object,
 * number and list is preceded by an int flag, and lists also carry their size before their
 * elements. The JSON key exposedData is bound by its annotation to the property exposeData.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

@JsonIgnoreProperties(ignoreUnknown = true)
class FlowGroupTeaser(
        @JsonProperty("id")
        val id: String,
        @JsonProperty("label")
        val label: String?,
        @JsonProperty("copy")
        val copy: String?,
        @JsonProperty("image")
        val image: ImageJson?,
        @JsonProperty("cta")
        val cta: CtaJson?,
        @JsonProperty("startDate")
        val startDate: Long?,
        @JsonProperty("endDate")
        val endDate: Long?,
        @JsonProperty("type")
        val type: String?,
        @JsonProperty("userProgress")
        val userProgress: String?,
        @JsonProperty("userInteractions")
        val userInteractions: List<Dimension>?,
        @JsonProperty("totalCount")
        val totalCount: Int?,
        @JsonProperty("exposedData")
        val exposeData: List<ExposedData>?,
        @JsonProperty("variant")
        val variant: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(copy)
        if (image == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }

        // Here cta is nullable, so unlike in EntryPointJson it gets its own presence flag after
        // the image's.
        if (cta == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            cta.writeToParcel(dest, flags)
        }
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
        dest.writeString(type)
        dest.writeString(userProgress)
        // After the flag 1 and the size, each Dimension in the list writes itself in turn, e.g.
        // three interactions give 1, 3 and then three records.
        if (userInteractions == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(userInteractions.size)
            for (userInteraction in userInteractions) {
                userInteraction.writeToParcel(dest, flags)
            }
        }
        // A totalCount of 0 is written as 1, 0, so a zero count stays distinct from null, which is
        // written as a lone 0.
        if (totalCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(totalCount)
        }
        if (exposeData == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(exposeData.size)
            for (exposedData in exposeData) {
                exposedData.writeToParcel(dest, flags)
            }
        }

        // variant comes last, so it is also read last, after the exposed data list.
        dest.writeString(variant)
    }

    companion object CREATOR : Parcelable.Creator<FlowGroupTeaser> {
        override fun createFromParcel(parcel: Parcel): FlowGroupTeaser {
            val id = parcel.readString()
            val label = parcel.readString()
            val copy = parcel.readString()
            // Each var starts as null and is filled only when the preceding flag is nonzero,
            // matching the writer's 0 for null.
            var image : ImageJson? = null
            if (parcel.readInt() != 0) {
                image = parcelableCreator<ImageJson>().createFromParcel(parcel)
            }
            var cta : CtaJson? = null
            if (parcel.readInt() != 0) {
                cta = parcelableCreator<CtaJson>().createFromParcel(parcel)
            }
            var startDate : Long? = null
            if (parcel.readInt() != 0) {
                startDate = parcel.readLong()
            }
            var endDate : Long? = null
            if (parcel.readInt() != 0) {
                endDate = parcel.readLong()
            }
            val type = parcel.readString()
            val userProgress = parcel.readString()
            var userInteractions : List<Dimension>? = null
            if (parcel.readInt() != 0) {
                val userInteractionsSize = parcel.readInt()
                // The size from the parcel presizes the list and sets how many Dimension records
                // are read.
                userInteractions = ArrayList<Dimension>(userInteractionsSize)
                for (i in 0 until userInteractionsSize) {
                    val userInteraction = parcelableCreator<Dimension>().createFromParcel(parcel)
                    userInteractions.add(userInteraction)
                }
            }
            var totalCount : Int? = null
            if (parcel.readInt() != 0) {
                // Only this second int is the count; the first one was the presence flag.
                totalCount = parcel.readInt()
            }
            var exposeData : List<ExposedData>? = null
            if (parcel.readInt() != 0) {
                val exposeDataSize = parcel.readInt()
                exposeData = ArrayList<ExposedData>(exposeDataSize)
                for (i in 0 until exposeDataSize) {
                    // ExposedData is read through its CREATOR directly, and each call consumes the
                    // three strings that one entry wrote.
                    val exposedData = ExposedData.CREATOR.createFromParcel(parcel)
                    exposeData.add(exposedData)
                }
            }
            val variant = parcel.readString()
            return FlowGroupTeaser(
                    id,
                    label,
                    copy,
                    image,
                    cta,
                    startDate,
                    endDate,
                    type,
                    userProgress,
                    userInteractions,
                    totalCount,
                    exposeData,
                    variant
            )
        }

        override fun newArray(size: Int): Array<FlowGroupTeaser?> {
            return arrayOfNulls(size);
        }
    }

}
