package de.ixviren.mobile.app.chromecast;

/**
 * InjectableChromecastExpandableLayout casts generatedComponent() to this type, so the component
 * must implement it.
 */
public interface ChromecastExpandableControllerInjector {
	void injectChromecastExpandableController(ChromecastExpandableController view);
}
