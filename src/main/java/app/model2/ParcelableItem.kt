/*
 * Marker interface giving model items a shared Parcelable supertype without extra members.
 */
package app.model2

import android.os.Parcelable

interface ParcelableItem : Parcelable
