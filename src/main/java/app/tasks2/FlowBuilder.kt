package app.tasks2

/**
 * The paging item transform that StepDispatcher passes to PagingData.map, by kind: the same merged mapper as
 * [SuspendMapper] (12-17 the community anchor entities, 6 the question row UI, 8 the brand filter UI).
 */
internal typealias FlowBuilder = SuspendMapper
