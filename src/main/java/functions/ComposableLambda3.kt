package functions

/** A compiled composable lambda of three arguments under the name the button and icon contents implement; the one interface is BooleanTransform. */
typealias ComposableLambda3 = BooleanTransform
