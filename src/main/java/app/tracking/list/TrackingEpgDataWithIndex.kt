/*
 * Pairs a list index with optional data; buildIndexedEvent filters by index.
 */
package app.tracking.list

import app.tracking5.TrackingEpgData

data class TrackingEpgDataWithIndex(val index: Int, val data: TrackingEpgData?)
