package app.di2;

import app.session2.NicknameSource;
import dagger.internal.Preconditions;
import gx.e_2;
import ralsaria.RalsaRiaSource;

public final class ParserProvider implements e_2 {
  /**
   * The NicknameSource comes from provideRalsaRiaConfig, given the VIP account source.
   */
  public static NicknameSource provideParser(RalsaRiaSource source) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRalsaRiaConfig(source));
  }
}
