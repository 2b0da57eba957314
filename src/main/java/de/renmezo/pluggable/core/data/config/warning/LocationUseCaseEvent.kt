/*
 * Sealed root of the location events, itself a warning event; subclasses must share its package
 * and module.
 */
package de.renmezo.pluggable.core.data.config.warning

sealed class LocationUseCaseEvent : WarningUseCaseEvent()
