/*
 * Location event for a Plus user in an EU country, identified by id.
 */
package de.renmezo.pluggable.core.data.config.warning

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EuCountryPlusUser(val id: Long) : LocationUseCaseEvent(), Parcelable
