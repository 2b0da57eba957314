/*
 * Holds four optional layout strings read from JSON and parcels them as four strings in a fixed
 * order. writeToParcel and createFromParcel must keep that order matched.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LayoutJson(
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("view")
    val view: String?,
    @JsonProperty("userSelectedDimensionLabel")
    val userSelectedDimensionLabel: String?,
    @JsonProperty("dimensionsSeparatorIcon")
    val dimensionsSeparatorIcon: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * writeString handles null, so no field needs a presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type)
            writeString(view)
            writeString(userSelectedDimensionLabel)
            writeString(dimensionsSeparatorIcon)
        }
    }

    companion object CREATOR : Parcelable.Creator<LayoutJson> {
        override fun createFromParcel(parcel: Parcel): LayoutJson {
            // Reads type, view, userSelectedDimensionLabel, then dimensionsSeparatorIcon, in the
            // same order they were written.
            return LayoutJson(
                type = parcel.readString(),
                view = parcel.readString(),
                userSelectedDimensionLabel = parcel.readString(),
                dimensionsSeparatorIcon = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LayoutJson?> = arrayOfNulls(size)
    }

}
