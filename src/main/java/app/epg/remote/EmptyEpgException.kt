/*
 * An exception with a fixed message for an event list that came back empty.
 */
package app.epg.remote

class EmptyEpgException : Exception("EPG returned an empty list of events")
