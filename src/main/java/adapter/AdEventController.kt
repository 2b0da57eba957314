package adapter

/**
 * The response models that the adapters of package adapter read into AdEventController.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class AdEventController {
    data class NameBoxPlain(val name: String?)
    data class NameCarrierPlain(val name: String?)
    data class NameWrapper(val name: String?)
    data class UrlBox(val url: String)
    data class UrlCarrier(val url: String)
    data class UrlHolder(val url: String)
    data class UrlWrapper(val url: String)
}
