// Stands for javax.inject.Provider under its R8 short name r90.a_2 (a provider of the screen-model map).
package r90

typealias a_2 = javax.inject.Provider<*>
