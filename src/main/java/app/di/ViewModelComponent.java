/*
 * Builds nine SwitchingProviders with ids 0 through 8, each created from the app graph, this
 * component and a trailing 0. Ids 0 to 4 are passed through f80.e_2.a and published by
 * getMultiMapProviderMap under the keys ProviderA to ProviderE. Ids 5 to 8 stay bare and are
 * published by getMultiMapProviderFactoryMap under ScanViewModel, PreviewHolder, PreviewRef and
 * VelroVioStore. The static getViewModelKeys builds a fixed map of 74 key strings, each mapped to
 * Boolean.TRUE, and needs no instance. Every provider is created in the constructor and held in a
 * final field, so both instance map methods build a new map on each call that holds the same
 * provider objects.
 */
package app.di;

import app.entry.ComponentBase;
import app.entry.ViewModelComponentEntryPoint;
import app.belnolin.merge.ScanViewModel;
import app.screen.VelroVioStore;
import app.screen3.PreviewHolder;
import app.screen5.PreviewRef;

public final class ViewModelComponent implements
        ViewModelComponentEntryPoint,
        ComponentBase,
        app.holder.ComponentHolder,
        app.notification3.ComponentCreator,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    /**
     * App graph handed to every SwitchingProvider this component creates.
     */
    public final AppComponent appModule;
    /**
     * Parent singleton component received at construction.
     */
    public final SingletonComponent parent;
    /**
     * Ids 0 to 4 in field order, each SwitchingProvider passed through f80.e_2.a; these are the
     * values of getMultiMapProviderMap.
     */
    public final f80.c_2 firstProvider;
    public final f80.c_2 secondProvider;
    public final f80.c_2 thirdProvider;
    public final f80.c_2 fourthProvider;
    public final f80.c_2 fifthProvider;
    /**
     * Ids 5 to 8 in field order, stored bare; these are the values of
     * getMultiMapProviderFactoryMap.
     */
    public final SwitchingProvider firstFactory;
    public final SwitchingProvider secondFactory;
    public final SwitchingProvider thirdFactory;
    public final SwitchingProvider fourthFactory;

    /**
     * Passes this to each provider while the constructor is still running; if a provider read this
     * component's fields from its own constructor, any field assigned later, such as fourthFactory
     * while firstProvider is built, would still be null.
     */
    public ViewModelComponent(AppComponent appModule, SingletonComponent singletonComponent) {
        this.appModule = appModule;
        this.parent = singletonComponent;

        // The third argument is the id and follows field order, firstProvider 0 up to
        // fourthFactory 8; the trailing 0 is shared by all nine, where ViewModelScopeComponent
        // passes 1.
        this.firstProvider = f80.e_2.a(
                new SwitchingProvider(appModule, this, 0, 0));
        this.secondProvider = f80.e_2.a(
                new SwitchingProvider(appModule, this, 1, 0));
        this.thirdProvider = f80.e_2.a(
                new SwitchingProvider(appModule, this, 2, 0));
        this.fourthProvider = f80.e_2.a(
                new SwitchingProvider(appModule, this, 3, 0));
        this.fifthProvider = f80.e_2.a(
                new SwitchingProvider(appModule, this, 4, 0));
        // Factories skip the f80.e_2.a step, so callers of the factory map receive the
        // SwitchingProvider objects themselves.
        this.firstFactory = new SwitchingProvider(appModule, this, 5, 0);
        this.secondFactory = new SwitchingProvider(appModule, this, 6, 0);
        this.thirdFactory = new SwitchingProvider(appModule, this, 7, 0);
        this.fourthFactory = new SwitchingProvider(appModule, this, 8, 0);
    }

    /**
     * Builds a new f80.b_2 on each call from 74 key strings, all mapped to one shared
     * Boolean.TRUE.
     */
    public static f80.b_2 getViewModelKeys() {
        // 74 is passed here and to the builder, and it equals the number of n calls below; a key
        // added or removed changes that count.
        ga0.s_2.B(74, "expectedSize");
        b3.a0_2 builder = new b3.a0_2(74);
        // One Boolean.TRUE instance serves as every value, so only the keys carry information.
        Boolean value = Boolean.TRUE;
        builder.n("mx.n", value);
        builder.n("jr.c", value);
        builder.n("tr.b", value);
        builder.n("ht.c", value);
        builder.n("xv.b", value);
        builder.n("zj.g", value);
        builder.n("ot.e", value);
        builder.n("rq.e", value);
        builder.n("fw.g", value);
        builder.n("pn.c", value);
        builder.n("zk.s", value);
        builder.n("sl.k", value);
        builder.n("dm.b", value);
        builder.n("hm.g", value);
        builder.n("lm.f", value);
        builder.n("yl.c", value);
        builder.n("vm.i", value);
        builder.n("bn.i", value);
        builder.n("pm.d", value);
        builder.n("jw.c", value);
        builder.n("sn.b", value);
        builder.n("dq.b", value);
        builder.n("hq.q", value);
        builder.n("mq.l", value);
        builder.n("qk.j", value);
        builder.n("wn.d", value);
        builder.n("el.d", value);
        builder.n("wr.c", value);
        builder.n("xy.i", value);
        builder.n("cu.f", value);
        builder.n("ku.m", value);
        builder.n("sx.g", value);
        builder.n("es.d", value);
        builder.n("hs.g", value);
        builder.n("os.h", value);
        builder.n("sw.c", value);
        builder.n("ep.b", value);
        builder.n("zn.c", value);
        builder.n("gu.d", value);
        builder.n("cr.e", value);
        builder.n("co.b", value);
        builder.n("pr.b", value);
        builder.n("go.j", value);
        builder.n("ko.k", value);
        builder.n("uo.b", value);
        builder.n("zx.k", value);
        builder.n("ts.u", value);
        builder.n("qp.h", value);
        builder.n("st.f", value);
        builder.n("np.b", value);
        builder.n("zr.c", value);
        builder.n("wx.c", value);
        builder.n("qu.d", value);
        builder.n("uu.c", value);
        builder.n("yu.d", value);
        builder.n("oo.b", value);
        builder.n("cv.k", value);
        builder.n("gv.d", value);
        builder.n("nv.c", value);
        builder.n("lv.k", value);
        builder.n("aw.l", value);
        builder.n("nw.d", value);
        builder.n("il.l", value);
        builder.n("vw.h", value);
        builder.n("ax.c", value);
        builder.n("ex.e", value);
        builder.n("hx.z", value);
        builder.n("kp.b", value);
        builder.n("hp.b", value);
        builder.n("zt.j", value);
        builder.n("iy.i", value);
        builder.n("my.f", value);
        builder.n("qy.h", value);
        // The only fully qualified class name among the keys; every other key is a short dotted
        // string.
        builder.n("com.cyridex.cosmetics.feature.web.WebViewModel", value);
        // The map produced by f() is what the returned f80.b_2 wraps.
        p40.u_2 map = builder.f();
        return new f80.b_2(map);
    }

    /**
     * Lays out five key/provider pairs flat in a ten-slot array, each key at an even index and its
     * provider at the next odd one, e.g. ProviderC at 4 with thirdProvider at 5.
     */
    public final p40.u_2 getMultiMapProviderMap() {
        Object[] entries = new Object[10];
        entries[0] = ProviderA.class;
        entries[1] = firstProvider;
        // Each pair is also passed to ga0.s_2.A right after it is placed, before the next pair is
        // written.
        ga0.s_2.A(ProviderA.class, firstProvider);
        entries[2] = ProviderB.class;
        entries[3] = secondProvider;
        ga0.s_2.A(ProviderB.class, secondProvider);
        entries[4] = ProviderC.class;
        entries[5] = thirdProvider;
        ga0.s_2.A(ProviderC.class, thirdProvider);
        entries[6] = ProviderD.class;
        entries[7] = fourthProvider;
        ga0.s_2.A(ProviderD.class, fourthProvider);
        entries[8] = ProviderE.class;
        entries[9] = fifthProvider;
        ga0.s_2.A(ProviderE.class, fifthProvider);
        // The first argument, 5, is the pair count and equals half of the ten-slot array.
        return p40.u_2.a(5, entries, null);
    }

    /**
     * Same flat layout with four pairs in eight slots, e.g. PreviewRef at 4 with thirdFactory, id
     * 7, at 5.
     */
    public final p40.u_2 getMultiMapProviderFactoryMap() {
        Object[] entries = new Object[8];
        entries[0] = ScanViewModel.class;
        entries[1] = firstFactory;
        ga0.s_2.A(ScanViewModel.class, firstFactory);
        entries[2] = PreviewHolder.class;
        entries[3] = secondFactory;
        ga0.s_2.A(PreviewHolder.class, secondFactory);
        entries[4] = PreviewRef.class;
        entries[5] = thirdFactory;
        ga0.s_2.A(PreviewRef.class, thirdFactory);
        entries[6] = VelroVioStore.class;
        entries[7] = fourthFactory;
        ga0.s_2.A(VelroVioStore.class, fourthFactory);
        // 4 is the pair count, half of the eight slots.
        return p40.u_2.a(4, entries, null);
    }
}
