package community

/**
 * The community tab's overflow menu items, as its menu hands them to its action handler (the first commit's
 * app.compose.wrappers.ComposeLambda kind 13, moved aside in ComposeLambdaRest.kt): the guidelines page, add a post and
 * the user's comments.
 */
data object GuidelinesMenu

data object AddPostMenu

data object MyCommentsMenu
