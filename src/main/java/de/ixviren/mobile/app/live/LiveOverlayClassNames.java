package de.ixviren.mobile.app.live;

/**
 * Non-final static string, reassignable by any code.
 */
public final class LiveOverlayClassNames {
  public static String overlayClassName = "de.ixviren.mobile.app.live.o5";
}
