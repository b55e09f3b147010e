/*
 * Three-argument content callback whose type selects what it draws. Every branch first sets scope
 * to Unit, checks that argument is non-null, and moves loadTracker from Unknown to Content, then
 * draws inside its own replace group: type 0 a SegmentControl for a RenraTorTab, type 1 a
 * SkinMatchHeader for a SkinMatchTab, and any other type ProductImageAndScore from a State's
 * content. onAction holds the type-specific value, and onUnhandledAction is passed to each drawn
 * piece.
 */
package app.suggestions.motion;

import app.dalmezo.State;
import app.anim.ContentScope;
import app.anim.ContentState;
import app.anim.TransitionScope;

import app.functions.BooleanTransform;

import app.loading.LoadTracker;


import app.productui2.ProductUtils;

import app.runtime.BooleanState;
import app.runtime.Composer;

import app.util4.FunctionBase;
import app.util4.SkinCareUtils;

import ingredient.match.RenraTorTab;
import ingredient.match.SkinMatchTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedScreenContent extends FunctionBase implements BooleanTransform {
    public final int type;
    public final BooleanState scope;
    public final TransitionScope argument;
    public final LoadTracker loadTracker;
    public final Object onAction;
    public final Function1 onUnhandledAction;

    /**
     * Arguments are stored under other names: lastProcessedEvent becomes scope, state becomes
     * argument, screen becomes loadTracker, viewModel becomes onAction, navController becomes
     * onUnhandledAction and index becomes type.
     */
    public AnimatedScreenContent(BooleanState lastProcessedEvent, TransitionScope state, LoadTracker screen, Object viewModel, Function1 navController, int index) {
        super(3);
        this.type = index;
        this.scope = lastProcessedEvent;
        this.argument = state;
        this.loadTracker = screen;
        this.onAction = viewModel;
        this.onUnhandledAction = navController;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (this.type) {
            default: {
                // o must be a ContentScope and the third argument a Number, or the casts throw
                // ClassCastException.
                ContentScope contentScope = (ContentScope) o;
                Composer composer = (Composer) o2;
                ((Number) o3).intValue();
                Unit u = Unit.INSTANCE;
                this.scope.setValue(u);
                // Calling getClass throws NullPointerException when argument is null, so a null
                // TransitionScope fails here before any drawing.
                this.argument.getClass();
                LoadTracker tracker = this.loadTracker;
                // Only an Unknown state is changed; a tracker already in another state keeps it,
                // so repeated calls leave it as is.
                if (tracker.state == ContentState.Unknown) {
                    tracker.state = ContentState.Content;
                }
                composer.startReplaceGroup(1662609119);
                // For this type, onAction must be a DalmeZoRatingScreenState; any other
                // value throws ClassCastException.
                ProductUtils.ProductImageAndScore(((State) this.onAction).content, this.onUnhandledAction, composer, 0);
                composer.endGroup(false);
                return u;
            }
            case 1: {
                ContentScope contentScope = (ContentScope) o;
                Composer composer = (Composer) o2;
                ((Number) o3).intValue();
                Unit u = Unit.INSTANCE;
                this.scope.setValue(u);
                this.argument.getClass();
                LoadTracker tracker = this.loadTracker;
                if (tracker.state == ContentState.Unknown) {
                    tracker.state = ContentState.Content;
                }
                composer.startReplaceGroup(-1303030798);
                // For type 1, onAction must be a SkinMatchTab.
                SkinCareUtils.SkinMatchHeader((SkinMatchTab) this.onAction, this.onUnhandledAction, composer, 0);
                composer.endGroup(false);
                return u;
            }
            case 0: {
                ContentScope contentScope = (ContentScope) o;
                Composer composer = (Composer) o2;
                ((Number) o3).intValue();
                Unit u = Unit.INSTANCE;
                this.scope.setValue(u);
                this.argument.getClass();
                LoadTracker tracker = this.loadTracker;
                if (tracker.state == ContentState.Unknown) {
                    tracker.state = ContentState.Content;
                }
                composer.startReplaceGroup(-24259044);
                // For type 0, onAction must be a RenraTorTab.
                ProductUtils.SegmentControl((RenraTorTab) this.onAction, null, this.onUnhandledAction, composer, 0);
                composer.endGroup(false);
                return u;
            }
        }
    }
}
