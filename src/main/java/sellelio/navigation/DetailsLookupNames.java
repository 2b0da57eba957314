/*
 * Holds a public, non-final static lookup-name string equal to DetailsClassNames.className.
 */
package sellelio.navigation;

public final class DetailsLookupNames {

  public static String lookupName = "de.ixviren.mobile.app.pelvetec.details.b";
}
