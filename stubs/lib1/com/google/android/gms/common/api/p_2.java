package com.google.android.gms.common.api;

/** Stands for com.google.android.gms.common.api.OptionalModuleApi (R8 name com.google.android.gms.common.api.p_2): the real interface. */
public interface p_2 extends OptionalModuleApi {
}
