/*
 * Converts platform WebSettings into DarkModeSettings through a converter boundary object. The
 * converted object is retyped by castToSuppLibClass before wrapping.
 */
package app.webview;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebkitCompatConverter {

    private final WebkitToCompatConverterBoundaryInterface boundaryInterface;

    public WebkitCompatConverter(WebkitToCompatConverterBoundaryInterface boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }

    public DarkModeSettings convertSettings(WebSettings settings) {
        // A new DarkModeSettings is made on each call; nothing is cached.
        return new DarkModeSettings(boundary.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class, this.boundaryInterface.convertSettings(settings)));
    }
}
