package build

/**
 * The kind of build the app runs as. Debug and QA builds are internal; staging and production are
 * what testers and users install.
 */
enum class BuildType {
    DEBUG, QA, STAGING, PRODUCTION;

    /** Logging is on in every build except production. */
    fun isLoggingEnabled(): Boolean = this != PRODUCTION

    fun isDebugBuild(): Boolean = this == DEBUG

    fun isDebug(): Boolean = this == DEBUG

    fun isQa(): Boolean = this == QA

    fun isStaging(): Boolean = this == STAGING

    fun isProduction(): Boolean = this == PRODUCTION

    val isRelease: Boolean
        get() = this == PRODUCTION

    fun isInternal(): Boolean = this == DEBUG || this == QA

    fun isDebuggable(): Boolean = isInternal()

    /** None of these build types is a TV build: the TV variant is built as another app. */
    fun isTv(): Boolean = false
}
