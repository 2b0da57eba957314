/*
 * Holds the same class-name string as WebPageArgumentKeys, also in a non-final field.
 */
package errors3;

public final class WebPageTagKeys {
  public static String className = "de.ixviren.mobile.app.myaccount.settings.web.b";
}
