/*
 * Holds int identifiers for four font resources, three of them sharing the campton_ prefix, each a
 * compile-time constant inlined into callers.
 */
package de.ixviren.mobile.database;

public final class R$font {

    private R$font() {
    }

    public static final int campton_bold = 2131296256;
    public static final int campton_book = 2131296257;
    public static final int campton_light = 2131296259;
    public static final int roboto_medium_numbers = 2131296274;
}
