/*
 * Collects the settings for one playlist source request and turns them into a
 * PlaylistSourceRequestDto. Constructor arguments are required. The with* setters change the
 * builder and return it, so they can be chained in any order before build. A later call to the
 * same setter replaces the earlier value.
 */
package playback.source2

import playback.source.MaxResolution
import playback.source.SecurityLevel
import playback.source.StreamFormat

internal class SourceRequestBuilder(
    private val streamingFormat: StreamFormat,
    private val protectionSystem: String,
    private val platform: String,
    private val model: String,
    private val manufacturer: String,
    private val encryptionScheme: playback.source.EncryptionScheme,
) {
    /**
     * Defaults when a setter is never called: no resolution, name or custom data (null in the
     * DTO), multi-key on, force-HD and Dolby Atmos off, and security level 4.
     */
    private var resolution: Int? = null
    private var name: String? = null
    private var forceHd: Boolean = false
    private var multiKey: Boolean = true
    private var dolbyAtmos: Boolean = false
    private var customData: String? = null
    private var level: Int = 4

    /**
     * Keeps only the height, so a resolution whose height is 1080 is sent as maxResolution 1080.
     */
    fun withResolution(resolution: MaxResolution): SourceRequestBuilder {
        this.resolution = resolution.height
        return this
    }

    fun withForceHd(enable: Boolean): SourceRequestBuilder {
        this.forceHd = enable
        return this
    }

    fun withMultiKey(enable: Boolean): SourceRequestBuilder {
        this.multiKey = enable
        return this
    }

    fun withDolbyAtmos(enable: Boolean): SourceRequestBuilder {
        this.dolbyAtmos = enable
        return this
    }

    fun withCustomData(value: String): SourceRequestBuilder {
        this.customData = value
        return this
    }

    fun withLevel(level: SecurityLevel): SourceRequestBuilder {
        this.level = level.level
        return this
    }

    fun withName(name: String): SourceRequestBuilder {
        this.name = name
        return this
    }

    /**
     * forceHd is written to enableSubtitles and multiKey to enableMultiAudio; PlaylistPrivoTix
     * passes those same param fields in, so each value ends up under its original name.
     */
    fun build(): PlaylistSourceRequestDto = PlaylistSourceRequestDto(
        streamingFormat = streamingFormat.toStreamingFormat(),
        protectionSystem = protectionSystem,
        platform = platform,
        model = model,
        manufacturer = manufacturer,
        maxResolution = resolution,
        maxSecurityLevel = level,
        enableDolbyAudio = dolbyAtmos,
        enableSubtitles = forceHd,
        enableMultiAudio = multiKey,
        variantName = name,
        encryptionScheme = encryptionScheme.toEncryptionScheme(),
        linearAdReplacement = customData,
    )

    private fun playback.source.EncryptionScheme.toEncryptionScheme(): EncryptionSchemeDto = when (this) {
        playback.source.EncryptionScheme.CENC -> EncryptionSchemeDto.CENC
        playback.source.EncryptionScheme.CBCS -> EncryptionSchemeDto.CBCS
    }

    private fun StreamFormat.toStreamingFormat(): StreamingFormatDto {
        return when (this) {
            StreamFormat.HLS -> StreamingFormatDto.HLS
            StreamFormat.DASH -> StreamingFormatDto.DASH
        }
    }
}
