/*
 * Contract for anything that supplies an OmidMetadata value as its config.
 */
package config.service

import config.service.OmidMetadata

interface ConfigSource {
    val config: OmidMetadata
}
