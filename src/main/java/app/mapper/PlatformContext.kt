package app.mapper

import app.cover.mapping.CoverFragmentMapper
import device2.DevicePlatform

/**
 * Cover fragment mapper that is created for a specific device platform.
 */
class PlatformContext(private val platform: DevicePlatform) : CoverFragmentMapper()
