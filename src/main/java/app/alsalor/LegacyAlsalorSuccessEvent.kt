/*
 * Carries the entry point from which a successful alsalor flow started.
 */
package app.alsalor

import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint

data class LegacyAlsalorSuccessEvent(val entryPoint: AlsalorEntryPoint)
