/*
 * Models a form element interaction or error as a tracking event. The form type is fixed at
 * construction from errorTitle, and toProperties writes the four required fields plus error_title,
 * whose value subclasses can supply by overriding getErrorTitle.
 */
package app.analytics.events2

import app.core2.filterNullValues
import de.renmezo.tracking.event.BaseTrackingEvent

/**
 *
 * Analytic event representing user interaction or error display
 * within formular elements such as textfields, checkboxes etc
 *
 */
open class FormEvent(
    private val elementName: String,
    private val screenName: String,
    private val elementAction: String,
    private val elementType: String,
    private val errorTitle: String? = null,
    private val formType: FormType = if (errorTitle == null) FormType.INTERACTION else FormType.ERROR
) : BaseTrackingEvent() {
    override fun getName(): String = "Form Interaction"

    protected open fun getErrorTitle(): String? = errorTitle
    protected fun getFormType(): FormType {
        return formType
    }

    override fun toProperties(): Map<String, Any> {
        properties.putAll(
            mapOf(
                "element_name" to elementName,
                "screen_name" to screenName,
                "element_action" to elementAction,
                "element_type" to elementType
            )
        )
        // error_title is read through getErrorTitle rather than the field, so a subclass override
        // decides the value; it is merged on its own so only this key goes through
        // filterNullValues.
        properties.putAll(mapOf("error_title" to getErrorTitle()).filterNullValues())
        return properties
    }
}
