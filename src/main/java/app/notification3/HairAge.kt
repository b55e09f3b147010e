package app.notification3

/** MainActivity's injector, the type its activity component is looked up as on the activity's first context (ActivityStartCallback). */
interface HairAge
