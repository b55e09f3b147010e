package flowmaps

/** The R8-merged flow map under the name the skin helper's view model imports (flows.MappedFlow, kind 7). */
typealias MappedFlow = flows.MappedFlow
