package de.renmezo.tracking.event

/**
 * A marker interface for tracking events.
 */
interface TrackingMarker
