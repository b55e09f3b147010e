package app.product.transition

/** Where a result click leads, under the name the image result view model uses: transition.TransitionType. */
typealias TransitionType = transition.TransitionType
