/*
 * Creates a new Hilt RetainedLifecycleImpl on every get call.
 */
package app.di;

public final class NewInstanceProvider implements f80.c_2 {
  @Override
  public final Object get() {
    return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
  }
}
