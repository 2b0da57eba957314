package common

import android.os.Parcel
import androidx.core.os.ParcelCompat

/** Reads a boolean written by [writeBooleanCompat], on every API level. */
fun Parcel.readBooleanCompat(): Boolean = ParcelCompat.readBoolean(this)

fun Parcel.writeBooleanCompat(value: Boolean) = ParcelCompat.writeBoolean(this, value)
