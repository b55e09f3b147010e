package app.content2

/**
 * Whether the community question list has anything to show (app.community3.CommunityQuestionViewModel): Loaded
 * as soon as a cached or stored question id exists, else Empty (also after a failed load).
 */
enum class ListState {
    Empty,
    Loaded,
}
