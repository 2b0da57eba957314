package servicelocator

/**
 * Interface for Oasis UI plugins that can be loaded dynamically at runtime.
 */
interface OasisUiPlugin {
    /**
     * Registers the plugin's services with the ServiceLocator.
     *
     * @param serviceLocator The ServiceLocator instance to register services with
     */
    fun register(serviceLocator: ServiceLocator)
}
