package resources

/** The app's string lookup under the name its view models import (implemented by ContextStringSource). */
typealias ResourceProvider = app.ui.util.StringSource
