/*
 * Holds 78 providers with ids 0 through 77, each built once in the constructor from the app graph,
 * this component and its id, and kept in a public final field whose number equals that id. Three
 * forms are used: a bare SwitchingProvider with trailing argument 1 for ids 0 to 17, 19 to 47, 53
 * and 54; a SwitchingProvider passed through f80.a_2.a for ids 18 and 68 only; and a provider from
 * ComposerErrorKt.createProvider for ids 48 to 52, 55 to 67 and 69 to 77. The SavedStateHandle
 * given at construction is stored next to the app graph. Nothing changes after construction, so
 * every caller of a field sees the same provider object.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import app.tasks.ComposerErrorKt;

public final class ViewModelScopeComponent implements
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    /**
     * App graph passed to every provider built below, whatever its form.
     */
    public final AppComponent appModule;
    /**
     * Named lifecycleOwner but typed SavedStateHandle; the constructor stores it and hands it to
     * no provider directly.
     */
    public final SavedStateHandle lifecycleOwner;

    /**
     * Ids 0 to 17 are bare SwitchingProviders with trailing 1; each field number matches the id it
     * is built with.
     */
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;
    public final SwitchingProvider provider9;
    public final SwitchingProvider provider10;
    public final SwitchingProvider provider11;
    public final SwitchingProvider provider12;
    public final SwitchingProvider provider13;
    public final SwitchingProvider provider14;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;
    /**
     * Typed f80.c_2 rather than SwitchingProvider because it holds the result of f80.a_2.a around
     * id 18.
     */
    public final f80.c_2 provider18;
    /**
     * Ids 19 to 47 are bare SwitchingProviders again.
     */
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;
    public final SwitchingProvider provider22;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider24;
    public final SwitchingProvider provider25;
    public final SwitchingProvider provider26;
    public final SwitchingProvider provider27;
    public final SwitchingProvider provider28;
    public final SwitchingProvider provider29;
    public final SwitchingProvider provider30;
    public final SwitchingProvider provider31;
    public final SwitchingProvider provider32;
    public final SwitchingProvider provider33;
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider35;
    public final SwitchingProvider provider36;
    public final SwitchingProvider provider37;
    public final SwitchingProvider provider38;
    public final SwitchingProvider provider39;
    public final SwitchingProvider provider40;
    public final SwitchingProvider provider41;
    public final SwitchingProvider provider42;
    public final SwitchingProvider provider43;
    public final SwitchingProvider provider44;
    public final SwitchingProvider provider45;
    public final SwitchingProvider provider46;
    public final SwitchingProvider provider47;
    /**
     * Ids 48 to 52 come from ComposerErrorKt.createProvider, whose result is stored as f80.c_2.
     */
    public final f80.c_2 provider48;
    public final f80.c_2 provider49;
    public final f80.c_2 provider50;
    public final f80.c_2 provider51;
    public final f80.c_2 provider52;
    /**
     * Ids 53 and 54 are bare SwitchingProviders that sit between two runs of createProvider ids.
     */
    public final SwitchingProvider provider53;
    public final SwitchingProvider provider54;
    /**
     * Ids 55 to 77 are all f80.c_2: id 68 is the second f80.a_2.a result and every other id here
     * comes from createProvider.
     */
    public final f80.c_2 provider55;
    public final f80.c_2 provider56;
    public final f80.c_2 provider57;
    public final f80.c_2 provider58;
    public final f80.c_2 provider59;
    public final f80.c_2 provider60;
    public final f80.c_2 provider61;
    public final f80.c_2 provider62;
    public final f80.c_2 provider63;
    public final f80.c_2 provider64;
    public final f80.c_2 provider65;
    public final f80.c_2 provider66;
    public final f80.c_2 provider67;
    public final f80.c_2 provider68;
    public final f80.c_2 provider69;
    public final f80.c_2 provider70;
    public final f80.c_2 provider71;
    public final f80.c_2 provider72;
    public final f80.c_2 provider73;
    public final f80.c_2 provider74;
    public final f80.c_2 provider75;
    public final f80.c_2 provider76;
    public final f80.c_2 provider77;

    /**
     * Leaks this into each provider before all fields are set; a provider that read this
     * component's fields from its own constructor would find later fields still null, e.g.
     * provider77 while provider0 is built.
     */
    public ViewModelScopeComponent(
            AppComponent appModule,
            SingletonComponent singletonComponent,
            SavedStateHandle lifecycleOwner
    ) {
        this.appModule = appModule;
        this.lifecycleOwner = lifecycleOwner;

        // Every SwitchingProvider here takes trailing 1, where ViewModelComponent uses 0 with the
        // same id scheme.
        this.provider0 = new SwitchingProvider(appModule, this, 0, 1);
        this.provider1 = new SwitchingProvider(appModule, this, 1, 1);
        this.provider2 = new SwitchingProvider(appModule, this, 2, 1);
        this.provider3 = new SwitchingProvider(appModule, this, 3, 1);
        this.provider4 = new SwitchingProvider(appModule, this, 4, 1);
        this.provider5 = new SwitchingProvider(appModule, this, 5, 1);
        this.provider6 = new SwitchingProvider(appModule, this, 6, 1);
        this.provider7 = new SwitchingProvider(appModule, this, 7, 1);
        this.provider8 = new SwitchingProvider(appModule, this, 8, 1);
        this.provider9 = new SwitchingProvider(appModule, this, 9, 1);
        this.provider10 = new SwitchingProvider(appModule, this, 10, 1);
        this.provider11 = new SwitchingProvider(appModule, this, 11, 1);
        this.provider12 = new SwitchingProvider(appModule, this, 12, 1);
        this.provider13 = new SwitchingProvider(appModule, this, 13, 1);
        this.provider14 = new SwitchingProvider(appModule, this, 14, 1);
        this.provider15 = new SwitchingProvider(appModule, this, 15, 1);
        this.provider16 = new SwitchingProvider(appModule, this, 16, 1);
        // Id 18 is built and passed through f80.a_2.a before provider17 is set; the order is not
        // numeric, and each final field must still be assigned exactly once.
        this.provider18 = f80.a_2.a(
                new SwitchingProvider(appModule, this, 18, 1));
        // Assigned after provider18, with the id 17 it would have had in numeric order.
        this.provider17 = new SwitchingProvider(appModule, this, 17, 1);
        this.provider19 = new SwitchingProvider(appModule, this, 19, 1);
        this.provider20 = new SwitchingProvider(appModule, this, 20, 1);
        this.provider21 = new SwitchingProvider(appModule, this, 21, 1);
        this.provider22 = new SwitchingProvider(appModule, this, 22, 1);
        this.provider23 = new SwitchingProvider(appModule, this, 23, 1);
        this.provider24 = new SwitchingProvider(appModule, this, 24, 1);
        this.provider25 = new SwitchingProvider(appModule, this, 25, 1);
        this.provider26 = new SwitchingProvider(appModule, this, 26, 1);
        this.provider27 = new SwitchingProvider(appModule, this, 27, 1);
        this.provider28 = new SwitchingProvider(appModule, this, 28, 1);
        this.provider29 = new SwitchingProvider(appModule, this, 29, 1);
        this.provider30 = new SwitchingProvider(appModule, this, 30, 1);
        this.provider31 = new SwitchingProvider(appModule, this, 31, 1);
        this.provider32 = new SwitchingProvider(appModule, this, 32, 1);
        this.provider33 = new SwitchingProvider(appModule, this, 33, 1);
        this.provider34 = new SwitchingProvider(appModule, this, 34, 1);
        this.provider35 = new SwitchingProvider(appModule, this, 35, 1);
        this.provider36 = new SwitchingProvider(appModule, this, 36, 1);
        this.provider37 = new SwitchingProvider(appModule, this, 37, 1);
        this.provider38 = new SwitchingProvider(appModule, this, 38, 1);
        this.provider39 = new SwitchingProvider(appModule, this, 39, 1);
        this.provider40 = new SwitchingProvider(appModule, this, 40, 1);
        this.provider41 = new SwitchingProvider(appModule, this, 41, 1);
        this.provider42 = new SwitchingProvider(appModule, this, 42, 1);
        this.provider43 = new SwitchingProvider(appModule, this, 43, 1);
        this.provider44 = new SwitchingProvider(appModule, this, 44, 1);
        this.provider45 = new SwitchingProvider(appModule, this, 45, 1);
        this.provider46 = new SwitchingProvider(appModule, this, 46, 1);
        this.provider47 = new SwitchingProvider(appModule, this, 47, 1);
        // createProvider takes the app graph, this component and the id, with no trailing flag.
        this.provider48 = ComposerErrorKt.createProvider(
                appModule, this, 48);
        this.provider49 = ComposerErrorKt.createProvider(
                appModule, this, 49);
        this.provider50 = ComposerErrorKt.createProvider(
                appModule, this, 50);
        this.provider51 = ComposerErrorKt.createProvider(
                appModule, this, 51);
        // Ids 53 and 54 are set before provider52; as with 17 and 18, assignment order does not
        // follow the ids.
        this.provider53 = new SwitchingProvider(appModule, this, 53, 1);
        this.provider54 = new SwitchingProvider(appModule, this, 54, 1);
        this.provider52 = ComposerErrorKt.createProvider(
                appModule, this, 52);
        this.provider55 = ComposerErrorKt.createProvider(
                appModule, this, 55);
        this.provider56 = ComposerErrorKt.createProvider(
                appModule, this, 56);
        this.provider57 = ComposerErrorKt.createProvider(
                appModule, this, 57);
        this.provider58 = ComposerErrorKt.createProvider(
                appModule, this, 58);
        this.provider59 = ComposerErrorKt.createProvider(
                appModule, this, 59);
        this.provider60 = ComposerErrorKt.createProvider(
                appModule, this, 60);
        this.provider61 = ComposerErrorKt.createProvider(
                appModule, this, 61);
        this.provider62 = ComposerErrorKt.createProvider(
                appModule, this, 62);
        this.provider63 = ComposerErrorKt.createProvider(
                appModule, this, 63);
        this.provider64 = ComposerErrorKt.createProvider(
                appModule, this, 64);
        this.provider65 = ComposerErrorKt.createProvider(
                appModule, this, 65);
        this.provider66 = ComposerErrorKt.createProvider(
                appModule, this, 66);
        // Id 68 goes through f80.a_2.a and is assigned ahead of provider67, which comes from
        // createProvider.
        this.provider68 = f80.a_2.a(
                new SwitchingProvider(appModule, this, 68, 1));
        this.provider67 = ComposerErrorKt.createProvider(
                appModule, this, 67);
        this.provider69 = ComposerErrorKt.createProvider(
                appModule, this, 69);
        this.provider70 = ComposerErrorKt.createProvider(
                appModule, this, 70);
        this.provider71 = ComposerErrorKt.createProvider(
                appModule, this, 71);
        this.provider72 = ComposerErrorKt.createProvider(
                appModule, this, 72);
        this.provider73 = ComposerErrorKt.createProvider(
                appModule, this, 73);
        this.provider74 = ComposerErrorKt.createProvider(
                appModule, this, 74);
        this.provider75 = ComposerErrorKt.createProvider(
                appModule, this, 75);
        this.provider76 = ComposerErrorKt.createProvider(
                appModule, this, 76);
        // Last id, 77; counting from 0 this gives 78 providers, and each id in that range is used
        // exactly once.
        this.provider77 = ComposerErrorKt.createProvider(
                appModule, this, 77);
    }
}
