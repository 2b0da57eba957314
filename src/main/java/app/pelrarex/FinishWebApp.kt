/*
 * Event the bridge emits when page JavaScript calls finishWebApp.
 */
package app.pelrarex

data object FinishWebApp : WebAppEvent
