package i8

/** A GET request being built for the crash reporter's settings (R8 name i8.k_2, after Crashlytics' HttpGetRequest): A adds a header. */
class k_2(@JvmField val url: String, @JvmField val queryParams: Map<String, String>) {
    @JvmField val headers: MutableMap<String, String> = HashMap()

    fun A(name: String, value: String): k_2 {
        headers[name] = value
        return this
    }
}
