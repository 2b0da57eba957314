/*
 * Exposes a fragment class name as a reassignable static field, with the same literal as
 * BrandGridFragmentAlias.
 */
package app.brand2;

public final class BrandGridFragmentTarget {
    public static String fragmentClassName = "v70.j";
}
