/*
 * Parcelable location use-case event carrying an id and a plus-user flag.
 */
package de.renmezo.pluggable.core.warning

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySupportedRegisteredUserOutsideHome(
    val id: Long,
    val isPlusUser: Boolean,
) : LocationUseCaseEvent()
