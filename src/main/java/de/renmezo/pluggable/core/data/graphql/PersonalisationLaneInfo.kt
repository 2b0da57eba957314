/*
 * Parcelable holder for a personalisation lane's description, button label and nullable selection
 * flag.
 */
package de.renmezo.pluggable.core.data.graphql

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalisationLaneInfo(
    val description: String?,
    val buttonLabel: String?,
    val userHasSelectedItems: Boolean?
) : Parcelable
