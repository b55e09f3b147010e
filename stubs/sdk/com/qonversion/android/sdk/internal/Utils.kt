// Stand-in for helpers of the Qonversion purchase SDK that the app's copies of its purchase records call.
package com.qonversion.android.sdk.internal

fun milliSecondsToSeconds(ms: Long): Long = ms / 1000
