/*
 * Teardown step for effects: one class whose mode chooses what a() undoes, with target and
 * argument cast to types that depend on that mode. Most modes remove something held by the target,
 * such as a lifecycle observer, component callbacks, a callback or a child transition. Mode 1
 * tears down only when its counter reaches zero, mode 7 cancels a pending press, and mode 13 hands
 * screens that left the stack back to the controller. A mode paired with the wrong target or
 * argument type throws ClassCastException when a() runs.
 */
package app.effects;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.foundation.interaction.PressInteraction;

import layout.z1_2;

import app.data.e2_2;

import g1.c1_2;

import app.functions.o0_2;
import app.functions.p0_2;

import i5.d0_2;
import androidx.core.view.WindowInsetsCompat;
import i5.v_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.b0_2;
import kotlin.jvm.functions.Function1;

import app.editor.commands.u1_2;

import app.state5.d1_2;
import app.state5.f0_2;
import app.state5.h0_2;
import app.state5.y0_2;
import app.state5.z0_2;

import x1.e0_2;
import x1.u0_2;

public final class DisposableEffectHandler implements e0_2 {

    public final int mode;
    public final Object target;
    /**
     * The object held by target, or extra data such as the previous screen list in mode 13.
     */
    public final Object argument;

    public DisposableEffectHandler(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a() {
        switch (this.mode) {
            case 0: {
                w8.c_2 controller = (w8.c_2) this.target;
                ScannerScreen navigator = (ScannerScreen) this.argument;
                // Passes the navigator to the same controller method that mode 13 calls for each
                // screen dropped from the stack.
                controller.a(navigator);
                return;
            }

            case 1: {
                z1_2 viewModifiers = (z1_2) this.target;
                View view = (View) this.argument;
                // Teardown runs only when the count reaches zero. With t at 2 it becomes 1 and
                // nothing else happens; with t at 1 it becomes 0, the view values are cleared and
                // the listener stored in viewModifiers.u is removed.
                viewModifiers.t--;

                if (viewModifiers.t == 0) {
                    WindowInsetsCompat insetsCompat = d0_2.a;
                    v_2.u(view, null);
                    d0_2.c(view, null);
                    view.removeOnAttachStateChangeListener(viewModifiers.u);
                }

                return;
            }

            case 2: {
                c1_2 state = (c1_2) this.target;
                // Unlike most modes, this one adds the argument to state.c rather than removing
                // it.
                state.c.add(this.argument);
                return;
            }

            case 3: {
                LifecycleOwner owner = (LifecycleOwner) this.target;
                c.g_2 observer = (c.g_2) this.argument;
                // Mode 3 and the default branch do the same removal for a c.g_2 observer, just as
                // modes 4 and 14 do for an androidx.lifecycle.l_2 observer.
                owner.getLifecycle().removeObserver(observer);
                return;
            }

            case 4: {
                LifecycleOwner owner = (LifecycleOwner) this.target;
                androidx.lifecycle.l_2 observer = (androidx.lifecycle.l_2) this.argument;
                owner.getLifecycle().removeObserver(observer);
                return;
            }

            case 5: {
                Context context = (Context) this.target;
                o0_2 callbacks = (o0_2) this.argument;
                // Removal goes through the application context, so it only affects callbacks
                // registered on the application context.
                context.getApplicationContext().unregisterComponentCallbacks(callbacks);
                return;
            }

            case 6: {
                Context context = (Context) this.target;
                p0_2 callbacks = (p0_2) this.argument;
                context.getApplicationContext().unregisterComponentCallbacks(callbacks);
                return;
            }

            case 7: {
                u0_2 state = (u0_2) this.target;
                PressInteraction.Press adInstance = (PressInteraction.Press) state.getValue();

                // With no pending press the state is left untouched. Otherwise a Cancel for that
                // press is emitted when an interaction source was given, and the state is set to
                // null either way, so a second call finds nothing to cancel.
                if (adInstance != null) {
                    PressInteraction.Cancel safeAd = new PressInteraction.Cancel(adInstance);
                    androidx.compose.foundation.interaction.MutableInteractionSource cleanup = (androidx.compose.foundation.interaction.MutableInteractionSource) this.argument;

                    if (cleanup != null) {
                        cleanup.tryEmit(safeAd);
                    }

                    state.setValue(null);
                }

                return;
            }

            case 8: {
                u1_2 state = (u1_2) this.target;
                Function1 callback = (Function1) this.argument;
                state.d.remove(callback);
                return;
            }

            case 9: {
                h0_2 holder = (h0_2) this.target;
                f0_2 observer = (f0_2) this.argument;
                holder.a.n(observer);
                return;
            }

            case 10: {
                d1_2 transition = (d1_2) this.target;
                d1_2 subTransition = (d1_2) this.argument;

                transition.j.remove(subTransition);
                return;
            }

            case 11: {
                d1_2 transition = (d1_2) this.target;
                z0_2 state = (z0_2) this.argument;

                // A null node leaves transition.i unchanged; mode 12 removes an item from the same
                // collection directly.
                y0_2 node = (y0_2) state.b.getValue();

                if (node != null) {
                    x0.c1_2 scopedResult = node.a;
                    transition.i.remove(scopedResult);
                }

                return;
            }

            case 12: {
                d1_2 transition = (d1_2) this.target;
                x0.c1_2 result = (x0.c1_2) this.argument;
                transition.i.remove(result);
                return;
            }

            case 13: {
                w8.c_2 controller = (w8.c_2) this.target;

                Iterable screens = (Iterable) controller.b();
                // Keys of the screens the controller currently holds, used to find which old
                // screens are gone.
                List screenKeys = new ArrayList(
                        b0_2.p(screens, 10)
                );

                for (Object element : screens) {
                    s8.a_2 screen = (s8.a_2) element;
                    Object key = screen.getKey();
                    screenKeys.add(key);
                }

                Object currentAction = controller.c();

                // Cleanup happens only when controller.c() is one of the values in x8.e_2.a;
                // otherwise the old list is ignored and Idle is not set.
                if (x8.e_2.a.contains(currentAction)) {
                    List oldScreens = (List) this.argument;
                    Iterable oldIterable = (Iterable) oldScreens;
                    List removedScreens = new ArrayList();

                    // Collect the screens that are no longer on the stack.
                    for (Object element : oldIterable) {
                        s8.a_2 screen = (s8.a_2) element;
                        if (!screenKeys.contains(screen.getKey())) {
                            removedScreens.add(element);
                        }
                    }

                    // For old keys A, B, C and current keys A, B, only C is collected and passed
                    // to controller.a.
                    for (Object element : removedScreens) {
                        s8.a_2 screen = (s8.a_2) element;
                        controller.a(screen);
                    }

                    // Idle is set only after every collected screen has been passed to
                    // controller.a.
                    e2_2 data = controller.e;
                    t8.c_2 idle = t8.c_2.Idle;
                    data.S(idle);
                }

                return;
            }

            case 14: {
                LifecycleOwner owner = (LifecycleOwner) this.target;
                androidx.lifecycle.l_2 observer = (androidx.lifecycle.l_2) this.argument;
                owner.getLifecycle().removeObserver(observer);
                return;
            }

            default: {
                LifecycleOwner owner = (LifecycleOwner) this.target;
                c.g_2 observer = (c.g_2) this.argument;
                owner.getLifecycle().removeObserver(observer);
                return;
            }
        }
    }
}
