/*
 * Marker type that bounds the actions sessions and clients exchange.
 */
package app.session

interface SessionAction
