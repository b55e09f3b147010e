package filters

/** A filter the user picks in a list screen; its name keys it in the list. */
interface Filter {
    val name: String
}
