/*
 * Sealed root for warning events, Parcelable so they fit Android bundles.
 */
package de.renmezo.pluggable.core.data.config.warning

import android.os.Parcelable

sealed class WarningUseCaseEvent : Parcelable
