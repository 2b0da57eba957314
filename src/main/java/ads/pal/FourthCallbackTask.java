package ads.pal;

/** Implementation of {@link remote.RemoteCall} that hands the task to {@link NonceManagerImpl}. */
public final class FourthCallbackTask implements remote.RemoteCall {

  public final NonceManagerImpl manager;

  public FourthCallbackTask(NonceManagerImpl manager) {
    this.manager = manager;
  }

  @Override
  public final Object call(remote.CastContextTask task) {
    NonceManagerImpl.handleFourthCallback(this.manager, task);
    return null;
  }
}
