package e10

/** Stands for com.amplitude.android.Amplitude (R8 name e10.d_2): the real type. */
typealias d_2 = com.amplitude.android.Amplitude
