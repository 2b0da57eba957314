package ads.pal;

/** Implementation of {@link remote.RemoteCall} that hands the task to {@link NonceManagerImpl}. */
public final class SecondCallbackTask implements remote.RemoteCall {

  public final NonceManagerImpl value;

  public SecondCallbackTask(NonceManagerImpl value) {
    this.value = value;
  }

  @Override
  public final Object call(remote.CastContextTask task) {
    NonceManagerImpl.handleSecondCallback(this.value, task);
    return null;
  }
}
