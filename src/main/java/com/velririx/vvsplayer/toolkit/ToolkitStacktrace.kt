package com.velririx.vvsplayer.toolkit

/**
 * Class that holds a specific public method that was called on the player.
 */
internal data class ToolkitStacktrace(
    val calledMethodName: String,
    val calledMethodArguments: Map<String, String?>?
)
