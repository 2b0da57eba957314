package ads.pal;

/** Implementation of {@link remote.RemoteCall} that hands the task to {@link NonceManagerImpl}. */
public final class FirstCallbackTask implements remote.RemoteCall {

  public final NonceManagerImpl value;

  public FirstCallbackTask(NonceManagerImpl value) {
    this.value = value;
  }

  @Override
  public final Object call(remote.CastContextTask task) {
    NonceManagerImpl.handleFirstCallback(this.value, task);
    return null;
  }
}
