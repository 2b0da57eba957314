package de.ixviren.interactivity.eve

import logdelegates.DelegateLogger
import logdelegates.delegateFor
import kotlin.properties.ReadOnlyProperty

private const val LOG_TAG = "EVE_OMNI_LOGGER"

/**
 * Every delegate returned here logs under the same shared tag.
 */
fun getLogger() : ReadOnlyProperty<Any?, DelegateLogger> = delegateFor(LOG_TAG)
