package http.attributes

import io.ktor.http.HttpMethod
import io.ktor.util.AttributeKey

/** The request attribute that app.tasks2.SuspendMapper kind 19 looks up on a Ktor call's request. */
object CallAttributes {
    @JvmField
    val methodAttributeKey: AttributeKey<HttpMethod> = AttributeKey("methodAttributeKey")
}
