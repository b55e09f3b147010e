package functions

/** A three-argument function object, such as a compiled composable lambda (scope, composer, changed). */
interface BooleanTransform : (Any?, Any?, Any?) -> Any?
