package b80

/**
 * A Hilt component marker (R8 name b80.c_2, one of Hilt's generated component / entry point interfaces):
 * the hand-written components implement it so they can be found by type. It declares no members.
 */
interface c_2
