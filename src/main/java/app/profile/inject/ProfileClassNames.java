/*
 * Holds one public, non-final static class-name string that callers may reassign.
 */
package app.profile.inject;

public final class ProfileClassNames {

  public static String className = "p90.e";
}
