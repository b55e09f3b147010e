package app.util4

/** A three-argument function object, such as a compiled composable lambda (item, composer, changed). */
interface BooleanTransform : (Any, Any, Any) -> Any?
