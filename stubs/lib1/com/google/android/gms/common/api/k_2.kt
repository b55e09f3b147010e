// Stands for com.google.android.gms.common.api.GoogleApi.Settings holder (R8 name
// com.google.android.gms.common.api.k_2): c is GoogleApi.Settings.DEFAULT_SETTINGS.
package com.google.android.gms.common.api

object k_2 {
    @JvmField
    val c: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
}
