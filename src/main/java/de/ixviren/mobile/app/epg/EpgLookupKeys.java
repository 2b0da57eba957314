/*
 * Holds lookupPackageName, a public non-final static String with the same value as EpgLookupNames.
 */
package de.ixviren.mobile.app.epg;

public final class EpgLookupKeys {

  public static String lookupPackageName = "de.ixviren.mobile.app.epg.p1";
}
