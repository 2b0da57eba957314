/*
 * Declares seven constants naming the elements a plan card can contain.
 */
package alsalor

enum class PlanCardElement {
    PRICE,
    PRICE_CANCELLATION_POLICY,
    PRIMARY_ACTION_BUTTON,
    LOGIN_BUTTON,
    BULLET_POINT_TEXT,
    LEGAL_TEXT,
    OFFER_TEXT,
}
