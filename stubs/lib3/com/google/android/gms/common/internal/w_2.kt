// Stands for com.google.android.gms.common.internal.TelemetryData (R8 short name w_2), the parcelable batch of
// method invocations that the telemetry logging client sends.
package com.google.android.gms.common.internal

typealias w_2 = TelemetryData
