package ads.sdk.session

/** The receiver of the ad SDK's JavaScript callbacks that the session's wrapper script is created with. */
internal fun getListeners(session: AdSdkSession): AdSdkSession.AdSdkEventReceiver = session.listenerRegistry

/** The session, whose logger tells how the creation of its wrapper script went. */
internal fun getLoggerOf(session: AdSdkSession): AdSdkSession = session
