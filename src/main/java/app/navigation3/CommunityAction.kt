package app.navigation3

/** Base of the community screens' requests written as classes here (ShowError asks for an error dialog). */
internal abstract class CommunityAction
