// Stands for dagger.hilt.internal.GeneratedComponent (R8 short name e80.a_2), Hilt's component marker;
// Java callers name the real interface.
package e80

typealias a_2 = dagger.hilt.internal.GeneratedComponent
