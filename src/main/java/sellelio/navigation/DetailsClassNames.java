/*
 * Holds one public, non-final static class-name string that callers may reassign.
 */
package sellelio.navigation;

public final class DetailsClassNames {

  public static String className = "de.ixviren.mobile.app.pelvetec.details.b";
}
