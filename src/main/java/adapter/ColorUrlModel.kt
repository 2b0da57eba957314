package adapter

/**
 * The response models that the adapters of package adapter read into ColorUrlModel.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class ColorUrlModel {
    data class AccentColorData(val accentColor: String)
    data class AccentVibrantNestedData(val accentColor: String, val vibrantColor: String)
    data class UrlData(val url: String)
    data class UrlNestedData(val url: String)
    data class UrlOrderData(val url: String)
    data class VibrantColorData(val vibrantColor: String)
}
