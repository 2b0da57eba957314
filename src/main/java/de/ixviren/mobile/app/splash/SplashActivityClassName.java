package de.ixviren.mobile.app.splash;

/**
 * Public, non-final static; every reader sees whatever value was last assigned.
 */
public final class SplashActivityClassName {

  // Fully qualified class name used as a lookup key
  public static String className = "de.ixviren.mobile.app.splash.y";
}
