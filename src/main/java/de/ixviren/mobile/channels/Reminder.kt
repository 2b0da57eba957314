/*
 * Holds one channel reminder as an immutable value that kotlinx.serialization can encode and
 * Android can pass around as a Parcelable.
 */
package de.ixviren.mobile.channels

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Without an explicit id, channelId and startsAt are joined with no separator, so channel "ab"
 * starting at 12 gets id "ab12".
 */
@Serializable
@Keep
@Parcelize
data class Reminder(
    val channelId: String,
    val startsAt: Long,
    val title: String,
    val id: String = (channelId + startsAt),
    val channelName: String = "",
    val startTime: String = "",
    val isReminderSet: Boolean = false,
    val livestreamId: String? = null,
) : Parcelable
