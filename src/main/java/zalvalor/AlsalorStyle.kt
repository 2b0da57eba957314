package zalvalor

/**
 * Defines the visual presentation style of the alsalor flow.
 */
public enum class AlsalorStyle {

    /**
     * Only two styles exist, so a when on style covers both.
     */
    PRIMARY,

    OVERLAY,
}
