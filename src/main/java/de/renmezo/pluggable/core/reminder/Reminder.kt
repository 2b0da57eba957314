/*
 * Holds one program reminder; kotlinx serialization and Parcelable let it be stored and passed in
 * an Intent extra.
 */
package de.renmezo.pluggable.core.reminder

import android.os.Parcelable
import androidx.annotation.Keep
import ff0.text
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import yf0.create
import java.util.UUID

@Keep
@Serializable
@Parcelize
data class Reminder(
    val channelId: String,
    val startsAt: Long,
    val title: String,
    @Contextual val id: UUID = "$channelId - $startsAt".create(),
    val channelName: String = text(),
    val startTime: String = text(),
    val isReminderSet: Boolean = false,
) : Parcelable
