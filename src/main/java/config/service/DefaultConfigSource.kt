/*
 * Supplies a fixed OmidMetadata, built once when each instance is constructed.
 */
package config.service

import config.service.OmidMetadata

class DefaultConfigSource : ConfigSource {
    override val config = OmidMetadata(
        version = "1.4.8",
        build = "Exampletv",
    )

    companion object
}
