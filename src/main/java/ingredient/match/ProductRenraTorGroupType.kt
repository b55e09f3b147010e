package ingredient.match

/**
 * The verdict of a hair-match ingredient group (perfect, advice, bad, undefined; the group's match
 * rate), shown as its risk indicator: the [Verdict] family beside this file.
 */
typealias ProductRenraTorGroupType = Verdict
