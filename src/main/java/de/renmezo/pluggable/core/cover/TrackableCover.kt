package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import app.model2.Tracking
import app.model2.VodType

/**
 * Cover type.
 * Trackable cover type.
 */
@Keep
interface TrackableCover : Cover {
	/**
	 * Content type: used for UI requirements and fallback cover image definition.
	 */
	val contentType: ContentType?

	/**
	 * Defines which license types are associated with the cover.
	 */
	val licenseTypes: List<VodType>?

	val tracking: Tracking?
}
