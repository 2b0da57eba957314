/*
 * Maps one JSON result object onto a DimensionResult through Jackson, skipping unknown keys, and
 * flattens it into an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel form a
 * pair: the writer emits the fields in a fixed order, with an int flag before each nullable
 * non-string value, and the reader consumes exactly that order to rebuild the object.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

@JsonIgnoreProperties(ignoreUnknown = true)
class DimensionResult(
        @JsonProperty("label") val label: String?,
        @JsonProperty("percentage") val percentage: Float?,
        @JsonProperty("rank") val rank : String?,
        @JsonProperty("designated") val designated: Boolean,
        @JsonProperty("designatedLabel") val designatedLabel: String?,
        @JsonProperty("revealed") val revealed: Boolean,
        @JsonProperty("image") val image : ImageJson?)  : Parcelable {

    /**
     * Strings are written directly because writeString accepts null. The nullable float and image
     * each get a flag: 0 for null, or 1 followed by the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        if (percentage == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(percentage)
        }
        dest.writeString(rank)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // as true.
        dest.writeInt(if(designated) 1 else 0)
        dest.writeString(designatedLabel)
        dest.writeInt(if(revealed) 1 else 0)

        if (image == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null label prints as the text null, e.g. "null - isDesignated false".
     */
    override fun toString() : String {
        return label + " - isDesignated " + designated
    }

    companion object CREATOR : Parcelable.Creator<DimensionResult> {
        override fun createFromParcel(parcel: Parcel): DimensionResult {
            val label : String? = parcel.readString()
            // Any nonzero flag means a float follows. The reads must stay in the writer's order,
            // or every later field is taken from the wrong bytes.
            val percentage : Float? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readFloat()
            }
            val rank : String? = parcel.readString()
            val designated : Boolean = (parcel.readInt() != 0)
            val designatedLabel: String? = parcel.readString()
            val revealed : Boolean = (parcel.readInt() != 0)
            // parcelableCreator supplies ImageJson's creator, which reads back what
            // image.writeToParcel wrote after the flag 1.
            val image : ImageJson? = when(parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<ImageJson>().createFromParcel((parcel))
            }
            return DimensionResult(
                    label,
                    percentage,
                    rank,
                    designated,
                    designatedLabel,
                    revealed,
                    image
            )
        }

        override fun newArray(size: Int): Array<DimensionResult?> {
            return arrayOfNulls(size);
        }
    }
}
