/*
 * Task that clears the owner's pending flag before calling refresh(false), so the flag is already
 * false while that refresh runs.
 */
package instances;

public final class ResetRunnable implements Runnable {

  public final ManagedInstance owner;

  @Override
  public final void run() {
    ManagedInstance owner = this.owner;
    owner.pending.set(false);
    owner.refresh(false);
  }

  public ResetRunnable(ManagedInstance owner) {
    this.owner = owner;
  }
}
