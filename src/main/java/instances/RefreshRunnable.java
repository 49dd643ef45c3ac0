/*
 * Task that calls refresh(false) on its owner ManagedInstance, unless InstanceUtils reports the
 * owner's source as suspended, in which case it does nothing.
 */
package instances;

public final class RefreshRunnable implements Runnable {

  public final ManagedInstance owner;

  @Override
  public final void run() {
    ManagedInstance owner = this.owner;
    if (InstanceUtils.isSuspended(owner.source)) {
      return;
    }
    owner.refresh(false);
  }

  public RefreshRunnable(ManagedInstance owner) {
    this.owner = owner;
  }
}
