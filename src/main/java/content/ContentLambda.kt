package content

/** A compiled composable lambda of three arguments (content, composer, changed): [functions.BooleanTransform]. */
typealias ContentLambda = functions.BooleanTransform
