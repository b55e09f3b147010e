package app.community6

/** A question row of the community lists (loading or loaded); its depth is the question id, the row's key. */
typealias Question = ItemLayoutSpec
