package ok

/**
 * What a [SecurityLevelFallbackItem]'s identifier is compared with: the device name, the model
 * name, or a part of the model name.
 */
enum class IdentifierType { DEVICE, MODEL, MODEL_SUBSTRING }
