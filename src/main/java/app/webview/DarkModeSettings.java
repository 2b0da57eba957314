/*
 * Forwards force-dark settings to a WebSettings boundary object, with the int values passed
 * through unchanged.
 */
package app.webview;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class DarkModeSettings {

    private WebSettingsBoundaryInterface boundaryInterface;

    public DarkModeSettings(WebSettingsBoundaryInterface webSettingsBoundaryInterface) {
        this.boundaryInterface = webSettingsBoundaryInterface;
    }

    /**
     * No range check is made; the mode goes straight to the boundary.
     */
    public void setForceDark(int forceDarkMode) {
        this.boundaryInterface.setForceDark(forceDarkMode);
    }

    public void setForceDarkBehavior(int forceDarkBehavior) {
        this.boundaryInterface.setForceDarkBehavior(forceDarkBehavior);
    }
}
