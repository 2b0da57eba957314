package pending

/** The playback kept while the user registers, under the name its callers import; the object is [app.session.PendingPlaybackKeyStore]. */
typealias PendingPlaybackStore = app.session.PendingPlaybackKeyStore
