/*
 * Marker interface for the actions that lane handlers send to the presenter's action stream; it
 * declares no members.
 */
package app.lanes3

interface EditorialAction
