package de.ixviren.mobile.app.splash;

/**
 * Mutable static like its activity counterpart; any assignment affects all later lookups.
 */
public final class SplashFragmentClassName {

  // Fully qualified class name used as a lookup key
  public static String className = "de.ixviren.mobile.app.splash.y";

}
