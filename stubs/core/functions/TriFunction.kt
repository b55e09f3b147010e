// Stands for kotlin.jvm.functions.Function3 under the name the app's hand-written lambdas implement.
package functions

typealias TriFunction<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
