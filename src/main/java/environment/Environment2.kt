package environment

/**
 * Environments used in the project.
 */
enum class Environment2(private val environmentName: String) {

    /**
     * Development environment.
     */
    DEVELOPMENT("Development"),

    /**
     * Staging environment.
     */
    STAGING("Staging"),

    /**
     * Production environment.
     */
    PRODUCTION("Production"),

    /**
     * Test environment.
     */
    TEST("Test");

    /**
     * DEVELOPMENT, STAGING and TEST all count as non-production here.
     */
    fun isProduction() = this == PRODUCTION
    fun isNotProduction() = !isProduction()

    companion object
}
