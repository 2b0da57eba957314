/*
 * Turns FeaturesJson into a_2 through mapToInstantRestart, and leaves instantRestart null when it
 * is absent.
 */
@file:JvmName("FeaturesJsonKt")

package de.renmezo.pluggable.middlewareclient.model.features

import de.renmezo.pluggable.core.data.a.a_2

internal fun FeaturesJson.mapToFeatures() =
        a_2(
                instantRestart?.mapToInstantRestart()
        )
