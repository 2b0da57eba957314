/*
 * Holds lookupPackageName, a public non-final static String with the same value as EpgLookupKeys.
 */
package de.ixviren.mobile.app.epg;

public final class EpgLookupNames {
  public static String lookupPackageName = "de.ixviren.mobile.app.epg.p1";
}
