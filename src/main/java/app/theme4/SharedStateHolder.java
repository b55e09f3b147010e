package app.theme4;

import kotlin.Lazy;

import app.ui.compose2.UiUtilsKt;

import app.ui3.ModuleLambda;

public abstract class SharedStateHolder
{

    /**
     * A single static Lazy value, produced by UiUtilsKt.createCustomLayout from a ModuleLambda
     * built with 18.
     */
    public static final Lazy state = UiUtilsKt.createCustomLayout(new ModuleLambda(18));
}
