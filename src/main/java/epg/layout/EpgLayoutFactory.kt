package epg.layout

/**
 * Simple factory for creating epg layout.
 */
interface EpgLayoutFactory {
    /**
     * Prepares the factory.
     */
    fun prepare()

    /**
     * Creates the epg layout.
     *
     * @param config The configuration for the epg layout
     *
     * @return The epg layout
     */
    fun createLayout(config: EpgLayoutConfig): EpgLayout
}
