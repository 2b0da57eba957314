/*
 * Carries list metadata that TrackingEventFactory copies into list-viewed events.
 */
package app.tracking.list

data class ListTrackingData(val listName: String?, val listType: String?, val listPosition: Int, val listRecoId: String?)
