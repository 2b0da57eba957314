package cast

import androidx.navigation.Navigator
import chromecast2.ChromecastView

/**
 * Navigator extras that carry the Chromecast interactor, so a navigation can be handed to the
 * cast session while one is connected.
 */
class ChromecastInteractorNavigatorExtra(val chromecastInteractor: ChromecastView) : Navigator.Extras

fun createChromecastInteractorNavigatorExtra(chromecastInteractor: ChromecastView): Navigator.Extras =
    ChromecastInteractorNavigatorExtra(chromecastInteractor)
