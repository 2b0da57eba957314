/*
 * Label and debug-string helpers for InitState.
 */
package com.velririx.vvsplayer.toolkit

/**
 * A pending state yields its class name, an underscore and latestCheckpoint, while the other
 * states yield only their class name, so Initialized's actionState is left out.
 */
fun PlayerToolkit.InitState.toStateLabel() =
    when (this) {
        is PlayerToolkit.InitState.InitializationPending -> "${this::class.java.simpleName}_${this.latestCheckpoint}"
        is PlayerToolkit.InitState.Initialized,
        is PlayerToolkit.InitState.NotInitialized -> this::class.java.simpleName

    }

fun PlayerToolkit.InitState.toDebugString(): String {
    return this.toString()
}
