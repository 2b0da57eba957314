/*
 * Location event for a registered user who is back in the home country.
 */
package de.renmezo.pluggable.core.data.config.warning

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySupportedRegisteredUserBackHome(val id: Long) : LocationUseCaseEvent(), Parcelable
