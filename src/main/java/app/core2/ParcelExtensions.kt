/*
 * Platform helpers for PendingIntent mutability flags, Parcel booleans stored as ints, a LiveData
 * upcast and class names.
 */
package app.core2

import android.app.PendingIntent
import android.os.Parcel
import androidx.lifecycle.LiveData
import device2.isAtLeastS

fun Int.withPendingIntentMutability(mutable: Boolean): Int {
    if (isAtLeastS) {
        val mutability = if (mutable) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE
        return this or mutability
    }
    return this
}

fun <T> LiveData<T>.asLiveData(): LiveData<T> = this

/**
 * Only 1 reads as true, and any other int reads as false.
 */
fun Parcel.readBoolean(): Boolean = readInt() == 1
fun Parcel.writeBoolean(value: Boolean) = writeInt(if (value) 1 else 0)

fun Any.getSimpleClassName(): String = this::class.java.simpleName
