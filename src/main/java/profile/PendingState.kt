package profile

/**
 * How the skin & hair analyzer opens the profile details when it is done: [Pop] pushes them over the analyzer, [Replace]
 * and [Other] put them in its place.
 */
enum class PendingState { Pop, Replace, Other }
