package app.tracking6

import app.tracker.Tracker

/**
 * Core interface for our application.
 */
interface EventTracker : Tracker
