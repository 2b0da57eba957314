package de.ixviren.mobile.app.splash

/**
 * Global flag shared by the splash flow.
 */
var flag: Boolean = false
