package de.ixviren.mobile.app

import app.di.BaseHiltApplication

// Mobile Application class

class JoynMobileHiltApp : BaseHiltApplication() {
}
