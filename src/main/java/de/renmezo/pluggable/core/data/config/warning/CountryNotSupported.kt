/*
 * Location event for an unsupported country, also noting login state and Plus membership.
 */
package de.renmezo.pluggable.core.data.config.warning

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryNotSupported(val id: Long, val isLoggedIn: Boolean, val isPlusUser: Boolean) :
    LocationUseCaseEvent(), Parcelable
