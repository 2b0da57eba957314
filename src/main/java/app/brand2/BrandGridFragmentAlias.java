/*
 * Holds a fragment class name in a public static field that is not final, so any caller can
 * reassign it.
 */
package app.brand2;

public final class BrandGridFragmentAlias {
    public static String fragmentClassName = "v70.j";
}
