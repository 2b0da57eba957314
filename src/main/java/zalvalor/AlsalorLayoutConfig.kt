package zalvalor

import app.coroutines.CoroutineLauncher

/**
 * Immutable configuration payload passed to the [AlsalorLayoutFactory].
 */
public data class AlsalorLayoutConfig(
    /** The launcher used for the layout's coroutines. */
    val coroutinesLauncher: CoroutineLauncher,

    /** The visual styling mode (PRIMARY or OVERLAY) to apply to the layout's UI. */
    val style: AlsalorStyle,

    /** Receives the result of the alsalor flow. */
    val onResult: (AlsalorResult) -> Unit
)
