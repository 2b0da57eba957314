/*
 * Location event for a registered user abroad in a supported country, with Plus status.
 */
package de.renmezo.pluggable.core.data.config.warning

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySupportedRegisteredUserOutsideHome(val id: Long, val isPlusUser: Boolean) :
    LocationUseCaseEvent(), Parcelable
