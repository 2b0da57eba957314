/*
 * The class name is a non-final static field, so any assignment elsewhere changes it for all
 * readers.
 */
package de.ixviren.mobile.app.live;

public final class LiveClassNames {
  public static String pageClassName = "de.ixviren.mobile.app.live.p";
}
