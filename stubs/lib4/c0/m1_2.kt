package c0

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.QuirkSettings

/** Stands for androidx.camera.core.impl.QuirkSettings (R8 name c0.m1_2): the real type, made from its three settings. */
typealias m1_2 = QuirkSettings

@Suppress("UNCHECKED_CAST")
fun m1_2(enabledWhenDeviceHasQuirk: Boolean, forceEnabled: Set<Class<*>>, forceDisabled: Set<Class<*>>): QuirkSettings =
    QuirkSettings.Builder()
        .setEnabledWhenDeviceHasQuirk(enabledWhenDeviceHasQuirk)
        .forceEnableQuirks(forceEnabled as Set<Class<out Quirk>>)
        .forceDisableQuirks(forceDisabled as Set<Class<out Quirk>>)
        .build()
