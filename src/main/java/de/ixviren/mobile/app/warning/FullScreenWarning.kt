/*
 * Sealed set of full-screen warning variants; Parcelable, so any variant fits into a Bundle or
 * Intent.
 */
package de.ixviren.mobile.app.warning

import android.os.Parcelable

sealed interface FullScreenWarning : Parcelable
