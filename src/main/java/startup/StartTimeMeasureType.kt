package startup

/** The stretches of the app start that [StartTimeMeasures] times. */
enum class StartTimeMeasureType {
    /** From the start of the logo animation until its first frame is drawn. */
    LOTTIE_INIT_TIME,

    /** From leaving the splash screen until the home screen has its content. */
    HOME_INIT_TIME,

    /** Loading the remote settings, the session and the localization at start. */
    BACKEND_INIT_TIME,

    /** Starting the third-party libraries. */
    LIB_INIT_TIME,
}

/** The name HomeFragment uses for the measured stretches. */
typealias MeasurePoint = StartTimeMeasureType
