/*
 * Screen event for the home screen, adding no properties of its own.
 */
package app.analytics.events

import app.analytics.BaseScreenEvent

class HomeViewed : BaseScreenEvent("Home")
