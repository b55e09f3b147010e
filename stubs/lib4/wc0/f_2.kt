package wc0

/**
 * A list of results (R8 name wc0.f_2, after kotlin-reflect's SmartList, a list kept small for zero or one
 * element; kotlin-reflect is not in the build): a plain ArrayList does that work.
 */
class f_2 : ArrayList<Any?>()
