/*
 * Location event for an anonymous user in an EU country, identified by id.
 */
package de.renmezo.pluggable.core.data.config.warning

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EuCountryAnonymousUser(val id: Long) : LocationUseCaseEvent(), Parcelable
