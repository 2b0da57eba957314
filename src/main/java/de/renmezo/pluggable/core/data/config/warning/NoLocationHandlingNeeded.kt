package de.renmezo.pluggable.core.data.config.warning

import kotlinx.parcelize.Parcelize

/**
 * Object type, representing that no additional location handling (Geolocation check) is needed for
 * the User trying to access the content.
 */
@Parcelize
data object NoLocationHandlingNeeded : LocationUseCaseEvent()
