/*
 * Supplies the supported feature names and a converter from platform WebView objects.
 */
package app.webview;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebkitFeatureProvider {
    String[] getSupportedFeatures();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
