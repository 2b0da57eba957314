package hero

/**
 * Base interface for component specifications
 */
interface ComponentSpecs
