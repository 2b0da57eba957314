package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import kotlinx.parcelize.Parcelize

/**
 * The audio signature of a flow. Nothing reads its fields, so none are kept; its presence is what
 * is passed on.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class AudioSignature : Parcelable
