/*
 * Parcelable texts and a nullable selection flag, carried inside a Lane.
 */
package epg.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalisationLaneInfo(
    val description: String?,
    val buttonLabel: String?,
    val userHasSelectedItems: Boolean?,
) : Parcelable
