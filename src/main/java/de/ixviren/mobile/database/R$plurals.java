/*
 * Holds int identifiers for three quantity-string resources; each is a key, and the text chosen
 * for a given count comes from the lookup, not from these fields.
 */
package de.ixviren.mobile.database;

public final class R$plurals {

    private R$plurals() {
    }

    public static final int exo_controls_fastforward_by_amount_description = 2131951622;
    public static final int exo_controls_rewind_by_amount_description = 2131951623;
    public static final int mtrl_badge_content_description = 2131951631;
}
