/*
 * Static setters that each write one dependency into a single SplashActivity field, twelve in all.
 * Half take a Provider and half take the value itself. None checks its argument, so a null passes
 * straight into the field. The caller decides the order, and no setter reads another's field.
 */
package de.ixviren.mobile.app.splash;

import app.session2.UserManager;

import app.nonfatal.NonFatalReportSink;

import app.network2.ImageLoaderFactory;

import app.tracking3.IntentListener;

import app.tracking10.LegacyTracker;

import device2.DeviceFlags;

import build.BuildType;

import build.flavor.BuildFlavor;

import tracking.EventTracker;

import startup.StartTimeMeasures;

import player.ads.AdSdkStarter;

import py.Country;

import uw.b_2;

import javax.inject.Provider;

/**
 * The setters assign fields directly, so those fields in SplashActivity cannot be private. Some
 * store a Provider<...> rather than the value itself, and each parameter type must match its field
 * exactly.
 */
public final class SplashActivity_MembersInjector implements b_2<SplashActivity> {

  public static void setDeviceFlags(SplashActivity instance, Provider<DeviceFlags> deviceFlags) {
    // The setter names follow the dependency types, but the fields they fill carry other names.
    // Here DeviceFlags goes to apiAvailabilityChecker, so renaming either side means changing this
    // line too.
    instance.apiAvailabilityChecker = deviceFlags;
  }

  public static void setBuildType(SplashActivity instance, Provider<BuildType> buildType) {
    instance.appBuildType = buildType;
  }

  public static void setBuildFlavor(SplashActivity instance, Provider<BuildFlavor> buildFlavor) {
    instance.buildFlavor = buildFlavor;
  }

  public static void setCountry(SplashActivity instance, Country country) {
    // Country is stored as tenant, and AdSdkStarter, ImageLoaderFactory, NonFatalReportSink,
    // EventTracker and IntentListener below also go into fields with different names.
    instance.tenant = country;
  }

  public static void setAdSdkStarter(SplashActivity instance, AdSdkStarter adSdkStarter) {
    instance.mobileAdInitializer = adSdkStarter;
  }

  public static void setImageLoaderFactory(SplashActivity instance, ImageLoaderFactory imageLoaderFactory) {
    instance.imageLoaderInitializer = imageLoaderFactory;
  }

  public static void setNonFatalReportSink(SplashActivity instance, NonFatalReportSink nonFatalReportSink) {
    instance.nonFatalErrorReporter = nonFatalReportSink;
  }

  public static void setEventTracker(SplashActivity instance, EventTracker eventTracker) {
    instance.unifiedTracker = eventTracker;
  }

  public static void setIntentListener(SplashActivity instance, IntentListener intentListener) {
    instance.appLaunchSourceTracker = intentListener;
  }

  public static void setStartTimeMeasures(SplashActivity instance, Provider<StartTimeMeasures> startTimeMeasures) {
    instance.startTimeMeasures = startTimeMeasures;
  }

  public static void setLegacyTracker(SplashActivity instance, Provider<LegacyTracker> legacyTracker) {
    // The LegacyTracker provider lands in featureFlags, and the UserManager provider below lands
    // in navigator; these fields must keep Provider types for the assignments to compile.
    instance.featureFlags = legacyTracker;
  }

  public static void setUserManager(SplashActivity instance, Provider<UserManager> userManager) {
    instance.navigator = userManager;
  }
}
