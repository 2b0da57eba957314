/*
 * Builds AppVersionPredicateChecker instances on demand. The factory holds two providers, and each
 * get call pulls a value from each one and passes them to the checker's constructor through
 * newInstance.
 */
package de.renmezo.pluggable.core.data.config.warning;

import Lf.AppVersion;

import ch.NonFatalReporter;

import jf.Provider;

public final class AppVersionPredicateChecker_Factory implements Provider {
  private final Provider<AppVersion> appVersionProvider;

  private final Provider<NonFatalReporter> nonFatalReporterProvider;

  public AppVersionPredicateChecker_Factory(Provider<AppVersion> appVersionProvider,
      Provider<NonFatalReporter> nonFatalReporterProvider) {
    this.appVersionProvider = appVersionProvider;
    this.nonFatalReporterProvider = nonFatalReporterProvider;
  }

  public static AppVersionPredicateChecker_Factory create(Provider<AppVersion> appVersionProvider,
      Provider<NonFatalReporter> nonFatalReporterProvider) {
    return new AppVersionPredicateChecker_Factory(appVersionProvider, nonFatalReporterProvider);
  }

  public static AppVersionPredicateChecker newInstance(AppVersion appVersion,
      NonFatalReporter nonFatalReporter) {
    return new AppVersionPredicateChecker(appVersion, nonFatalReporter);
  }

  @Override
  public AppVersionPredicateChecker get() {
    // Both providers are queried on every call, so each get builds a new checker; whether the
    // arguments are shared depends only on what the providers return.
    return newInstance(appVersionProvider.get(), nonFatalReporterProvider.get());
  }
}
