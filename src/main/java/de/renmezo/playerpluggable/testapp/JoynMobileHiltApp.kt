/*
 * Declares the application class, which adds nothing to BaseHiltApp.
 */
package de.renmezo.playerpluggable.testapp

class JoynMobileHiltApp : BaseHiltApp()
