package zalvalor

/**
 * Creates the composable alsalor content for a given configuration.
 */
public interface AlsalorLayoutFactory {

    /**
     * Implementations receive the launcher, style and result callback together through config.
     */
    public fun create(config: AlsalorLayoutConfig): AlsalorContent
}
