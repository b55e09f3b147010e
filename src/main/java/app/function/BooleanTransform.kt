package app.function

/** The three-argument function object of [functions.BooleanTransform] under the name some callers use (Java implements it, so it is an interface, not an alias). */
interface BooleanTransform : functions.BooleanTransform
