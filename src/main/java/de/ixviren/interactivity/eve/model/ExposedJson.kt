/*
 * Pairs a type string with one EntryPointJson from JSON, and parcels them as the string followed
 * by the entry point's own fields.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ExposedJson(
        @JsonProperty("type")
        val type: String,

        @JsonProperty("entryPoint")
        val entryPoint: EntryPointJson
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // No presence flag is written because entryPoint is non-null, so the entry point's fields
        // follow type directly in the parcel.
        entryPoint.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ExposedJson> {
        override fun createFromParcel(parcel: Parcel): ExposedJson {
            val type = parcel.readString()
            // Reads through EntryPointJson.CREATOR straight after the type string, matching the
            // write order.
            val entryPoint = EntryPointJson.CREATOR.createFromParcel(parcel)
            return ExposedJson(
                    type,
                    entryPoint
            )
        }

        override fun newArray(size: Int): Array<ExposedJson?> {
            return arrayOfNulls(size)
        }
    }

}
