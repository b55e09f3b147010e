package app.tasks2

/**
 * The paging item transform that DataMapper passes to PagingData.map, by kind: the same merged mapper as
 * [SuspendMapper] (9 the stored brand filter, 20 the stored category, 2 the node chain).
 */
internal typealias PagingItemTransform = SuspendMapper
