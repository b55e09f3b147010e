package app.tabs

/** The key a tab of the home screen is selected by ([AppTab.getType]): the skin helper's chat tab's. */
enum class ActionKey { SKIN_HELPER }
