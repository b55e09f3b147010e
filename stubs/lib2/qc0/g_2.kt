package qc0

/**
 * Stands for kotlin-reflect's CapturedTypeConstructorMarker (R8 name qc0.g_2), the marker of a captured type's
 * constructor in the type checker's model (kotlin-reflect is not a dependency; the app's copy of that model
 * is stubs/lib4/app/util5/types.kt). A marker: it has no members.
 */
interface g_2
