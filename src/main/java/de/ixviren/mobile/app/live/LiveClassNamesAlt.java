package de.ixviren.mobile.app.live;

/**
 * Holds the same class name string as LiveClassNames in a separate, reassignable field.
 */
public final class LiveClassNamesAlt {
  public static String pageClassName = "de.ixviren.mobile.app.live.p";
}
