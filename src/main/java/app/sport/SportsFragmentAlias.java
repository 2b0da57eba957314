/*
 * Holds a fragment class name in a public static field that is not final, open to reassignment.
 */
package app.sport;

public final class SportsFragmentAlias {
    public static String fragmentClassName = "v90.i";
}
