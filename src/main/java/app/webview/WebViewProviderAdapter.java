/*
 * Adapts a WebView provider factory boundary object to WebkitFeatureProvider. It forwards the
 * supported feature names and retypes the provider's converter through
 * BoundaryInterfaceReflectionUtil.castToSuppLibClass.
 */
package app.webview;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewProviderAdapter implements WebkitFeatureProvider {

    WebViewProviderFactoryBoundaryInterface boundaryInterface;

    public WebViewProviderAdapter(WebViewProviderFactoryBoundaryInterface boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }

    @Override // app.webview.WebkitFeatureProvider
    public String[] getSupportedFeatures() {
        // Returns the provider's array as received.
        return this.boundaryInterface.getSupportedFeatures();
    }

    @Override // app.webview.WebkitFeatureProvider
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The provider returns the converter untyped; this call presents it as
        // WebkitToCompatConverterBoundaryInterface.
        return boundary.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, this.boundaryInterface.getWebkitToCompatConverter());
    }
}
