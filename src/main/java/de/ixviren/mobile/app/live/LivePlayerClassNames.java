package de.ixviren.mobile.app.live;

/**
 * Holds the same string as LiveOverlayClassNames in a separate, reassignable static field.
 */
public final class LivePlayerClassNames {
  public static String playerClassName = "de.ixviren.mobile.app.live.o5";
}
