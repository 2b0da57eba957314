/*
 * Carries an id, label and icon parsed from JSON by Jackson, ignoring unknown keys, and parcels
 * them as three strings in a fixed order.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ExposedData(
        @JsonProperty("id") val id: String,
        @JsonProperty("label") val label: String?,
        @JsonProperty("icon") val icon: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, label, icon is the contract with createFromParcel below. A null label or icon
     * is written as a null string and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<ExposedData> {
        override fun createFromParcel(parcel: Parcel): ExposedData {
            val id = parcel.readString()
            val label = parcel.readString()
            val icon = parcel.readString()
            // Named arguments keep each read value bound to the right property.
            return ExposedData(id = id, label = label, icon = icon)
        }

        override fun newArray(size: Int): Array<ExposedData?> {
            return arrayOfNulls(size);
        }
    }
}
