/*
 * A one-argument function object that accepts a LoadedReview and does nothing with it.
 */
package app.layout

import app.bridge.LoadedReview

object UnitLambda : Function1<LoadedReview, Unit> {
    override operator fun invoke(review: LoadedReview) {
    }
}
