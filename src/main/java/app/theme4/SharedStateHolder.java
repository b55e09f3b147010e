package app.theme4;

import layout.d1_2;

import app.ui.compose2.UiUtilsKt;

import app.ui3.ModuleLambda;

public abstract class SharedStateHolder
{

    /**
     * Built once when the class loads and shared by every reader of state.
     */
    public static final d1_2 state = UiUtilsKt.createCustomLayout(new ModuleLambda(18));
}
