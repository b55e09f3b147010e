package app.topic2

/**
 * Events the community topics list sends to its view model (clicks, paging load states). [HairAge] is the
 * name its Java event classes implement.
 */
interface HairAge

/** Click events on a topic's question (follow, like, open). */
interface TopicEvent : HairAge

/** Effects the topics list's view model sends back to its screen (navigation). */
abstract class TopicAction

/** Effects that open a dialog or another screen over the topics list. */
abstract class TopicDialogEvent : TopicAction()

/** The paging list's refresh finished loading its first page. */
object AppendCompleteEvent : HairAge

/** The topics dialog was dismissed: the list goes back to its topics destination. */
object TopicsDestination : HairAge
