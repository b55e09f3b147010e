package di;

import androidx.lifecycle.ViewModel;

import app.delegate2.ComponentDelegate;
import app.di.SingletonComponent;
import app.productui2.AbstractUntypedDecoder;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Exists only to relay the ViewModel's clear event to the component's retained lifecycle.
 */
public final class ViewModelCleaner extends ViewModel {

  public final SingletonComponent holder;

  public final ComponentDelegate provider;

  public ViewModelCleaner(SingletonComponent singletonComponent, ComponentDelegate componentDelegate) {
    this.holder = singletonComponent;
    this.provider = componentDelegate;
  }

  /** MainActivity reads the retained holder as componentDelegate. */
  public final ComponentDelegate getComponentDelegate() {
    return this.provider;
  }

  /**
   * Runs once when the ViewModel is discarded; the casts throw ClassCastException if the unwrapped
   * component has another type.
   */
  @Override
  public final void onCleared() {
    // Tells the retained lifecycle of the component that the view model is gone
    ((RetainedLifecycleImpl) ((SingletonComponent) (ViewModelEntryPoint) AbstractUntypedDecoder.unwrapComponent(this.holder, ViewModelEntryPoint.class)).provider.get()).dispatchOnCleared();
  }
}
