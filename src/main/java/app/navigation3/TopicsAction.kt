package app.navigation3

/** An action of the community topics list: a topic click, opening a topic's details, a refresh, a send error. */
interface TopicsAction
