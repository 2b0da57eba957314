/*
 * Holds a label and URL pair from JSON and parcels both as plain strings. InfoStep writes and
 * reads these records inside its links list.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LegalLink(
    @JsonProperty("label")
    val label: String,
    @JsonProperty("url")
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(label)
            writeString(url)
        }
    }

    companion object CREATOR : Parcelable.Creator<LegalLink> {
        override fun createFromParcel(parcel: Parcel): LegalLink {
            // Both fields are non-null when written, so !! fails only if the parcel position is
            // off or the data came from elsewhere.
            return LegalLink(
                label = parcel.readString()!!,
                url = parcel.readString()!!,
            )
        }

        /**
         * Required by Parcelable.Creator, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<out LegalLink?> = arrayOfNulls(size)
    }
}
