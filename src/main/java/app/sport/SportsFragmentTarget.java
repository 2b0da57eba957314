/*
 * Exposes a reassignable static fragment class name equal to SportsFragmentAlias's.
 */
package app.sport;

public final class SportsFragmentTarget {
    public static String fragmentClassName = "v90.i";
}
