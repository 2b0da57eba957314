/*
 * Turns InstantRestartJson into b, converting sd and hd each to b.a_2 and keeping either one null
 * when it is missing.
 */
@file:JvmName("InstantRestartJsonKt")

package de.renmezo.pluggable.middlewareclient.model.features

import de.renmezo.pluggable.core.data.a.b

internal fun InstantRestartJson.mapToInstantRestart() =
        b(
                sd?.mapToInstantRestartConfiguration(),
                hd?.mapToInstantRestartConfiguration()
        )
