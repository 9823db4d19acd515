// Stand-in backend (see Server.kt): catalogue, search, home feed, banners, carousels, suppliers,
// stores and time slots, all answered from the seed and the current state.
package com.allafen.alsuper.stubs.server

import com.google.gson.GsonBuilder

import java.text.Normalizer
import java.time.LocalDate
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** ProductModel as the app reads it (every non-null field sent). */
fun productJson(s: State, p: Product, branch: Int?) = obj(
    "item_id" to p.id, "id" to p.id, "family" to p.subcategory_id, "regular_price" to p.regular_price, "restriction" to p.restriction,
    "price" to p.price, "offer_type" to p.offer_type, "smart_offer" to p.smart_offer, "total_price" to p.price,
    "name" to p.name, "department" to (s.department(p.department_id)?.name ?: ""), "id_department" to p.department_id,
    "category_id" to p.category_id, "club_price" to p.club_price,
    "price_per_pcs" to (if (p.weight > 0) round2(p.price * p.weight) else p.price),
    "short_description" to p.name, "description" to p.description, "long_description" to p.description,
    "nutritional_information" to p.nutritional_information, "brand" to p.brand,
    "promotion" to (if (p.regular_price > p.price) "promotion" else ""), "characteristics" to "", "attributes" to "",
    "format" to p.format, "status" to "active", "image_url" to p.image_url, "packing" to p.format, "order" to "",
    "equivalence" to p.equivalence, "quantity" to 0.0, "share_url" to "${s.baseUrl}/p/${p.id}", "stock" to s.stock(p, branch),
    "apply_madurity" to p.madurity.isNotEmpty(), "apply_grammage" to p.grammage, "apply_slice" to p.slice.isNotEmpty(),
    "apply_cut" to p.cut.isNotEmpty(), "madurity" to p.madurity, "slice" to p.slice, "cut" to p.cut, "grammage" to p.grammage,
    "isCart" to false, "unit_equivalence" to p.unit_equivalence, "unit" to p.unit, "variant" to p.variant,
    "weight" to p.weight.takeIf { it > 0 }?.toString(), "isFavorite" to false, "isList" to false, "ean" to p.ean)

fun departmentJson(d: Department) = obj("department_id" to d.id, "description" to d.name, "picture_url" to d.picture_url)
fun categoryJson(c: Category) = obj("category_id" to c.id, "category_name" to c.name)
fun subcategoryJson(c: Subcategory) = obj("subcategory" to c.name, "subcategory_id" to c.id, "subcategory_name" to c.name)
fun bannerJson(b: Banner) = obj("banner_id" to b.id, "name" to b.name, "route" to b.route, "type" to b.type,
    "active" to b.active, "department_id" to b.department_id, "department" to b.department, "category" to b.category,
    "supplier_id" to b.supplier_id, "carrousel_id" to b.carousel_id)

fun storeJson(st: SeedStore, distance: Double? = null) = obj("name" to st.name, "geozone" to st.geozone, "city" to st.city,
    "address" to st.address, "phone" to st.phone, "email" to st.email, "branch_id" to st.branch_id,
    "accept_pickup" to st.accept_pickup, "store_type" to st.store_type, "distance" to (distance?.let { "%.1f".format(it) } ?: ""),
    "isDefault" to false, "delivery" to st.delivery, "distaceOrdering" to (distance ?: 0.0),
    "working_hours" to workingHours(st), "coordinates" to obj("lat" to st.lat, "lng" to st.lng), "polygon" to st.polygon)
fun workingHours(st: SeedStore) = obj("open" to "%02d:00".format(st.open_hour), "close" to "%02d:00".format(st.close_hour))

/** Lowercase and without accents, so "te" finds "Té". */
fun fold(text: String) = Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")

fun matches(value: String, name: String?, id: Int) = value.isEmpty() || value.equals(name ?: "", true) || value == id.toString()

/** Counted facets of a product set, as ms-products and carousels give them. */
fun facets(s: State, ps: List<Product>) = obj(
    "departments" to ps.groupBy { it.department_id }.map { (d, l) -> obj("department" to (s.department(d)?.name ?: ""), "resultst" to l.size) },
    "categories" to ps.groupBy { it.category_id }.mapNotNull { (c, l) -> s.category(c)?.let { categoryJson(it) + ("total" to l.size) } },
    "subcategories" to ps.groupBy { it.subcategory_id }.mapNotNull { (c, l) -> s.subcategory(c)?.let { subcategoryJson(it) + ("total" to l.size) } },
    "brands" to ps.groupBy { it.brand }.map { (b, l) -> obj("brand" to b, "total" to l.size) })

fun <T> page(list: List<T>, page: String, limit: String, default: Int = 20): List<T> {
    val l = limit.toIntOrNull()?.takeIf { it > 0 } ?: default
    val p = (page.toIntOrNull() ?: 1).coerceAtLeast(1)
    return list.drop((p - 1) * l).take(l)
}

fun sortProducts(ps: List<Product>, byPrice: String, byName: String) = when {
    byPrice.equals("asc", true) -> ps.sortedBy { it.price }
    byPrice.equals("desc", true) -> ps.sortedByDescending { it.price }
    byName.equals("asc", true) -> ps.sortedBy { it.name.lowercase() }
    byName.equals("desc", true) -> ps.sortedByDescending { it.name.lowercase() }
    else -> ps
}

fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
    return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
}

/** Ray casting; polygon points are [lat, lng]. */
fun inPolygon(lat: Double, lng: Double, poly: List<List<Double>>): Boolean {
    var inside = false
    var j = poly.size - 1
    for (i in poly.indices) {
        val (yi, xi) = poly[i]; val (yj, xj) = poly[j]
        if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
        j = i
    }
    return inside
}

/** Day keyword or tab text ("today", "Hoy", "tomorrow", "Mañana", "after-tomorrow", "Pasado mañana", or yyyy-MM-dd) → date. */
fun dayOf(s: State, text: String?): LocalDate? {
    val t = (text ?: "").trim().lowercase()
    return when {
        t.contains("after") || t.contains("pasado") -> s.today().plusDays(2)
        t.contains("tomorrow") || t.contains("mañana") || t.contains("manana") -> s.today().plusDays(1)
        t.contains("today") || t.contains("hoy") -> s.today()
        else -> try { LocalDate.parse(t.take(10)) } catch (e: Exception) { null }
    }
}
fun hourOf(text: String?): Int? = Regex("\\d{1,2}").find(text ?: "")?.value?.toInt()

/** Hourly slots of a branch for one day: past hours removed, full ones marked, an express slot first when the store offers it. */
fun slots(s: State, st: SeedStore, dayText: String, pickup: Boolean): List<Map<String, Any?>> {
    val day = dayOf(s, dayText) ?: return emptyList()
    val now = s.now()
    val from = if (day == s.today()) maxOf(st.open_hour, now.hour + 1) else st.open_hour
    val type = if (pickup) "PICKUP" else "SHIPPING"
    val out = mutableListOf<Map<String, Any?>>()
    if (!pickup && st.express && day == s.today() && now.hour + 2 < st.close_hour)
        out += obj("date" to dayText, "hour" to "${now.hour + 1}_${now.hour + 2}", "status" to "avaliable slots",
            "express" to true, "minutes" to 90, "apply90minutes" to true)
    for (h in from until st.close_hour) {
        val taken = s.orders.count { it.branchId == st.branch_id && it.type == type && it.status != "CANCELED" &&
            it.dateScheduled.startsWith(day.toString()) && hourOf(it.rangeHour) == h }
        val status = when { taken >= st.slot_capacity -> "slots not available"; taken >= st.slot_capacity - 1 -> "last slots"; else -> "avaliable slots" }
        out += obj("date" to dayText, "hour" to "${h}_${h + 1}", "status" to status, "express" to false, "minutes" to 0, "apply90minutes" to false)
    }
    return out
}

fun Router.catalogRoutes(s: State) {
    fun branch(r: Req, key: String) = r.q(key).toIntOrNull() ?: r.p(key).toIntOrNull() ?: s.defaultBranch()

    get("departments/web") { _ -> ok(data(s.seed.departments.map { departmentJson(it) })) }
    get("departments/{d}/categories") { r ->
        val d = r.p("d").toIntOrNull()
        ok(data(obj("categories" to s.seed.categories.filter { it.department_id == d }.map { categoryJson(it) })))
    }
    get("departments/{d}/categories/{c}/subcategories") { r ->
        val c = r.p("c").toIntOrNull()
        ok(data(s.seed.subcategories.filter { it.category_id == c }.map { subcategoryJson(it) }))
    }

    // Search and browse: keyword, department/category/subcategory (name or id), brand, max_price,
    // promotion (price below regular price), sort, paging, facets.
    get("ms-products/branch/{b}") { r ->
        val b = r.p("b").toIntOrNull()
        val kw = fold(r.q("keyword").trim())
        var ps = s.seed.products.filter { p ->
            (kw.isEmpty() || fold(p.name).contains(kw) || fold(p.brand).contains(kw) || p.ean == kw ||
                s.category(p.category_id)?.name?.let { fold(it) }?.contains(kw) == true) &&
            matches(r.q("department"), s.department(p.department_id)?.name, p.department_id) &&
            matches(r.q("category"), s.category(p.category_id)?.name, p.category_id) &&
            matches(r.q("subcategory"), s.subcategory(p.subcategory_id)?.name, p.subcategory_id) &&
            (r.q("brand").isEmpty() || p.brand.equals(r.q("brand"), true)) &&
            (r.q("max_price").toDoubleOrNull()?.let { p.price <= it } ?: true) &&
            (r.q("promotion") != "true" || p.regular_price > p.price) &&
            (r.q("ecommerce") != "true" || p.ecommerce)
        }
        ps = sortProducts(ps, r.q("order_price"), r.q("order_name"))
        val f = facets(s, ps)
        ok(data(obj("total_items" to ps.size, "total" to ps.size, "departments" to f["departments"], "categories" to f["categories"],
            "subcategories" to f["subcategories"], "data" to page(ps, r.q("page"), r.q("limit")).map { productJson(s, it, b) })))
    }
    // Product detail, by item id or by EAN (barcode).
    get("products/{id}/branch/{b}") { r ->
        val p = s.productByIdOrEan(r.p("id")) ?: failMsg(404, "Product not found")
        ok(data(productJson(s, p, r.p("b").toIntOrNull())))
    }

    get("home-serv") { r ->
        val b = branch(r, "branch")
        val home = obj()
        s.seed.carousels.filter { it.home_slot in 1..4 }.forEach { c -> home["carrousels-${c.home_slot}"] = carouselJson(s, c, b, c.items.mapNotNull { s.product(it) }) }
        home["banners_home_mobile"] = s.seed.banners.filter { it.place == "home" }.map { bannerJson(it) }
        home["banners_promo_mobile"] = s.seed.banners.filter { it.place == "promo" }.map { bannerJson(it) }
        home["als_list"] = s.seed.public_lists.map { publicListJson(s, it, b) }
        home["departments"] = s.seed.departments.map { departmentJson(it) }
        ok(data(home))
    }
    get("banners") { r ->
        val type = r.q("type").toIntOrNull()
        ok(data(s.seed.banners.filter { type == null || it.type == type }.map { bannerJson(it) }))
    }
    get("brochures") { _ -> ok(data(s.seed.brochures)) }

    // Recommendations: what the user bought before first, then products on offer, then the rest.
    get("recomendations") { r ->
        val u = r.user()
        val b = branch(r, "branch")
        val bought = s.orders.filter { it.userId == u.id }.flatMap { o -> o.items.map { it.itemId } }.distinct()
        val ps = (bought.mapNotNull { s.product(it) } + s.seed.products.sortedByDescending { it.regular_price - it.price }).distinct()
        val pg = page(ps, r.q("page"), r.q("limit"))
        ok(data(obj("message" to obj("name" to "Recomendados para ti", "items" to pg.map { productJson(s, it, b) },
            "total_items" to ps.size, "see_more" to (ps.size > pg.size)))))
    }
    get("carrousels/{b}/{id}") { r ->
        val b = r.p("b").toIntOrNull()
        val c = s.seed.carousels.firstOrNull { it.id == r.p("id") } ?: shelf(s, r.p("id")) ?: failMsg(404, "Carousel not found")
        var ps = c.items.mapNotNull { s.product(it) }.filter { p ->
            matches(r.q("categoria"), s.category(p.category_id)?.name, p.category_id) &&
            matches(r.q("subcategoria"), s.subcategory(p.subcategory_id)?.name, p.subcategory_id) &&
            (r.q("marca").isEmpty() || p.brand.equals(r.q("marca"), true))
        }
        ps = sortProducts(ps, "", r.q("orden"))
        val full = carouselJson(s, c, b, ps)
        full["items"] = page(ps, r.q("page"), r.q("limit")).map { productJson(s, it, b) + ("carrousel_id" to c.id) + ("title" to c.title) }
        full["brands"] = facets(s, ps)["brands"]
        ok(data(full))
    }
    get("supplier/client/{id}") { r ->
        val sup = s.seed.suppliers.firstOrNull { it.id == r.p("id").toIntOrNull() } ?: failMsg(400, "Supplier not found")
        val b = branch(r, "branch_id")
        val ps = s.seed.products.filter { it.supplier_id == sup.id }
        ok(data(obj("banners" to s.seed.banners.filter { it.id in sup.banners }.map { bannerJson(it) },
            "supplier" to obj("supplier_id" to sup.id, "name" to sup.name, "logo" to sup.logo),
            "subcategories" to ps.groupBy { it.subcategory_id }.map { (sc, l) -> obj("carrousel_id" to "sup-${sup.id}-$sc",
                "carrousel_title" to (s.subcategory(sc)?.name ?: ""), "cintillo_banner" to "", "items" to l.map { productJson(s, it, b) }) },
            "miniBanners" to listOf<Any>())))
    }

    // Stores (public: guests pick one by postal code) and slots.
    get("stores") { r ->
        ok(data(s.seed.stores.filter { r.q("ecommerce") != "true" || it.ecommerce }.map { storeJson(it) }))
    }
    get("stores/{b}") { r ->
        val st = s.store(r.p("b").toIntOrNull()) ?: failMsg(404, "Store not found")
        ok(data(obj("admin" to obj("id" to "admin-${st.branch_id}", "email" to st.admin_email, "names" to st.admin_name),
            "store" to obj("branch_id" to st.branch_id, "name" to st.name, "geozone" to st.geozone, "city" to st.city,
                "accept_pickup" to st.accept_pickup, "accept_delivery" to st.delivery),
            "working_hours" to workingHours(st))))
    }
    post("stores/near") { r ->
        val c = r.json.o("coordinates") ?: failMsg(400, "coordinates required")
        val lat = c.d("lat") ?: 0.0; val lng = c.d("lng") ?: 0.0
        // every type is named; one with no delivering store covering the point is null (the app hides its card)
        val out = obj(*listOf("ALSUPER_PLUS", "ALSUPER", "FRESH_MARKET").map { it to null }.toTypedArray())
        s.seed.stores.filter { it.delivery && inPolygon(lat, lng, it.polygon) }.groupBy { it.store_type }.forEach { (type, l) ->
            val best = l.minByOrNull { km(lat, lng, it.lat, it.lng) }!!
            out[type] = obj("branch" to best.branch_id, "distance" to round2(km(lat, lng, best.lat, best.lng)), "type" to type)
        }
        ok(GsonBuilder().serializeNulls().create().toJson(data(out)))
    }
    get("stores/delivery-slots/{b}") { r ->
        r.user()
        val st = s.store(r.p("b").toIntOrNull()) ?: failMsg(404, "Store not found")
        ok(data(if (st.delivery) slots(s, st, r.q("date"), false) else emptyList()))
    }
    get("stores/pickup-slots/{b}") { r ->
        r.user()
        val st = s.store(r.p("b").toIntOrNull()) ?: failMsg(404, "Store not found")
        ok(data(if (st.accept_pickup) slots(s, st, r.q("date"), true) else emptyList()))
    }
}

/** A brand page's shelf as a carousel: "sup-{supplier}-{subcategory}", the supplier's products of that subcategory. */
fun shelf(s: State, id: String): Carousel? {
    val (sup, sc) = Regex("sup-(\\d+)-(\\d+)").matchEntire(id)?.destructured?.let { (a, b) -> a.toInt() to b.toInt() } ?: return null
    return Carousel(id, s.subcategory(sc)?.name ?: "", items = s.seed.products.filter { it.supplier_id == sup && it.subcategory_id == sc }.map { it.id })
}

fun carouselJson(s: State, c: Carousel, branch: Int?, ps: List<Product>): MutableMap<String, Any?> {
    val f = facets(s, ps)
    return obj("carrousel_id" to c.id, "title" to c.title, "only_deals" to c.only_deals, "total" to ps.size,
        "categories" to ps.groupBy { it.category_id }.map { (id, l) -> obj("category" to (s.category(id)?.name ?: ""), "total" to l.size) },
        "subcategories" to ps.groupBy { it.subcategory_id }.map { (id, l) -> obj("subcategory" to (s.subcategory(id)?.name ?: ""), "total" to l.size) },
        "items" to ps.map { productJson(s, it, branch) }, "brands" to f["brands"])
}
