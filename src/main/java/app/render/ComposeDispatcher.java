/*
 * Wraps five composable calls behind one Function2 chosen by kind, each using up to five stored
 * values plus change flags. invoke casts its first argument to a Composer, reads and drops the int
 * second argument, calls the callee for the kind and returns Unit. Which slot holds which value
 * depends on the constructor used.
 */
package app.render;

import androidx.compose.animation.core.Transition;
import app.state5.CacheSpec;

import app.util.AnimationHelpers;

import app.dispatch4.AnimatedContents;

import androidx.compose.ui.Modifier;

import app.owner.LifecycleOwner;

import cafe.adriel.voyager.navigator.Navigator;
import app.navigation.NavigationLocalHost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ComposeUpdater;
import app.runtime.Composer;

import app.util4.ArityLambda;

public final class ComposeDispatcher extends ArityLambda implements Function2 {
    /**
     * Kinds 0 to 3 have their own case; any other value runs the navigation host branch.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Fills each slot by name, which lets target hold the List that the navigation branch casts it
     * to.
     */
    public ComposeDispatcher(int changed, int kind, Object target, Object first, Object second, Object third, Object fourth) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Places the Indication in target and the modifier in second, where cases 1 to 3 expect them.
     */
    public ComposeDispatcher(Object first, Modifier productInfo, Object third, Object fourth, Indication indication, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = productInfo;
        this.third = third;
        this.fourth = fourth;
        this.target = indication;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Applies updateFlags before ORing 1, unlike the other branches, and passes first
                // and second as a Boolean and an Integer.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ((Indication) this.target).render4((Boolean) this.first, (Integer) this.second, this.third, this.fourth, composer, ComposeUpdater.updateFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AnimatedContents.animatedContentItems((Transition) this.first, (Modifier) this.second, (Function1) this.third, (Function1) this.fourth, (Indication) this.target, composer2, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The crossfade branch expects a CacheSpec in third and a String in fourth.
                AnimationHelpers.CrossfadeWrapper((Boolean) this.first, (Modifier) this.second, (CacheSpec) this.third, (String) this.fourth, (Indication) this.target, composer3, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                AnimationHelpers.AnimatedItemList((Transition) this.first, (Modifier) this.second, (CacheSpec) this.third, (Function1) this.fourth, (Indication) this.target, composer4, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // Casts target to List and third to String, unlike the animation branches, which
                // hold an Indication in target.
                NavigationLocalHost.Host((List) this.target, (Navigator) this.first, (Function1) this.second, (String) this.third, (LifecycleOwner) this.fourth, composer5, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
