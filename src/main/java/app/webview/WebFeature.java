/*
 * Describes a named web feature that can report whether it is supported.
 */
package app.webview;

public interface WebFeature {
    String getName();

    boolean isSupported();
}
