package app.core2

import environment.Environment2
import injection.Injectable

/**
 * Provide the current non-null [Environment2] for the application.
 */
@Injectable
interface EnvironmentProvider {
    /**
     * Read by resolveEnvironment; if the lookup fails, production is used.
     */
    val environment: Environment2
}
