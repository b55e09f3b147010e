package h7

/**
 * The app's own base of the content animations shown by ContentAnimatedSwitch (R8 name h7.u_2): each kind
 * carries the raw resource of its animation. UiComponents reads the same type as h7.ContentAnimationType.
 */
abstract class u_2(@JvmField val rawRes: Int)
