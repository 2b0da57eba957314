/*
 * Sealed, parcelable root type, so every implementation must be declared in this module and
 * package.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable

sealed interface EpgProgram : Parcelable {
}
