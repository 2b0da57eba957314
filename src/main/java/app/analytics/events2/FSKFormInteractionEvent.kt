/*
 * Specialises FormEvent for FSK forms: every field is forwarded unchanged to the parent, and only
 * the event name differs, chosen from the form type that the parent derived.
 */
package app.analytics.events2

/**
 * Subset of [FormEvent]
 */
data class FSKFormInteractionEvent(
    private val elementName: String,
    private val screenName: String,
    private val elementAction: String,
    private val elementType: String,
    private val errorTitle: String? = null
) : FormEvent(
    elementName = elementName,
    screenName = screenName,
    elementAction = elementAction,
    elementType = elementType,
    errorTitle = errorTitle
) {
    override fun getErrorTitle(): String? = errorTitle
    override fun getName(): String {
            // The when needs no else branch because FormType has exactly two constants; an
            // errorTitle of "Invalid date" gives "FSK Form Error".
            return when (getFormType()) {
                FormType.INTERACTION -> "FSK Form Interaction"
                FormType.ERROR -> "FSK Form Error"
            }
        }
}
