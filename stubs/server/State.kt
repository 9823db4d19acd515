// Stand-in backend (see Server.kt): the seed catalogue read from seed.json and the in-memory state
// (users, tokens, SMS codes, reset tokens, carts, lists, addresses, orders...) with the accessors
// that tests use.
package com.allafen.alsuper.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.security.SecureRandom
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

// ---- seed (every field has a default, so Gson keeps defaults for keys the file leaves out) ----
class SeedStore(val branch_id: Int = 0, val name: String = "", val store_type: String = "ALSUPER", val geozone: String = "",
                val city: String = "", val address: String = "", val phone: String = "", val email: String = "",
                val accept_pickup: Boolean = true, val delivery: Boolean = true, val ecommerce: Boolean = true,
                val open_hour: Int = 8, val close_hour: Int = 22, val express: Boolean = false, val shipping_fee: Double = 0.0,
                val slot_capacity: Int = 4, val lat: Double = 0.0, val lng: Double = 0.0,
                val polygon: List<List<Double>> = listOf(), val admin_email: String = "", val admin_name: String = "")
class Department(val id: Int = 0, val name: String = "", val picture_url: String = "")
class Category(val id: Int = 0, val department_id: Int = 0, val name: String = "")
class Subcategory(val id: Int = 0, val category_id: Int = 0, val name: String = "")
class Product(val id: Int = 0, val ean: String = "", val name: String = "", val brand: String = "",
              val department_id: Int = 0, val category_id: Int = 0, val subcategory_id: Int = 0, val supplier_id: Int = 0,
              val price: Double = 0.0, val regular_price: Double = 0.0, val club_price: Double = 0.0,
              val unit: String = "pza", val format: String = "", val weight: Double = 0.0, val unit_equivalence: Double = 1.0,
              val equivalence: String = "", val image_url: String = "", val description: String = "",
              val nutritional_information: String = "", val smart_offer: String? = null, val offer_type: Int? = null, val restriction: Int? = null,
              val cut: List<String> = listOf(), val slice: List<String> = listOf(), val madurity: List<String> = listOf(),
              val grammage: Boolean = false, val variant: String = "", val ecommerce: Boolean = true, val substitutes: List<Int> = listOf(),
              val stock: MutableMap<String, Int> = mutableMapOf())
class Banner(val id: Int = 0, val name: String = "", val route: String = "", val place: String = "home",
             val type: Int = 3, val active: Boolean = true, val department_id: String = "", val department: String = "",
             val category: String = "", val supplier_id: Int = 0, val carousel_id: String = "")
class Carousel(val id: String = "", val title: String = "", val home_slot: Int = 0, val only_deals: Boolean = false,
               val items: List<Int> = listOf())
class PublicList(val id: Int = 0, val name: String = "", val description: String = "", val topic: String = "",
                 val picture: String = "", val items: List<List<Int>> = listOf())
class Coupon(val code: String = "", val percent: Double = 0.0, val amount: Double = 0.0, val expired: Boolean = false)
class ClubCard(val membership: String = "", val points: Int = 0, val phone: String = "", val message: String = "")
class Supplier(val id: Int = 0, val name: String = "", val logo: String = "", val banners: List<Int> = listOf())
class PostalCode(val cp: String = "", val estado: String = "", val municipio: String = "", val colonias: List<String> = listOf(),
                 val lat: Double = 0.0, val lng: Double = 0.0)
class Config(val page_status: Boolean = true, val page_password: String = "", val page_banner: String = "",
             val iva_rate: Double = 0.16, val club_peso_per_point: Double = 0.1, val token_ttl_minutes: Long = 60,
             val reset_ttl_minutes: Long = 60)

class Seed(val stores: List<SeedStore> = listOf(), val departments: List<Department> = listOf(),
           val categories: List<Category> = listOf(), val subcategories: List<Subcategory> = listOf(),
           val products: List<Product> = listOf(), val banners: List<Banner> = listOf(),
           val carousels: List<Carousel> = listOf(), val brochures: JsonArray = JsonArray(),
           val list_topics: JsonArray = JsonArray(), val list_pictures: JsonArray = JsonArray(),
           val public_lists: List<PublicList> = listOf(), val faq: JsonArray = JsonArray(), val legal: JsonArray = JsonArray(),
           val coupons: List<Coupon> = listOf(), val club_cards: List<ClubCard> = listOf(), val rewards: JsonArray = JsonArray(),
           val reward_zones: JsonArray = JsonArray(), val suppliers: List<Supplier> = listOf(),
           val postal_codes: List<PostalCode> = listOf(), val users: List<User> = listOf(), val config: Config = Config()) {
    companion object {
        /** Reads seed.json: the given path, STANDIN_SEED, the classpath, or stubs/server/seed.json up from the working dir. */
        fun load(path: String? = null): Seed {
            val text = listOfNotNull(path, System.getProperty("standin.seed"), System.getenv("STANDIN_SEED"))
                .map { File(it) }.firstOrNull { it.isFile }?.readText()
                ?: Seed::class.java.getResourceAsStream("seed.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: Seed::class.java.getResourceAsStream("/seed.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/server/seed.json") }
                    .firstOrNull { it.isFile }?.readText()
                ?: error("seed.json not found (set STANDIN_SEED)")
            return gson.fromJson(text, Seed::class.java)
        }
    }
}

// ---- state ----
class User(var id: Int = 0, var email: String = "", var password: String = "", var name: String = "",
           var lastname: String = "", var cellphone: String = "", var gender: String = "", var date_birth: String = "",
           var avatar: String = "Avatar-21", var membership: String = "", var type: String = "client",
           var verified: Boolean = true, var disabled: Boolean = false, var old_client: Boolean = false,
           var firebase_token: String = "", var pending_cellphone: String? = null)

class Session(val userId: Int, var expiresAt: Long, val refresh: String)
class Sms(val userId: Int, val cellphone: String, val code: String, val purpose: String)
class Mail(val email: String, val token: String, val link: String)
class ResetToken(val email: String, val expiresAt: Long, var used: Boolean = false)

class CartLine(val itemId: Int, var quantity: Double, var unit: String, var variant: String, var comment: String,
               var specialOptions: String, var branchId: Int, var canReplace: Boolean = false)

class Cart(val id: Int) {
    val lines = mutableListOf<CartLine>()
    var branchId: Int? = null
    var delivery = false
    var pickup = false
    var clientAddressId: Int? = null
    var schedDate: String? = null
    var schedHour: String? = null
    var express = false
    var coupon = ""
    var points = 0
    var tips = 0.0
    var card: JsonObject? = null
    var account: JsonObject? = null
}

class ListItem(val sku: Long, var quantity: Int, var format: String)
class UserList(val id: Int, val userId: Int, var name: String, var type: String, var topic: String, var public: Boolean,
               var picture: String, val createdAt: String, var updatedAt: String, val favorites: Boolean = false) {
    val items = mutableListOf<ListItem>()
}

class OrderLine(val itemId: Int, val name: String, var price: Double, val regularPrice: Double, var quantity: Double,
                val unit: String, val variant: String, val comment: String, val imageUrl: String, var status: String = "OK")
class Substitute(val lineItemId: Int, val substituteId: Int, val quantity: Double, var status: String = "PENDING")

class Order(val id: Int, val userId: Int, val trackingId: String, val chatId: String, val type: String, val branchId: Int,
            val address: JsonObject?, val createdAt: String, val dateScheduled: String, val rangeHour: String,
            val payment: JsonObject?, val cardType: String, val pad: Boolean, val pin: String, val coupon: String, val points: Int) {
    var status = "PENDING"
    val history = mutableListOf<Pair<String, String>>()
    val items = mutableListOf<OrderLine>()
    val substitutes = mutableListOf<Substitute>()
    var subtotal = 0.0; var iva = 0.0; var discount = 0.0; var savings = 0.0; var shipping = 0.0; var tip = 0.0; var total = 0.0
    var firstCharge = 0.0
    var notes = ""
    var dateEnd: String? = null
    var rating: Double? = null
    var rated = false
    var pickerName = ""
    var shopperName = ""
}

class Totals(val subtotal: Double, val items: Int, val savings: Double, val iva: Double, val coupon: Double, val club: Double,
             val shipping: Double, val tips: Double) {
    val discount get() = round2(coupon + club)
    val total get() = round2(subtotal - discount + tips)
    val withShipping get() = round2(total + shipping)
}

/** All state; the server handles one request at a time under this object's lock, and the test accessors take it too. */
class State(val seed: Seed) {
    private val rnd = SecureRandom()
    private val secret = ByteArray(32).also { rnd.nextBytes(it) }
    var clock: Clock = Clock.systemDefaultZone()
    var baseUrl = ""
    var onStatus: (Order) -> Unit = {}                 // the socket.io stand-in tells the app
    val config = seed.config
    var pageOpen = config.page_status
    var pagePassword = config.page_password
    var tokenTtlMillis = config.token_ttl_minutes * 60_000

    val users = seed.users.toMutableList()
    val sessions = HashMap<String, Session>()          // jwt -> session
    val refreshTokens = HashMap<String, Int>()          // refresh token -> user id
    val smsCodes = HashMap<Int, String>()               // user id -> pending code
    val sms = mutableListOf<Sms>()                      // every SMS "sent"
    val mails = mutableListOf<Mail>()                   // every password e-mail "sent"
    val resetTokens = HashMap<String, ResetToken>()
    val carts = HashMap<Int, Cart>()
    val lists = mutableListOf<UserList>()
    val addresses = HashMap<Int, MutableList<JsonObject>>()
    val preferences = HashMap<Int, JsonObject>()
    val paymentCards = HashMap<Int, MutableList<JsonObject>>()
    val paypalAccounts = HashMap<Int, JsonObject>()
    val agreements = HashMap<String, Int>()             // billing-agreement token -> user id
    val orders = mutableListOf<Order>()
    val ratings = mutableListOf<JsonObject>()
    val calls = mutableListOf<JsonObject>()
    val requests = mutableListOf<String>()              // "METHOD uri -> code", in arrival order
    val products = seed.products.associateBy { it.id }
    val clubCards = seed.club_cards.associateBy { it.membership }.toMutableMap()
    private var nextId = 1000

    fun newId() = ++nextId
    fun now(): LocalDateTime = LocalDateTime.now(clock)
    fun today(): LocalDate = LocalDate.now(clock)
    fun isoNow(): String = now().atZone(clock.zone).withZoneSameInstant(ZoneOffset.UTC)
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    fun randomDigits(n: Int) = (1..n).joinToString("") { rnd.nextInt(10).toString() }
    fun randomToken() = ByteArray(24).also { rnd.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    // ---- users and tokens ----
    fun user(email: String) = users.firstOrNull { it.email.equals(email.trim(), true) }
    fun userById(id: Int) = users.firstOrNull { it.id == id }
    fun userForToken(token: String): User? {
        val s = sessions[token] ?: return null
        if (s.expiresAt < clock.millis()) return null
        return userById(s.userId)
    }

    /** Issues a JWT (HS256, signed with this server's secret) and a refresh token for the user. */
    fun issueTokens(u: User, refresh: String? = null): Pair<String, String> {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val exp = clock.millis() + tokenTtlMillis
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = enc.encodeToString(gson.toJson(obj("sub" to u.id.toString(), "email" to u.email,
            "type" to u.type, "iat" to clock.millis() / 1000, "exp" to exp / 1000, "jti" to randomToken())).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        val jwt = "$header.$payload." + enc.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
        val rt = refresh ?: randomToken().also { refreshTokens[it] = u.id }
        sessions[jwt] = Session(u.id, exp, rt)
        return jwt to rt
    }

    /** Test accessor: makes every issued JWT (of one user, or of all) expired, so the next call answers 401. */
    @Synchronized
    fun expireTokens(email: String? = null) {
        val id = email?.let { user(it)?.id }
        sessions.values.filter { id == null || it.userId == id }.forEach { it.expiresAt = 0 }
    }

    /** Test accessor: the last SMS code sent to this e-mail's user or to this cellphone. */
    @Synchronized
    fun smsCode(emailOrPhone: String): String? {
        val id = user(emailOrPhone)?.id
        return sms.lastOrNull { it.userId == id || it.cellphone == emailOrPhone }?.code
    }
    /** Test accessor: the last password-reset token mailed to this address. */
    @Synchronized
    fun resetToken(email: String): String? = mails.lastOrNull { it.email.equals(email, true) }?.token
    @Synchronized
    fun resetLink(email: String): String? = mails.lastOrNull { it.email.equals(email, true) }?.link

    fun sendSms(u: User, cellphone: String, purpose: String): String {
        val code = randomDigits(6)
        smsCodes[u.id] = code
        sms += Sms(u.id, cellphone, code, purpose)
        println("[stand-in] SMS to $cellphone ($purpose): code $code")
        return code
    }

    // ---- catalogue ----
    fun product(id: Int) = products[id]
    fun productByIdOrEan(key: String) = key.toIntOrNull()?.let { products[it] } ?: seed.products.firstOrNull { it.ean == key }
    fun department(id: Int) = seed.departments.firstOrNull { it.id == id }
    fun category(id: Int) = seed.categories.firstOrNull { it.id == id }
    fun subcategory(id: Int) = seed.subcategories.firstOrNull { it.id == id }
    fun store(id: Int?) = seed.stores.firstOrNull { it.branch_id == id }
    /** Stock at a branch; an unknown branch (the app's guest default is 1000) counts as the first store. */
    fun stock(p: Product, branch: Int?) = p.stock[(store(branch)?.branch_id ?: defaultBranch()).toString()] ?: 0
    fun defaultBranch() = seed.stores.firstOrNull()?.branch_id ?: 1

    // ---- per-user things ----
    fun cart(u: User) = carts.getOrPut(u.id) { Cart(newId()) }
    /** Test accessor: the cart of the user with this e-mail. */
    @Synchronized
    fun cart(email: String) = user(email)?.let { cart(it) }
    fun favorites(u: User) = lists.firstOrNull { it.userId == u.id && it.favorites }
        ?: UserList(newId(), u.id, "Favoritos", "FAVORITES", "", false, "", isoNow(), isoNow(), true).also { lists += it }
    fun addressesOf(u: User) = addresses.getOrPut(u.id) { mutableListOf() }
    fun order(id: Int) = orders.firstOrNull { it.id == id }

    /** Test accessor: moves an order to a status (PICKER_ASSIGNED, PICKING, ..., DELIVERED, CANCELED). */
    @Synchronized
    fun setOrderStatus(orderId: Int, status: String) {
        val o = order(orderId) ?: error("no order $orderId")
        o.status = status
        o.history += isoNow() to status
        if (status == "PICKER_ASSIGNED" && o.pickerName.isEmpty()) o.pickerName = "Laura Picker"
        if (status == "SHOPPER_GOING_TO_BRANCH" && o.shopperName.isEmpty()) o.shopperName = "Mario Shopper"
        if (status == "DELIVERED") o.dateEnd = isoNow()
        onStatus(o)
    }

    /** Test accessor: the shopper proposes product [substituteId] in place of the order line [itemId]. */
    @Synchronized
    fun proposeSubstitute(orderId: Int, itemId: Int, substituteId: Int, quantity: Double = 1.0) {
        order(orderId)!!.substitutes += Substitute(itemId, substituteId, quantity)
    }

    /** Test accessor: sets the stock of a product at a branch. */
    @Synchronized
    fun setStock(branch: Int, productId: Int, n: Int) { products[productId]!!.stock[branch.toString()] = n }

    // ---- cart totals (the server computes them; the app only shows them) ----
    fun totals(c: Cart): Totals {
        var sub = 0.0; var sav = 0.0
        c.lines.forEach { l ->
            val p = product(l.itemId) ?: return@forEach
            sub += p.price * l.quantity
            if (p.regular_price > p.price) sav += (p.regular_price - p.price) * l.quantity
        }
        sub = round2(sub)
        val coupon = seed.coupons.firstOrNull { it.code.equals(c.coupon, true) }
            ?.let { minOf(sub, round2(sub * it.percent / 100.0 + it.amount)) } ?: 0.0
        val club = minOf(sub - coupon, round2(c.points * config.club_peso_per_point)).coerceAtLeast(0.0)
        val ship = if (c.delivery && c.lines.isNotEmpty()) store(c.branchId)?.shipping_fee ?: 0.0 else 0.0
        val iva = round2((sub - coupon - club) * config.iva_rate / (1 + config.iva_rate))
        return Totals(sub, c.lines.size, round2(sav), iva, coupon, round2(club), ship, round2(c.tips))
    }
}
