/*
 * Location event for an anonymous user in a supported country, tagged by id.
 */
package de.renmezo.pluggable.core.data.config.warning

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySupportedAnonymousUser(val id: Long) : LocationUseCaseEvent(), Parcelable
