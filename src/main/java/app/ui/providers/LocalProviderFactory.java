/*
 * Stateless Function2 singleton. Given a composer and a changed value, it reads field f of
 * s0_2.e(composer) and returns it, between the composer.R and composer.p(false) calls.
 */
package app.ui.providers;

import layout.s0_2;
import layout.z1_2;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

import x1.o_2;

public final class LocalProviderFactory implements Function2 {
    public static final LocalProviderFactory INSTANCE = new LocalProviderFactory();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // A ClassCastException follows if composerArg is not an o_2 or if changed is not a Number.
        o_2 composer = (o_2) composerArg;
        ((Number) changed).intValue();
        // The composer.R call with this key and composer.p(false) bracket the read, so keep them
        // paired around it.
        composer.R(-512026612);
        // Reading the static field makes sure its holder class is initialized.
        WeakHashMap viewMap = z1_2.v;
        d1.b_2 theme = s0_2.e(composer).f;
        composer.p(false);
        return theme;
    }
}
