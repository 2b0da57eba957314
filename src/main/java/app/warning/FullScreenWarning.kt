/*
 * Common parcelable type for every warning the full-screen warning state can hold.
 */
package app.warning

import android.os.Parcelable

sealed interface FullScreenWarning : Parcelable
