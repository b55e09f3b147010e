// Stand-in for the app's backend HTTP API, which can't be had: the endpoints, their answers and the
// in-memory state behind them (see BackendServer.kt for how the app's base URLs map onto it).
// JSON keys follow the app's serializers; the app's decoder rejects unknown keys, so each answer
// carries exactly the fields of its response class. Envelopes: {"data": ...} (NetworkResponse) and
// {"pages_info": {...}, "data": ...} (NetworkPagingResponse / NetworkPagingObjectResponse).
// Pages count from 0; per_page defaults to 20.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

private fun JsonElement?.o() = this as? JsonObject ?: JsonObject(emptyMap())
private fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.i(k: String) = (this[k] as? JsonPrimitive)?.intOrNull
private fun JsonObject.list(k: String) = (this[k] as? JsonArray)?.toList() ?: emptyList()
private fun JsonObject.strs(k: String) = list(k).mapNotNull { (it as? JsonPrimitive)?.contentOrNull }

class Ingredient(o: JsonObject) {
    val id = o.i("id")!!
    val name = o.s("name")!!
    val inci = o.s("inci")!!
    val score = o.i("score")!!
    val risk = o.s("risk")!!
    val tags = o.strs("tags")
    val group = o.s("group")!!
    val good = o.strs("good")
    val bad = o.strs("bad")
    val description = o.s("description")!!
    val sources = o.strs("sources")
}

class Category(val id: String, val name: String, val parent: String?)
class Brand(val id: Int, val name: String, val certs: List<String>)

class Product(val id: Int, val name: String, val brand: Brand, val category: Category, val barcodes: List<String>, val color: Int,
              val about: String?, val ingredients: List<Ingredient>, val notCosmetic: Boolean, val popularity: Int) {
    /** Safety score 0-100: the mean of the ingredients' scores, less 5 for each high-risk one; none without ingredients. */
    val rating: Int? = if (ingredients.isEmpty()) null
    else (ingredients.map { it.score }.average() - 5 * ingredients.count { it.risk == "high" }).roundToInt().coerceIn(0, 100)
    val isHair get() = category.id.startsWith("hair")
    val isSkin get() = !notCosmetic && !isHair
}

class User(val id: Int, var email: String?, var device: String?) {
    var name: String? = null
    var avatar: String? = null
    var fcmToken: String? = null
    var utcOffset: Long? = null
    val history = LinkedHashSet<Int>()
    var profile: JsonObject? = null
    var subscription: JsonObject? = null
    val mystery = HashMap<String, String>()
}

class Session(val userId: Int, val access: String, val refresh: String, val expiresAt: Long)

class Review(val id: String, val userId: Int, val productId: Int, val created: Long) {
    var rating = 0; var recommended = false; var header: String? = null; var text: String? = null
    var profile: JsonElement = JsonNull; var updated = created; var state = "Published"
}

class Question(val id: Int, val topicId: Int, val name: String, val openAt: Long, val baseLikes: Int) {
    val likers = HashSet<Int>(); val followers = HashSet<Int>()
}

class Message(val id: Int, val questionId: Int, val parentId: Int?, val userId: Int, val text: String, val created: Long, val status: String, val baseLikes: Int) {
    val likers = HashSet<Int>()
}

class ProductRequest(val id: String, val userId: Int, val format: String, val barcode: String) {
    var status = "Creating"; var fields: Map<String, String> = emptyMap(); val images = ArrayList<String>(); var color: Int? = null
}

class Report(val userId: Int, val productId: String?, val description: String?, val images: Int)

class BackendApi(private val data: JsonObject, private val baseUrl: String) {
    private val started = System.currentTimeMillis() / 1000
    private fun now() = System.currentTimeMillis() / 1000
    private fun daysAgo(o: JsonObject) = started - (o.i("days_ago") ?: 0) * 86_400L
    private val random = SecureRandom()

    // ---- catalog data, read once from data.json ----
    val ingredients = data.list("ingredients").map { Ingredient(it.o()) }.associateBy { it.id }
    val categories = data.list("categories").map { it.o() }.map { Category(it.s("id")!!, it.s("name")!!, it.s("parent")) }.associateBy { it.id }
    val certs = data.list("certifications").map { it.o() }.associateBy { it.s("id")!! }
    val brands = data.list("brands").map { it.o() }.map { Brand(it.i("id")!!, it.s("name")!!, it.strs("certs")) }.associateBy { it.id }
    val products = data.list("products").map { it.o() }.map {
        Product(it.i("id")!!, it.s("name")!!, brands.getValue(it.i("brand")!!), categories.getValue(it.s("category")!!), it.strs("barcodes"),
            Integer.decode(it.s("color")!!), it.s("about"), it.list("ingredients").map { g -> ingredients.getValue((g as JsonPrimitive).intOrNull!!) },
            (it["not_cosmetic"] as? JsonPrimitive)?.booleanOrNull == true, it.i("popularity") ?: 0)
    }.associateBy { it.id }
    private val questionnaire = data.list("questionnaire").map { it.o() }
    private val communityUsers = data.list("community_users").map { it.o() }.associateBy { it.i("id")!! }
    private val topics = data.list("topics").map { it.o() }.associateBy { it.i("id")!! }
    private val bannedWords = data.strs("banned_words")
    private val mystery = data["mystery"].o()

    // ---- what the app posts ----
    val users = LinkedHashMap<Int, User>()
    val sessions = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, Session>()
    val emailCodes = HashMap<String, String>()
    val reviews = LinkedHashMap<String, Review>()
    val requests = LinkedHashMap<String, ProductRequest>()
    val reports = ArrayList<Report>()
    val uploads = HashMap<String, ByteArray>()
    private val lookups = HashMap<Int, Int>()
    val questions = data.list("questions").map { it.o() }
        .map { Question(it.i("id")!!, it.i("topic")!!, it.s("name")!!, daysAgo(it), it.i("likes") ?: 0) }.associateByTo(LinkedHashMap()) { it.id }
    val messages = data.list("messages").map { it.o() }.map {
        Message(it.i("id")!!, it.i("question")!!, it.i("parent"), it.i("user")!!, it.s("text")!!, daysAgo(it), "Published", it.i("likes") ?: 0)
    }.associateByTo(LinkedHashMap()) { it.id }
    private var nextId = 2000

    /** Seconds an access token lives; the app then refreshes it with PATCH auth/v1/tokens. */
    var accessTokenLifetime = 3600L
    /** Product lookups (barcode, image search, product search) and skin-helper questions a user without an active
     *  subscription gets a day (-Dbackend.free.daily.limit, default 20); past it they are answered 429, limits exceeded. */
    var freeDailyLimit = System.getProperty("backend.free.daily.limit")?.toIntOrNull() ?: 20
    private val freeUse = HashMap<String, Int>()
    private fun counted(r: Req) {
        if (r.user?.subscription?.s("status") == "active") return
        val key = "${r.user?.id ?: "anonymous"}/${LocalDate.now(ZoneOffset.UTC)}"
        val used = freeUse[key] ?: 0
        if (used >= freeDailyLimit) throw ApiError(429, "Limits exceeded")
        freeUse[key] = used + 1
    }

    // ---- routing ----
    private class Route(val method: String, pattern: String, val auth: Int, val run: (Req) -> Any?) {
        val parts = pattern.split('/')
        fun match(path: List<String>): Map<String, String>? {
            if (path.size != parts.size) return null
            val params = HashMap<String, String>()
            for ((p, s) in parts.zip(path)) if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (p != s) return null
            return params
        }
    }

    private val routes = ArrayList<Route>()
    // auth: 0 = token not read, 1 = token optional (a bad one is refused), 2 = token required
    private fun on(method: String, pattern: String, auth: Int = 1, run: (Req) -> Any?) { routes += Route(method, pattern, auth, run) }

    fun handle(req: Req): Res {
        val matching = routes.filter { it.match(req.path) != null }
        if (matching.isEmpty()) throw ApiError(404, "Not found")
        val route = matching.firstOrNull { it.method == req.method } ?: throw ApiError(405, "Method not allowed")
        req.params = route.match(req.path)!!
        if (route.auth > 0) req.user = authenticate(req)
        if (route.auth == 2) req.me()
        return when (val out = route.run(req)) {
            is Res -> out
            is JsonElement -> jsonRes(200, out)
            else -> jsonRes(200, obj())
        }
    }

    private fun bearer(req: Req) = req.headers["authorization"]?.removePrefix("Bearer")?.trim()?.takeUnless { it.isEmpty() || it == "null" }

    private fun authenticate(req: Req): User? {
        val token = bearer(req) ?: return null
        val session = sessions[token] ?: throw ApiError(401, "Unknown token")
        if (session.expiresAt <= now()) throw ApiError(401, "Token expired")
        return users[session.userId] ?: throw ApiError(401, "Unknown user")
    }

    // ---- envelopes and shared shapes ----
    private fun ok(v: Any?) = obj("data" to v)
    private fun bad(message: String): Nothing = throw ApiError(400, message)
    private fun notFound(what: String): Nothing = throw ApiError(404, "$what not found")
    private fun ts(sec: Long) = OffsetDateTime.ofInstant(Instant.ofEpochSecond(sec), ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    private fun Req.page() = int("page", 0).coerceAtLeast(0)
    private fun Req.perPage() = (q("per_page", "page_size")?.toIntOrNull() ?: 20).coerceIn(1, 100)
    private fun <T> Req.slice(items: List<T>) = items.drop(page() * perPage()).take(perPage())
    private fun pagesInfo(page: Int, perPage: Int, total: Int) =
        obj("page" to page, "current_page" to page + 1, "next_page" to page + 1, "total_pages" to (total + perPage - 1) / perPage, "total_count" to total)
    private fun <T> Req.paged(items: List<T>, map: (T) -> Any?) = obj("pages_info" to pagesInfo(page(), perPage(), items.size), "data" to slice(items).map(map))
    private fun Req.text(vararg keys: String) = keys.firstNotNullOfOrNull { json.s(it) ?: q(it) }

    private fun fullName(c: Category): List<String> = (c.parent?.let { fullName(categories.getValue(it)) } ?: emptyList()) + c.name
    private fun image(kind: String, id: Any, thumb: Boolean = false) = "${baseUrl}images/$kind$id${if (thumb) "-thumb" else ""}.png"

    private val summary = listOf("product_id", "name", "brand_name", "brand_id", "image", "thumbnail", "category_id", "category_full_name",
        "product_rating", "intermittent_rating", "is_not_cosmetic", "hair_lab_is_available", "skin_match_is_available")
    private val short = listOf("product_id", "name", "brand_name", "image", "thumbnail", "product_rating", "intermittent_rating")
    private val historyKeys = listOf("product_id", "name", "brand_id", "brand_name", "image", "thumbnail", "category_id", "category_full_name",
        "is_not_cosmetic", "product_rating", "intermittent_rating", "hairlab_in_progress", "is_shampoo")

    /** A product with just the given keys (GetProductResponse, ProductManualSearchResponse, ... differ only in their key sets). */
    private fun product(p: Product, keys: List<String>, extra: Map<String, Any?> = emptyMap()): JsonObject {
        val all = mapOf(
            "product_id" to p.id, "name" to p.name, "brand_name" to p.brand.name, "brand_id" to p.brand.id,
            "image" to image("p", p.id), "thumbnail" to image("p", p.id, true), "category_id" to p.category.id,
            "category_full_name" to fullName(p.category), "product_rating" to p.rating, "intermittent_rating" to null,
            "is_not_cosmetic" to p.notCosmetic, "hair_lab_is_available" to p.isHair, "skin_match_is_available" to p.isSkin,
            "opinion" to p.about, "hairlab_in_progress" to false, "is_shampoo" to (p.category.id == "hair.shampoo"),
        ) + extra
        return JsonObject(keys.associateWith { j(all[it]) })
    }

    private fun fullProduct(p: Product): JsonObject {
        val better = products.values.filter { it.id != p.id && !it.notCosmetic && it.category.parent == p.category.parent && (it.rating ?: 0) > (p.rating ?: 0) }
            .sortedByDescending { it.rating }.take(3)
        val ratings = reviews.values.filter { it.productId == p.id && it.state in shown }.map { it.rating }
        return product(p, summary + listOf("opinion", "ingredients", "recommendations", "user_rating"), mapOf(
            "ingredients" to p.ingredients.mapIndexed { i, g -> obj("ingredient_id" to g.id, "name" to g.name, "score" to g.score, "index" to i) },
            "recommendations" to better.map { product(it, summary + "opinion") },
            "user_rating" to ratings.takeIf { it.isNotEmpty() }?.average(),
        ))
    }

    private fun productOr404(id: String) = id.toIntOrNull()?.let { products[it] } ?: notFound("Product")

    /** A product looked up counts for popular products and goes into the user's history. */
    private fun lookedUp(p: Product, user: User?) {
        lookups[p.id] = (lookups[p.id] ?: 0) + 1
        user?.history?.apply { remove(p.id); add(p.id) }
    }

    // ---- auth/v1 ----
    private fun issue(user: User): JsonObject {
        val session = Session(user.id, token(), token(), now() + accessTokenLifetime)
        sessions[session.access] = session
        refreshTokens[session.refresh] = session
        return ok(obj("access_token" to session.access, "refresh_token" to session.refresh))
    }

    private fun token() = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun newUser(email: String?, device: String?) = User((users.keys.maxOrNull() ?: 0) + 1, email, device).also { users[it.id] = it }

    /** The account of this e-mail; else the device's anonymous account is upgraded, keeping its data; else a new one. */
    private fun signIn(email: String, device: String?) = users.values.firstOrNull { it.email == email }
        ?: users.values.firstOrNull { it.device == device && it.email == null }?.also { it.email = email }
        ?: newUser(email, device)

    private fun userJson(u: User) = obj("user_id" to u.id, "email" to u.email, "name" to u.name, "avatar" to u.avatar,
        "fcm_token" to u.fcmToken, "user_type" to (if (u.email == null) 0 else 1), "utc_offset" to u.utcOffset)

    private fun auth() {
        on("POST", "auth/v1/tokens/anonymous", 0) { r ->
            val uuid = r.text("uuid")?.takeIf { it.isNotBlank() } ?: bad("uuid is required")
            issue(users.values.firstOrNull { it.device == uuid && it.email == null } ?: newUser(null, uuid))
        }
        on("POST", "auth/v1/tokens/email/send-code", 0) { r ->
            val email = r.text("email")?.trim()?.lowercase()?.takeIf { Regex("[^@\\s]+@[^@\\s]+").matches(it) } ?: bad("A valid email is required")
            val code = (1_000 + random.nextInt(9_000)).toString()
            emailCodes[email] = code
            println("[backend] e-mail code for $email: $code")
        }
        on("POST", "auth/v1/tokens/email", 0) { r ->
            val email = r.text("email")?.trim()?.lowercase() ?: bad("email is required")
            if (emailCodes[email] == null || emailCodes[email] != r.text("verify_code")?.trim()) bad("Invalid Code [OTP, OpenID, ..., etc.]") // the detail the app reads as a wrong code (app.error.InvalidCodeException)
            emailCodes.remove(email)
            issue(signIn(email, r.text("uuid")))
        }
        // Google sign-in: a real server checks the ID token with Google. This stand-in accepts only
        // the tokens of the app's local sign-in stand-in, "local-test-account:<email>".
        on("POST", "auth/v1/tokens/firebase", 0) { r ->
            val email = Regex("local-test-account:([^@\\s]+@[^@\\s]+)").matchEntire(r.text("token")?.trim() ?: "")?.groupValues?.get(1)?.lowercase()
                ?: throw ApiError(401, "Google ID token not accepted")
            issue(signIn(email, r.text("uuid")))
        }
        on("PATCH", "auth/v1/tokens", 0) { r ->
            val old = refreshTokens.remove(r.text("refresh_token") ?: "") ?: throw ApiError(401, "Unknown refresh token")
            sessions.remove(old.access)
            issue(users[old.userId] ?: throw ApiError(401, "Unknown user"))
        }
        on("GET", "auth/v1/users/me", 2) { r -> ok(userJson(r.me())) }
        for (method in listOf("PUT", "PATCH")) on(method, "auth/v1/users/me", 2) { r ->
            val u = r.me()
            val body = r.json
            body.s("name")?.let { u.name = it }
            body.s("avatar")?.let { u.avatar = it }
            body.s("fcm_token")?.let { u.fcmToken = it }
            (body["utc_offset"] as? JsonPrimitive)?.longOrNull?.let { u.utcOffset = it }
            ok(userJson(u))
        }
        on("DELETE", "auth/v1/users/me", 2) { r ->
            val u = r.me()
            users.remove(u.id)
            sessions.values.filter { it.userId == u.id }.forEach { sessions.remove(it.access); refreshTokens.remove(it.refresh) }
            reviews.values.removeIf { it.userId == u.id }
            requests.values.removeIf { it.userId == u.id }
        }
        on("POST", "auth/v1/users/logout", 2) { r -> bearer(r)?.let { sessions.remove(it) }?.let { refreshTokens.remove(it.refresh) } }
        on("GET", "auth/v1/subscriptions", 2) { r -> ok(r.me().subscription) }
        // The store can't be asked whether an order is real, so a registered order is kept and served
        // back as "pending": never active, never paid.
        on("POST", "auth/v1/subscriptions/register/android", 2) { r ->
            val order = r.text("order_id")?.takeIf { it.isNotBlank() } ?: bad("order_id is required")
            r.text("purchase_token")?.takeIf { it.isNotBlank() } ?: bad("purchase_token is required")
            r.me().subscription = obj("subscription_id" to order, "product_id" to "unverified", "current_period_end" to ts(now()),
                "status" to "pending", "provider" to "google_play")
        }
    }

    // ---- mobile/v0.2 catalog ----
    private fun requestJson(q: ProductRequest, score: Double? = null): JsonObject {
        val f = q.fields
        val category = f["categoryid"]?.let { categories[it] }
        return obj("product_request_id" to q.id, "barcode" to q.barcode, "status" to q.status, "name" to f["name"], "brand_name" to f["brandname"],
            "category_id" to f["categoryid"], "category_full_name" to category?.let { fullName(it) }, "gender" to f["gender"], "images" to q.images,
            "images_with_thumbnails" to q.images.map { obj("image_url" to it, "thumbnail_url" to it) }, "reason" to null, "search_score" to score)
    }

    private fun productByBarcode(value: String) = products.values.firstOrNull { value in it.barcodes }

    private fun catalog() {
        val m = "mobile/v0.2"
        on("GET", "$m/barcodes/{format}/{value}") { r ->
            counted(r)
            val value = r.param("value")
            val p = productByBarcode(value)?.also { lookedUp(it, r.user) }
            val pending = r.user?.let { u -> requests.values.lastOrNull { it.userId == u.id && it.barcode == value } }
            ok(obj("product" to p?.let { product(it, summary - "brand_id") }, "product_request" to pending?.let { requestJson(it) },
                "barcode_value" to value, "barcode_format" to (r.q("format") ?: r.param("format"))))
        }
        // Image search compares the photo's average colour with each product's (the product images
        // this stand-in serves are plain colour placeholders) and with the user's request photos.
        on("POST", "$m/products/image-search") { r ->
            counted(r)
            val photo = r.parts.firstOrNull { it.name == "file" } ?: r.parts.firstOrNull() ?: bad("file is required")
            val colour = averageColour(photo.bytes) ?: bad("The file is not an image")
            val found = products.values.map { it to similarity(colour, it.color) }.filter { it.second >= 0.9 }.sortedByDescending { it.second }.take(5)
            val mine = requests.values.filter { it.userId == r.user?.id && it.color != null }.map { it to similarity(colour, it.color!!) }.filter { it.second >= 0.9 }
            ok(obj("products" to found.map { (p, s) -> product(p, summary - "brand_id" + "search_score", extra = mapOf("search_score" to s)) },
                "product_requests" to mine.map { (q, s) -> requestJson(q, s) }))
        }
        on("GET", "$m/products/search") { r ->
            counted(r)
            val term = (r.q("term", "query", "search") ?: r.json.s("term") ?: "").trim().lowercase()
            val limit = r.q("limit")?.toIntOrNull() ?: r.json.i("limit") ?: 20
            val words = term.split(Regex("\\s+")).filter { it.isNotEmpty() }
            val hits = products.values.filter { p -> words.all { w -> "${p.name} ${p.brand.name} ${p.barcodes.joinToString(" ")}".lowercase().contains(w) } }
                .sortedWith(compareBy<Product> { !it.name.lowercase().startsWith(term) }.thenByDescending { it.popularity + (lookups[it.id] ?: 0) })
            ok(hits.take(limit.coerceAtLeast(0)).map { product(it, summary) })
        }
        on("GET", "$m/products/sunscreens") { r ->
            ok(r.slice(products.values.filter { it.category.id.startsWith("skin.sun") }.sortedByDescending { it.rating }).map { product(it, short) })
        }
        on("GET", "$m/products/requests", 2) { r ->
            ok(r.slice(requests.values.filter { it.userId == r.me().id }.reversed()).map { q ->
                val made = productByBarcode(q.barcode)
                obj("product_request_id" to q.id, "status" to if (made != null) "Approved" else q.status, "product" to made?.let { product(it, summary) })
            })
        }
        on("POST", "$m/products/requests", 2) { r ->
            val value = r.text("barcode_value")?.trim()?.takeIf { it.isNotEmpty() } ?: bad("barcode_value is required")
            if (productByBarcode(value) != null) throw ApiError(409, "A product with this barcode exists")
            val q = requests.values.firstOrNull { it.userId == r.me().id && it.barcode == value }
                ?: ProductRequest("req-${nextId++}", r.me().id, r.text("barcode_format") ?: "", value).also { requests[it.id] = it }
            ok(obj("product_request_id" to q.id))
        }
        on("PUT", "$m/products/requests/{id}", 2) { r ->
            val q = requests[r.param("id")]?.takeIf { it.userId == r.me().id } ?: notFound("Product request")
            // The app sends the "request" part as JSON or as the data class's toString(), "UpdateProductRequest(name=..., brandName=...)".
            val text = r.parts.firstOrNull { it.name == "request" }?.text ?: bad("request part is required")
            val fields = runCatching { (Json.parseToJsonElement(text) as JsonObject).mapValues { (it.value as? JsonPrimitive)?.contentOrNull ?: it.value.toString() } }
                .getOrElse { Regex("""(\w+)=([^,)]*)""").findAll(text).associate { it.groupValues[1] to it.groupValues[2].trim() } }
            q.fields = fields.mapKeys { it.key.replace("_", "").lowercase() }
            if (q.fields["name"].isNullOrBlank()) bad("name is required")
            r.parts.filter { it.name != "request" && it.bytes.isNotEmpty() }.forEach { part ->
                val key = "${q.id}-${q.images.size + 1}.jpg"
                uploads[key] = part.bytes
                q.images += "${baseUrl}uploads/$key"
                q.color = averageColour(part.bytes) ?: q.color
            }
            q.status = "InProgress"
            ok(requestJson(q))
        }
        on("GET", "$m/products/{id}") { r -> productOr404(r.param("id")).also { lookedUp(it, r.user) }.let { ok(fullProduct(it)) } }
        on("GET", "$m/products/{id}/ingredients/{ingredient}") { r ->
            val p = productOr404(r.param("id"))
            val index = p.ingredients.indexOfFirst { it.id.toString() == r.param("ingredient") }.takeIf { it >= 0 } ?: notFound("Ingredient")
            val g = p.ingredients[index]
            ok(obj("ingredient_id" to g.id, "name" to g.name, "index" to index, "score" to g.score, "tags" to g.tags + "risk: ${g.risk}",
                "details" to obj("inci_name" to g.inci, "onskin_scientific_sources" to g.sources, "description" to g.description)))
        }
        on("GET", "$m/products/{id}/skin-match") { r -> ok(skinMatch(productOr404(r.param("id")), r.user)) }
        on("GET", "$m/products/{id}/hair-lab") { r -> ok(hairLab(productOr404(r.param("id")), r.user)) }
        on("GET", "$m/products") { r -> ok(hairLab(productOr404(r.q("platform", "product_id") ?: ""), r.user)) }
        on("GET", "$m/categories") { r ->
            val query = r.q("query")?.trim()?.lowercase() ?: ""
            val found = categories.values.filter { it.name.lowercase().contains(query) }
            r.paged(found) { c -> obj("category_id" to c.id, "name" to c.name, "has_children" to categories.values.any { it.parent == c.id },
                "level" to fullName(c).size - 1, "parent" to c.parent) }
        }
        // type 1 lists only brands with a certification; query matches the start of a word of the name.
        on("GET", "$m/brands") { r ->
            val query = r.q("query", "search", "name")?.trim()?.lowercase() ?: ""
            val found = brands.values.filter { b -> (r.int("type", 0) != 1 || b.certs.isNotEmpty()) && b.name.lowercase().split(' ').any { it.startsWith(query) } }
            r.paged(found.sortedBy { it.name.lowercase() }) { obj("brand_id" to it.id, "name" to it.name) }
        }
        on("GET", "$m/brands/certs") { ok(certs.keys.map { certJson(it) }) }
        on("GET", "$m/brands/{id}/certs") { r -> ok((r.param("id").toIntOrNull()?.let { brands[it] } ?: notFound("Brand")).certs.map { certJson(it) }) }
        on("GET", "$m/history/products", 2) { r ->
            val search = r.q("search")?.trim()?.lowercase() ?: ""
            val seen = r.me().history.reversed().mapNotNull { products[it] }.filter { "${it.name} ${it.brand.name}".lowercase().contains(search) }
            ok(r.slice(seen).map { product(it, historyKeys) })
        }
        on("GET", "$m/history/popular-products") { r ->
            ok(r.slice(products.values.filter { !it.notCosmetic }.sortedByDescending { it.popularity + (lookups[it.id] ?: 0) }).map { product(it, short) })
        }
        on("GET", "$m/mystery-product") {
            val p = products[mystery.i("product")] ?: notFound("Mystery product")
            ok(obj("mystery_product_key" to mystery.s("key"), "name" to p.name, "brand_name" to p.brand.name, "image" to image("p", p.id), "thumbnail" to image("p", p.id, true)))
        }
        // The guess names a side of 50 (the app sends 51 for "above 50", 49 for "below 50"): it is right when the
        // product's safety score is on that side.
        val answer = { r: Req ->
            if (r.param("key") != mystery.s("key")) notFound("Mystery product")
            // An answer without a rating is the user leaving the game (the app then posts an empty body): a miss
            // that still shows the hidden product.
            val guess = r.json.i("product_rating")
            val p = products.getValue(mystery.i("product")!!)
            val right = guess != null && (guess > 50) == ((p.rating ?: 0) > 50)
            r.me().mystery[r.param("key")] = if (right) "won" else if (guess == null) "left" else "lost"
            ok(obj("is_right" to right, "reward" to if (right) mystery.s("reward") else null, "product" to fullProduct(p)))
        }
        on("POST", "$m/mystery-product/{key}", 2, answer)
        on("POST", "$m/mystery-product/{key}/answer", 2, answer)
        on("PUT", "$m/mystery-product/{key}", 2) { r ->
            if (r.param("key") != mystery.s("key")) notFound("Mystery product")
            r.me().mystery.putIfAbsent(r.param("key"), "left")
        }
        on("POST", "$m/report-mistake", 2) { r ->
            val fields = r.parts.filter { it.name == "product_id" || it.name == "description" }.associate { it.name to it.text }
            val report = Report(r.me().id, fields["product_id"] ?: r.json.s("product_id"), fields["description"] ?: r.json.s("description"),
                r.parts.count { it.name !in fields })
            // A report names its product, or carries the picture of the mistake (the background report sends no product).
            if (report.productId.isNullOrBlank() && report.images == 0) bad("product_id is required")
            reports += report
            println("[backend] mistake reported for product ${report.productId}: ${report.description} (${report.images} images)")
        }
    }

    private fun certJson(id: String) = certs.getValue(id).let {
        obj("cert_id" to id, "name" to it.s("name"), "description" to it.s("description"), "icon" to image("cert-", id))
    }

    private fun choice(field: String, id: String) = questionnaire.firstOrNull { it.s("id") == field }?.list("choices")?.map { it.o() }?.firstOrNull { it.s("id") == id }
    private fun answers(u: User?, vararg fields: String) = fields.flatMap { f -> u?.profile?.strs(f).orEmpty().map { f to it } }
    private fun rate(good: Int, badCount: Int) = (50 + 25 * good - 30 * badCount).coerceIn(0, 100)

    /** How the product's ingredients suit each answer of the user's skin profile. */
    private fun skinMatch(p: Product, user: User?): JsonObject {
        if (!p.isSkin) notFound("Skin match")
        val tags = answers(user, "skinType", "skinConcern", "skinGoal", "pregnancy").mapNotNull { (field, id) ->
            val good = p.ingredients.filter { id in it.good }
            val worse = p.ingredients.filter { id in it.bad }
            if (good.isEmpty() && worse.isEmpty()) return@mapNotNull null
            val label = choice(field, id)?.s("text") ?: id
            obj("ingredients" to (good + worse).map { it.name }, "name" to label, "short_description" to "${good.size} helpful, ${worse.size} to watch",
                "match_rate" to rate(good.size, worse.size),
                "description" to "Helpful: ${good.joinToString { it.name }.ifEmpty { "none" }}. To watch: ${worse.joinToString { it.name }.ifEmpty { "none" }}.")
        }
        val explanation = when {
            user?.profile == null -> "Complete your skin profile to see how this product matches your skin."
            tags.isEmpty() -> "None of this product's ingredients is known to matter for your skin profile."
            else -> "${tags.size} of your skin profile answers are affected by this product's ingredients."
        }
        return obj("explanation" to explanation, "match_rate" to tags.map { (it["match_rate"] as JsonPrimitive).intOrNull!! }.takeIf { it.isNotEmpty() }?.average()?.roundToInt(), "tags" to tags)
    }

    /** The product's ingredients by group, matched against the user's hair type when there is one. */
    private fun hairLab(p: Product, user: User?): JsonObject {
        if (!p.isHair) notFound("Hair lab")
        val hair = answers(user, "hairType").map { it.second }
        fun index(list: List<Ingredient>) = if (hair.isEmpty()) null else rate(list.count { g -> hair.any { it in g.good } }, list.count { g -> hair.any { it in g.bad } })
        val groups = p.ingredients.groupBy { it.group }.map { (name, list) ->
            obj("name" to name, "effect" to list.flatMap { it.tags }.distinct().joinToString(), "match_index" to index(list),
                "ingredients" to list.map { g -> obj("ingredient_id" to g.id, "name" to g.name, "score" to g.score, "index" to p.ingredients.indexOf(g)) })
        }
        val recommendation = if (hair.isEmpty()) null else obj(
            "header" to "For ${hair.joinToString { choice("hairType", it)?.s("text") ?: it }.lowercase()}", "match_index" to index(p.ingredients),
            "items" to p.ingredients.mapNotNull { g ->
                when {
                    hair.any { it in g.bad } -> obj("marker" to 0, "text" to "${g.name} may not suit your hair")
                    hair.any { it in g.good } -> obj("marker" to 1, "text" to "${g.name} suits your hair")
                    else -> null
                }
            })
        return obj("product_id" to p.id, "ingredient_groups" to groups, "hair_lab_recommendation" to recommendation)
    }

    // ---- reviews and the skin & hair profile ----
    private val shown = setOf("Published", "Edited", "Auto-published")
    private fun visible(r: Review, u: User?) = r.state in shown || r.userId == u?.id
    private fun author(id: Int) = users[id]

    private fun reviewJson(r: Review, u: User?, full: Boolean): JsonObject {
        val p = products.getValue(r.productId)
        val base = mapOf("review_id" to r.id, "user_name" to (author(r.userId)?.name ?: "Anonymous"), "user_avatar" to author(r.userId)?.avatar,
            "rating" to r.rating, "header" to r.header, "text" to r.text, "profile" to r.profile, "recommended" to r.recommended,
            "created_at" to ts(r.created), "updated_at" to ts(r.updated))
        return if (!full) j(base) as JsonObject else j(base + reviewProduct(p) + mapOf("state" to r.state, "editable" to (r.userId == u?.id))) as JsonObject
    }

    private fun reviewProduct(p: Product) = mapOf("product_id" to p.id, "product_name" to p.name, "product_thumbnail" to image("p", p.id, true),
        "product_image" to image("p", p.id), "brand_id" to p.brand.id, "brand_name" to p.brand.name, "is_shampoo" to (p.category.id == "hair.shampoo"))

    private fun moderated(text: String?) = if (bannedWords.any { text.orEmpty().lowercase().contains(it) }) "Auto-rejected" else null

    private fun reviewsAndProfile() {
        val m = "mobile/v0.2"
        val post = { r: Req ->
            val p = productOr404(r.param("product"))
            val rating = r.json.i("rating")?.takeIf { it in 1..5 } ?: bad("rating must be 1 to 5")
            val u = r.me()
            val review = reviews.values.firstOrNull { it.userId == u.id && it.productId == p.id }?.also { it.updated = now(); it.state = "Edited" }
                ?: Review("rv-${nextId++}", u.id, p.id, now()).also { reviews[it.id] = it }
            review.rating = rating
            review.recommended = (r.json["recommended"] as? JsonPrimitive)?.booleanOrNull ?: false
            review.header = r.json.s("header")
            review.text = r.json.s("text")
            review.profile = r.json["profile"] ?: JsonNull
            moderated("${review.header} ${review.text}")?.let { review.state = it }
            ok(reviewJson(review, u, true))
        }
        on("GET", "$m/user-reviews", 2) { r ->
            val mine = reviews.values.filter { it.userId == r.me().id && (r.q("product") == null || it.productId.toString() == r.q("product")) }.reversed()
            r.paged(mine) { v ->
                val p = products.getValue(v.productId)
                obj("review_id" to v.id, "product_id" to p.id, "product_name" to p.name, "product_thumbnail" to image("p", p.id, true),
                    "product_image" to image("p", p.id), "brand_name" to p.brand.name, "rating" to v.rating, "created_at" to ts(v.created),
                    "updated_at" to ts(v.updated), "editable" to true)
            }
        }
        on("GET", "$m/user-reviews/products/{product}") { r ->
            val p = productOr404(r.param("product"))
            val search = r.q("search")?.lowercase() ?: ""
            val all = reviews.values.filter { it.productId == p.id && visible(it, r.user) }
            val found = all.filter { "${it.header} ${it.text}".lowercase().contains(search) }.sortedByDescending { it.updated }
            val published = all.filter { it.state in shown }
            val metrics = if (published.isEmpty()) null else obj("rating" to published.map { it.rating }.average(), "total" to published.size,
                "recommended" to (published.count { it.recommended } * 100 + published.size / 2) / published.size, "ratings_groups" to (1..5).map { n -> published.count { it.rating == n } })
            val own = all.firstOrNull { it.userId == r.user?.id }
            obj("pages_info" to pagesInfo(r.page(), r.perPage(), found.size), "data" to obj("product" to reviewProduct(p), "metrics" to metrics,
                "reviews" to r.slice(found).map { reviewJson(it, r.user, false) }, "my_review" to own?.let { obj("review_id" to it.id, "editable" to true) }))
        }
        on("POST", "$m/user-reviews/products/{product}", 2, post)
        on("GET", "$m/user-reviews/{id}") { r -> ok(reviews[r.param("id")]?.takeIf { visible(it, r.user) }?.let { reviewJson(it, r.user, true) } ?: notFound("Review")) }
        on("POST", "$m/user-reviews/{product}", 2, post)
        on("DELETE", "$m/user-reviews/{id}", 2) { r ->
            val review = reviews[r.param("id")] ?: notFound("Review")
            if (review.userId != r.me().id) throw ApiError(403, "Not your review")
            reviews.remove(review.id)
        }
        on("GET", "$m/skin-profile/questions") {
            ok(questionnaire.map { q ->
                obj("id" to q.s("id"), "text" to q.s("text"), "comment" to q.s("comment"), "multiple_choice" to (q["multiple_choice"] as JsonPrimitive).booleanOrNull,
                    "choices" to q.list("choices").map { it.o() }.map { c -> obj("id" to c.s("id"), "text" to c.s("text"), "description" to c.s("description")) })
            })
        }
        on("GET", "$m/skin-profile", 2) { r -> ok(r.me().profile ?: notFound("Skin profile")) }
        // Keys as the app's PeltaViaProfileUpdateRequest writes them; each answer id must be one of its question's choices.
        on("POST", "$m/skin-profile", 2) { r ->
            val fields = listOf("skinType", "sex", "age", "skinConcern", "skinGoal", "hairType", "pregnancy")
            val profile = fields.associateWith { f ->
                r.json.strs(f).onEach { if (choice(f, it) == null) bad("Unknown answer $it for $f") }.takeUnless { f == "pregnancy" && r.json[f] !is JsonArray }
            }
            r.me().profile = j(profile) as JsonObject
            val chosen = fields.flatMap { f -> profile[f].orEmpty().mapNotNull { choice(f, it) } }
            ok(obj("steps" to chosen.flatMap { it.strs("steps") }.distinct(), "advice" to chosen.flatMap { it.strs("advice") }.distinct()))
        }
    }

    // ---- community: v1/topics, v1/questions, v1/messages ----
    private fun visible(m: Message, u: User?) = m.status in shown || m.userId == u?.id
    private fun Set<Int>.has(id: Int?) = id != null && id in this
    private fun likes(base: Int, likers: Set<Int>, u: User?) = base + likers.size to likers.has(u?.id)

    private fun messageJson(m: Message, u: User?): JsonObject {
        val (total, liked) = likes(m.baseLikes, m.likers, u)
        val avatar = communityUsers[m.userId]?.s("avatar") ?: author(m.userId)?.avatar ?: "0"
        return obj("message_id" to m.id, "text" to m.text, "user_id" to m.userId, "user_avatar" to avatar, "total_likes" to total,
            "total_replies" to messages.values.count { it.parentId == m.id && visible(it, u) }, "status" to m.status, "created_at" to ts(m.created),
            "published_at" to if (m.status in shown) ts(m.created) else null, "is_deleted" to false, "is_liked" to liked)
    }

    private fun questionJson(q: Question, u: User?): JsonObject {
        val t = topics.getValue(q.topicId)
        val (total, liked) = likes(q.baseLikes, q.likers, u)
        val thread = messages.values.filter { it.questionId == q.id && visible(it, u) }
        return obj("topic_id" to q.topicId, "topic_thumbnail" to image("t", q.topicId, true), "topic_name" to t.s("name"), "question_id" to q.id,
            "name" to q.name, "image" to image("q", q.id), "thumbnail" to image("q", q.id, true), "total_likes" to total, "total_comments" to thread.size,
            "is_liked" to liked, "is_followed" to q.followers.has(u?.id), "is_new" to (now() - q.openAt < 7 * 86_400),
            "updated_at" to ts((thread.map { it.created } + q.openAt).max()), "open_at" to ts(q.openAt),
            "most_popular_message" to thread.filter { it.parentId == null }.maxByOrNull { it.baseLikes + it.likers.size }?.let { messageJson(it, u) })
    }

    private fun topicJson(id: Int, full: Boolean, r: Req): JsonObject {
        val t = topics.getValue(id)
        val head = listOf("topic_id" to id, "name" to t.s("name"), "thumbnail" to image("t", id, true))
        val tail = listOf("updated_at" to ts(questions.values.filter { it.topicId == id }.maxOfOrNull { it.openAt } ?: daysAgo(t)), "open_at" to ts(daysAgo(t)))
        if (!full) return obj(*(head + tail).toTypedArray())
        val qs = questions.values.filter { it.topicId == id }.sortedByDescending { it.openAt }
        return obj(*(head + listOf("image" to image("t", id), "description" to t.s("description"), "questions" to r.paged(qs) { questionJson(it, r.user) }) + tail).toTypedArray())
    }

    private fun question(r: Req) = questions[r.intParam("id")] ?: notFound("Question")
    private fun message(r: Req) = messages[r.intParam("id")]?.takeIf { visible(it, r.user) } ?: notFound("Message")

    private fun addMessage(questionId: Int, parentId: Int?, r: Req): JsonObject {
        val text = r.json.s("text")?.trim()?.takeIf { it.isNotEmpty() } ?: bad("text is required")
        if (text.length > 2000) bad("text is too long")
        val m = Message(nextId++, questionId, parentId, r.me().id, text, now(), moderated(text) ?: "Auto-published", 0)
        messages[m.id] = m
        return ok(messageJson(m, r.user))
    }

    private fun community() {
        on("GET", "v1/topics") { r -> r.paged(topics.keys.sorted()) { topicJson(it, false, r) } }
        on("GET", "v1/topics/{id}") { r -> ok(topicJson(r.intParam("id").takeIf { it in topics } ?: notFound("Topic"), true, r)) }
        on("GET", "v1/topics/{id}/questions") { r ->
            val id = r.intParam("id").takeIf { it in topics } ?: notFound("Topic")
            r.paged(questions.values.filter { it.topicId == id }.sortedByDescending { it.openAt }) { questionJson(it, r.user) }
        }
        // Filters: topic_id, category_id (the topic's category), status 1 = followed / 2 = liked by me;
        // type 1 = newest first, 2 = most liked first.
        on("GET", "v1/questions") { r ->
            val me = r.user?.id
            var found = questions.values.filter { q ->
                (r.q("topic_id") == null || q.topicId.toString() == r.q("topic_id")) &&
                    (r.q("category_id") == null || topics[q.topicId]?.i("category")?.toString() == r.q("category_id")) &&
                    when (r.q("status")) { "1" -> q.followers.has(me); "2" -> q.likers.has(me); else -> true }
            }
            found = when (r.q("type")) {
                "1" -> found.sortedByDescending { it.openAt }
                "2" -> found.sortedByDescending { it.baseLikes + it.likers.size }
                else -> found
            }
            r.paged(found) { questionJson(it, r.user) }
        }
        on("GET", "v1/questions/followed", 2) { r -> r.paged(questions.values.filter { r.me().id in it.followers }) { questionJson(it, r.user) } }
        on("GET", "v1/questions/{id}") { r -> ok(listOf(questionJson(question(r), r.user))) }
        // With a {"text"} body this adds a message to the question; without one it likes the question.
        on("POST", "v1/questions/{id}", 2) { r -> if (r.json.s("text") != null) addMessage(question(r).id, null, r) else question(r).likers.add(r.me().id) }
        on("DELETE", "v1/questions/{id}", 2) { r -> question(r).likers.remove(r.me().id) }
        on("POST", "v1/questions/{id}/like", 2) { r -> question(r).likers.add(r.me().id) }
        on("DELETE", "v1/questions/{id}/like", 2) { r -> question(r).likers.remove(r.me().id) }
        on("POST", "v1/questions/{id}/follow", 2) { r -> question(r).followers.add(r.me().id) }
        on("DELETE", "v1/questions/{id}/follow", 2) { r -> question(r).followers.remove(r.me().id) }
        val thread = { r: Req ->
            val q = question(r)
            val all = messages.values.filter { it.questionId == q.id && it.parentId == null && visible(it, r.user) }
            val sorted = when (r.params["sort"]) {
                "popular" -> all.sortedByDescending { it.baseLikes + it.likers.size }
                "mine" -> all.filter { it.userId == r.user?.id }.sortedByDescending { it.created }
                null, "newest" -> all.sortedByDescending { it.created }
                else -> notFound("Message list")
            }
            r.paged(sorted) { messageJson(it, r.user) }
        }
        on("GET", "v1/questions/{id}/messages", 1, thread)
        on("GET", "v1/questions/{id}/messages/{sort}", 1, thread)
        on("POST", "v1/questions/{id}/messages", 2) { r -> addMessage(question(r).id, null, r) }
        on("GET", "v1/messages") { r ->
            ok(messages.values.filter { it.status in shown }.maxByOrNull { it.baseLikes + it.likers.size }?.let { messageJson(it, r.user) } ?: notFound("Message"))
        }
        // id names the message answered, or else the question a new thread message goes to.
        on("POST", "v1/messages", 2) { r ->
            val id = r.q("id")?.toIntOrNull() ?: bad("id is required")
            messages[id]?.let { addMessage(it.questionId, it.id, r) } ?: addMessage(questions[id]?.id ?: notFound("Question"), null, r)
        }
        on("GET", "v1/messages/{id}") { r -> ok(messageJson(message(r), r.user)) }
        on("POST", "v1/messages/{id}", 2) { r -> message(r).likers.add(r.me().id) }
        on("DELETE", "v1/messages/{id}", 2) { r -> message(r).likers.remove(r.me().id) }
        on("POST", "v1/messages/{id}/like", 2) { r -> message(r).likers.add(r.me().id) }
        on("DELETE", "v1/messages/{id}/like", 2) { r -> message(r).likers.remove(r.me().id) }
        on("GET", "v1/messages/{id}/replies") { r ->
            val m = message(r)
            r.paged(messages.values.filter { it.parentId == m.id && visible(it, r.user) }.sortedBy { it.created }) { messageJson(it, r.user) }
        }
    }

    // ---- chat/v1 and weather/v1 ----
    private fun chatAndWeather() {
        on("POST", "chat/v1/chat/completions") { r ->
            counted(r)
            val asked = r.json.list("messages").map { it.o() }.lastOrNull { it.s("role") != "system" && it.s("role") != "assistant" }?.s("content")
                ?.takeIf { it.isNotBlank() } ?: bad("A user message is required")
            obj("created" to now(), "choices" to listOf(obj("message" to obj("content" to reply(asked)))))
        }
        on("POST", "chat/v1/translate") { r ->
            val text = r.text("text") ?: bad("text is required")
            val language = r.text("to_language")?.takeIf { it.isNotBlank() } ?: bad("to_language is required")
            ok("[$language] $text")
        }
        // UV index by inverse-distance weighting of the data's stations.
        on("GET", "weather/v1/uvi", 0) { r ->
            val lat = r.q("lat")?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 } ?: bad("lat must be -90 to 90")
            val lon = r.q("lon")?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 } ?: bad("lon must be -180 to 180")
            val stations = data.list("uv_stations").map { it.o() }.map { s ->
                km(lat, lon, (s["lat"] as JsonPrimitive).doubleOrNull!!, (s["lon"] as JsonPrimitive).doubleOrNull!!) to (s["uvi"] as JsonPrimitive).doubleOrNull!!
            }
            val uv = stations.firstOrNull { it.first < 1 }?.second
                ?: stations.sumOf { (d, v) -> v / d.pow(2) } / stations.sumOf { (d, _) -> 1 / d.pow(2) }
            ok(obj("uv_index" to (uv * 10).roundToInt() / 10.0))
        }
    }

    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val (p1, p2) = Math.toRadians(lat1) to Math.toRadians(lat2)
        val a = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lon2 - lon1) / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    /** A plain answer from the data: what it knows of the ingredients, products and skin types the question names. */
    private fun reply(asked: String): String {
        val t = asked.lowercase()
        val parts = ArrayList<String>()
        ingredients.values.filter { t.contains(it.name.lowercase()) || t.contains(it.inci.lowercase()) }.forEach {
            parts += "${it.name} (${it.inci}): ${it.description} Safety score ${it.score}/100, risk ${it.risk}."
        }
        products.values.filter { t.contains(it.name.lowercase()) }.forEach { p ->
            val watch = p.ingredients.filter { it.risk == "high" || it.risk == "moderate" }.joinToString { it.name }.ifEmpty { "none" }
            parts += "${p.name} by ${p.brand.name}: safety score ${p.rating ?: "not rated"}; ingredients to watch: $watch."
        }
        questionnaire.filter { it.s("id") in setOf("skinType", "skinConcern", "hairType") }.flatMap { it.list("choices") }.map { it.o() }
            .filter { c -> Regex("\\b${Regex.escape(c.s("text")!!.lowercase())}\\b").containsMatchIn(t) }.forEach { c ->
                val id = c.s("id")!!
                val good = ingredients.values.filter { id in it.good }.joinToString { it.name }.ifEmpty { "nothing in particular" }
                val avoid = ingredients.values.filter { id in it.bad }.joinToString { it.name }.ifEmpty { "nothing in particular" }
                parts += "For ${c.s("text")!!.lowercase()}: look for $good; avoid $avoid".trimEnd('.') + "."
            }
        return parts.joinToString("\n").ifEmpty {
            "I found no ingredient, product or skin type in \"$asked\". Ask me about an ingredient such as ${ingredients.values.take(3).joinToString { it.name }}."
        }
    }

    // ---- remote config: the entries the Remote Config stand-in fetches (stubs/sdk FirebaseRemoteConfig) ----
    /** data.json's "remote_config", {base} read as this server's address; tests may change them. */
    val remoteConfig: MutableMap<String, String> =
        data["remote_config"].o().mapValuesTo(LinkedHashMap()) { (it.value as JsonPrimitive).content.replace("{base}", baseUrl) }

    // ---- images ----
    private val images = HashMap<String, ByteArray>()

    /** A plain square PNG: a product's own colour, else one made from the name; thumbnails are smaller. */
    fun image(name: String): ByteArray = images.getOrPut(name) {
        val m = Regex("""([a-z-]+)(.+?)(-thumb)?\.png""").matchEntire(name) ?: throw ApiError(404, "Not found")
        val colour = if (m.groupValues[1] == "p") products[m.groupValues[2].toIntOrNull()]?.color ?: throw ApiError(404, "Not found")
        else Color.HSBtoRGB((m.groupValues[1] + m.groupValues[2]).hashCode() % 360 / 360f, 0.45f, 0.85f)
        val size = if (m.groupValues[3].isEmpty()) 256 else 64
        val img = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(colour); fillRect(0, 0, size, size); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun averageColour(bytes: ByteArray): Int? {
        val img = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull() ?: return null
        var (r, g, b, n) = listOf(0L, 0L, 0L, 0L)
        for (y in 0 until img.height step maxOf(1, img.height / 32)) for (x in 0 until img.width step maxOf(1, img.width / 32)) {
            val c = img.getRGB(x, y); r += c shr 16 and 255; g += c shr 8 and 255; b += c and 255; n++
        }
        return ((r / n).toInt() shl 16) or ((g / n).toInt() shl 8) or (b / n).toInt()
    }

    private fun similarity(a: Int, b: Int): Double {
        val d = sqrt(listOf(16, 8, 0).sumOf { s -> ((a shr s and 255) - (b shr s and 255)).toDouble().pow(2) })
        // A few levels per channel are the photo's compression: the same picture, an exact match (score 1).
        if (d <= SAME_PICTURE) return 1.0
        return 1 - d / sqrt(3 * 255.0 * 255.0)
    }

    private companion object {
        /** The largest colour distance that JPEG compression of a plain picture leaves. */
        const val SAME_PICTURE = 6.0
    }

    init {
        auth(); catalog(); reviewsAndProfile(); community(); chatAndWeather()
    }
}
