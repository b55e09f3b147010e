// Stands for com.amplitude.android.internal.ViewTarget (R8 short name f10.c_2), the view an autocaptured
// interaction hit.
package f10

typealias c_2 = com.amplitude.android.internal.ViewTarget
