/*
 * Holds a public, non-final static lookup-name string equal to ProfileClassNames.className.
 */
package app.profile.inject;

public final class ProfileLookupNames {

  public static String lookupName = "p90.e";
}
