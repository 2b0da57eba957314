package ads.pal;

/** Implementation of {@link remote.RemoteCall} that hands the task to {@link NonceManagerImpl}. */
public final class ThirdCallbackTask implements remote.RemoteCall {

  public final NonceManagerImpl instance;

  public ThirdCallbackTask(NonceManagerImpl instance) {
    this.instance = instance;
  }

  @Override
  public final Object call(remote.CastContextTask task) {
    NonceManagerImpl.handleThirdCallback(this.instance, task);
    return null;
  }
}
