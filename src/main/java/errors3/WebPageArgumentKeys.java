/*
 * Holds one fully qualified class name in a public, non-final static field.
 */
package errors3;

public final class WebPageArgumentKeys {
  public static String className = "de.ixviren.mobile.app.myaccount.settings.web.b";
}
