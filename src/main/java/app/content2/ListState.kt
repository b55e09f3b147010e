package app.content2

/**
 * Whether the community question list has anything to show (app.community3.CommunityQuestionViewModel): Loaded
 * as soon as the loaded list has a question id, else Empty (also after a failed load).
 */
enum class ListState {
    Empty,
    Loaded,
}
