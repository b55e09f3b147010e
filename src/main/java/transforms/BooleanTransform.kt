package transforms

/** A compiled composable lambda of three arguments (scope, composer, changed): [functions.BooleanTransform]. */
interface BooleanTransform : functions.BooleanTransform
