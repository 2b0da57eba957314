package app.deeplink

/**
 * Marks a deeplink processor that opens content: DeeplinkHandler takes the business context from
 * the utm_source of the links such a processor handles.
 */
interface ContentAvailability
