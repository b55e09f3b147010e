/*
 * Builds lambdas for ktor's URL builder: four append a caller-given id and then a fixed action
 * segment, and Segment appends only the segment it is given.
 */
package app.continuation

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

// Blocks for ktor's url { } builder that append path segments after an id.
data object UrlPathBuilder {
    /**
     * For an id of "42", running this block adds the segments 42 and reject in that order. The
     * block works on its receiver and ignores its URLBuilder argument.
     */
    fun Reject(id: String): (URLBuilder.(URLBuilder) -> Unit) = {
        appendPathSegments(id)
        appendPathSegments("reject")
    }

    fun SkinMatch(id: String): (URLBuilder.(URLBuilder) -> Unit) = {
        appendPathSegments(id)
        appendPathSegments("skin-match")
    }

    fun HairLab(id: String): (URLBuilder.(URLBuilder) -> Unit) = {
        appendPathSegments(id)
        appendPathSegments("hair-lab")
    }

    fun Answer(id: String): (URLBuilder.(URLBuilder) -> Unit) = {
        appendPathSegments(id)
        appendPathSegments("answer")
    }

    fun Segment(segment: String): (URLBuilder.(URLBuilder) -> Unit) = {
        appendPathSegments(segment)
    }
}
