// Stand-in backend (see Server.kt): orders created from the cart (stock and slot checks), history,
// orders in progress, cancel, delivery notes, adding products to an order in progress, substitutes,
// calls to the shopper and ratings.
package com.allafen.alsuper.stubs.server

import java.time.LocalDate
import kotlin.math.ceil

fun stockError(items: List<Map<String, Any?>>) = data(obj("items" to items))
fun orderError(error: String, detail: String = "") = data(obj("error" to error, "detail" to detail))

fun recompute(s: State, o: Order) {
    val live = o.items.filter { it.status == "OK" }
    o.subtotal = round2(live.sumOf { it.price * it.quantity })
    o.savings = round2(live.sumOf { maxOf(0.0, it.regularPrice - it.price) * it.quantity })
    o.discount = minOf(o.discount, o.subtotal)
    o.iva = round2((o.subtotal - o.discount) * s.config.iva_rate / (1 + s.config.iva_rate))
    o.total = round2(o.subtotal - o.discount + o.tip + o.shipping)
}

fun historyJson(o: Order) = o.history.map { (d, st) -> obj("date" to d, "status" to st) }

fun orderSummaryJson(o: Order) = obj("order_id" to o.id, "type" to o.type, "status" to o.status, "date" to o.createdAt,
    "deliver_date" to (o.dateEnd ?: ""), "picker_uid" to "", "items" to o.items.count { it.status == "OK" }.toDouble(),
    "total" to o.total, "picker_name" to o.pickerName, "shopper_name" to o.shopperName, "status_history" to historyJson(o),
    "rating" to o.rating?.toString(), "shopper_photo" to "", "date_scheduled" to o.dateScheduled, "chat_id" to o.chatId,
    "range_hour" to o.rangeHour, "isNotification" to false)

/** A date in the order detail as the tracking screens parse it: "17/Dec/2026 06:00 pm" (the list keeps "2026-12-17 18:00"). */
fun detailDate(d: String): String = java.time.LocalDateTime.parse(d.replace(" ", "T").removeSuffix("Z"))
    .format(java.time.format.DateTimeFormatter.ofPattern("dd/MMM/yyyy hh:mm a", java.util.Locale.US)).let { it.dropLast(2) + it.takeLast(2).lowercase() }

fun orderJson(s: State, o: Order): Map<String, Any?> {
    val st = s.store(o.branchId)
    return obj("order_id" to o.id, "cart_id" to o.id, "date" to o.createdAt, "type" to o.type, "total" to o.total,
        "picker_name" to o.pickerName, "shopper_name" to o.shopperName, "subtotal" to o.subtotal, "iva" to o.iva,
        "status" to o.status, "tracking_id" to o.trackingId, "proxyNumber" to (st?.phone ?: ""), "chat_id" to o.chatId,
        "notes" to o.notes, "address" to listOfNotNull(o.address?.let { addressJson(it) }),
        "items" to o.items.filter { it.status == "OK" }.map { l ->
            val p = s.product(l.itemId)
            (p?.let { productJson(s, it, o.branchId) } ?: obj()) + obj("item_id" to l.itemId, "id" to l.itemId, "name" to l.name,
                "price" to l.price, "quantity" to l.quantity, "total_price" to round2(l.price * l.quantity), "unit" to l.unit,
                "variant" to l.variant, "comment" to l.comment, "branch_id" to o.branchId, "ean" to (p?.ean ?: ""))
        },
        "delivery_data" to obj("branch_id" to o.branchId, "shopper_name" to o.shopperName, "picker_name" to o.pickerName,
            "branch_name" to (st?.name ?: ""), "coordinates" to "${st?.lat ?: 0.0},${st?.lng ?: 0.0}", "address" to (st?.address ?: "")),
        "status_history" to o.history.map { (d, st) -> obj("date" to detailDate(d), "status" to st) }, "shopper_photo" to "",
        "picker_photo" to "", "rating" to o.rating?.toString(), "date_scheduled" to detailDate(o.dateScheduled), "card_type" to o.cardType, "date_end" to o.dateEnd, "token" to o.pin,
        "tip" to o.tip, "shipping" to o.shipping, "payment_method" to paymentJson(o.payment?.o("card"), o.payment?.o("account")),
        "discount" to o.discount, "savings" to o.savings, "exchanged_points" to o.points, "first_charge" to o.firstCharge,
        "extra_charge" to maxOf(0.0, round2(o.total - o.firstCharge)), "original_charge" to o.firstCharge,
        "refund" to maxOf(0.0, round2(o.firstCharge - o.total)), "rangeHour" to o.rangeHour, "payback" to 0, "pos_total" to o.total)
}

/**
 * Places the user's cart as an order (POST orders, and the PayPal card page when buying): checks
 * mode, slot (403 "Order hour error"), stock (404 with the short items), payment method; the order
 * is a snapshot of the cart, the stock is taken, the Club points spent, and the cart emptied.
 */
fun placeOrder(s: State, u: User, pad: Boolean, cardType: String): Order {
    val c = s.cart(u)
    if (c.lines.isEmpty()) fail(400, orderError("Cart is empty"))
    if (!c.delivery && !c.pickup) fail(400, orderError("Choose delivery or pickup"))
    val branch = c.branchId ?: fail(400, orderError("Choose a store"))
    val day = c.schedDate?.let { LocalDate.parse(it) } ?: fail(400, orderError("Choose a time slot"))
    val hour = hourOf(c.schedHour) ?: fail(400, orderError("Choose a time slot"))
    if (day < s.today() || (day == s.today() && !c.express && hour <= s.now().hour))
        fail(403, orderError("Order hour error", "The time slot has passed"))
    val short = c.lines.mapNotNull { l -> s.product(l.itemId)?.takeIf { s.stock(it, branch) < l.quantity }
        ?.let { obj("sku" to l.itemId, "quantity" to s.stock(it, branch).toDouble(), "branch" to branch) } }
    if (short.isNotEmpty()) fail(404, stockError(short))
    if (!pad && c.card == null && c.account == null) fail(400, orderError("Payment method required"))
    val t = s.totals(c)
    val id = s.newId()
    val o = Order(id, u.id, "trk-" + s.randomToken().take(12), "chat-$id", if (c.delivery) "SHIPPING" else "PICKUP", branch,
        c.clientAddressId?.let { a -> s.addressesOf(u).firstOrNull { it.i("id") == a }?.deepCopy() }, s.isoNow(),
        "$day %02d:00".format(hour), "$hour-${hour + 1}", paymentJson(c.card, c.account)?.let { gson.toJsonTree(it).asJsonObject },
        if (pad) "PAD" else cardType, pad, s.randomDigits(4), c.coupon, c.points)
    c.lines.forEach { l ->
        val p = s.product(l.itemId)!!
        o.items += OrderLine(p.id, p.name, p.price, p.regular_price, l.quantity, l.unit, l.variant, l.comment, p.image_url)
        p.stock[branch.toString()] = s.stock(p, branch) - ceil(l.quantity).toInt()
    }
    o.discount = t.discount; o.tip = t.tips; o.shipping = t.shipping
    recompute(s, o)
    o.firstCharge = if (pad) o.total else round2(o.total * 1.10)
    o.history += s.isoNow() to "PENDING"
    s.clubCards[u.membership]?.let { card -> s.clubCards[u.membership] = ClubCard(card.membership, card.points - c.points, card.phone, card.message) }
    s.orders += o
    c.lines.clear(); c.coupon = ""; c.points = 0; c.tips = 0.0; c.schedDate = null; c.schedHour = null; c.express = false
    return o
}

fun Router.orderRoutes(s: State) {
    fun own(r: Req, id: Int?): Order {
        val u = r.user()
        return s.orders.firstOrNull { it.id == id && it.userId == u.id } ?: failMsg(404, "Order not found")
    }

    post("orders") { r ->
        val o = placeOrder(s, r.user(), r.json.b("pad") ?: false, r.json.s("card_type") ?: "")
        created(data(obj("message" to "Order created", "tracking_id" to o.trackingId, "order_id" to o.id)))
    }
    get("orders/{id}") { r -> ok(data(listOf(orderJson(s, own(r, r.p("id").toIntOrNull()))))) }
    // History: orders in progress first, then newest first, grouped by day; with page/limit it is paged by order.
    get("orders/clients") { r ->
        val u = r.user()
        var mine = s.orders.filter { it.userId == u.id }.sortedWith(compareBy({ it.status in ACTIVE_END }, { -it.id }))
        if (r.q("date_start").isNotEmpty()) mine = mine.filter { it.createdAt.take(10) >= r.q("date_start").take(10) }
        if (r.q("date_end").isNotEmpty()) mine = mine.filter { it.createdAt.take(10) <= r.q("date_end").take(10) }
        if (r.q("page").isEmpty() && r.q("limit").isEmpty()) return@get ok(data(mine.map { orderSummaryJson(it) }))
        val pg = page(mine, r.q("page"), r.q("limit"))
        ok(data(obj("total" to mine.size, "orders" to pg.groupBy { it.createdAt.take(10) }
            .map { (d, l) -> obj("date" to d, "orders" to l.map { orderSummaryJson(it) }) })))
    }
    get("orders/clients/progress") { r ->
        val u = r.user()
        ok(data(s.orders.filter { it.userId == u.id && it.status !in ACTIVE_END }.sortedByDescending { it.id }.map { orderSummaryJson(it) }))
    }
    post("orders/{id}/delivery-notes") { r ->
        val o = own(r, r.p("id").toIntOrNull())
        o.notes = r.json.s("notes") ?: ""
        ok(data(listOf(obj("notes" to o.notes))))
    }
    put("orders/client/cancel/{id}") { r ->
        val o = own(r, r.p("id").toIntOrNull())
        if (o.status != "PENDING") failMsg(400, "The order can no longer be canceled")
        o.items.forEach { l -> s.product(l.itemId)?.let { p -> p.stock[o.branchId.toString()] = s.stock(p, o.branchId) + ceil(l.quantity).toInt() } }
        s.setOrderStatus(o.id, "CANCELED")
        ok(msg("Order canceled"))
    }
    // "AWS" host: add products to an order in progress.
    patch("cart/{order_id}") { r ->
        val o = own(r, r.p("order_id").toIntOrNull())
        if (o.status in ACTIVE_END) failMsg(404, "Order not in progress")
        val before = o.total
        (r.json.a("items")?.objects() ?: emptyList()).forEach { it ->
            val p = s.product(it.i("itemId") ?: 0) ?: failMsg(404, "Product not found")
            val q = it.d("quantity") ?: 1.0
            o.items.firstOrNull { l -> l.itemId == p.id && l.status == "OK" }?.let { l -> l.quantity += q }
                ?: o.items.add(OrderLine(p.id, p.name, p.price, p.regular_price, q, it.s("unit") ?: p.unit, it.s("variant") ?: "",
                    it.s("comment") ?: "", p.image_url))
        }
        recompute(s, o)
        ok(data(obj("message" to obj("allTotal" to o.total, "newTotal" to round2(o.total - before)))))
    }

    // Substitutes proposed by the shopper (State.proposeSubstitute), accepted or rejected by the client.
    get("orders/list-substitutes/{cartId}") { r ->
        val o = own(r, r.p("cartId").toIntOrNull())
        ok(data(o.substitutes.filter { it.status == "PENDING" }.mapNotNull { sub ->
            val line = o.items.firstOrNull { it.itemId == sub.lineItemId } ?: return@mapNotNull null
            val p = s.product(sub.substituteId) ?: return@mapNotNull null
            obj("cart_id" to o.id, "item_id" to line.itemId, "item_replacement_id" to p.id, "quantity" to line.quantity,
                "unit_price" to line.price, "item_cart_id" to "${o.id}-${line.itemId}", "name" to line.name, "status" to sub.status,
                "is_replacement" to false, "image_url" to line.imageUrl,
                "subtitutes" to listOf(obj("status" to sub.status, "name" to p.name, "item_cart_id" to line.itemId, "cart_id" to o.id,
                    "item_id" to p.id, "unit_price" to p.price, "quantity" to sub.quantity, "image_url" to p.image_url,
                    "is_replacement" to true, "item_replacement_id" to line.itemId, "isSelected" to false)))
        }))
    }
    put("chats/accept-substitute/{idProduct}") { r ->
        val o = own(r, r.q("order").toIntOrNull())
        val sub = o.substitutes.firstOrNull { it.lineItemId == r.p("idProduct").toIntOrNull() && it.status == "PENDING" &&
            (r.q("substitute").isEmpty() || it.substituteId == r.q("substitute").toIntOrNull()) } ?: failMsg(404, "No substitute proposed")
        val p = s.product(sub.substituteId)!!
        o.items.filter { it.itemId == sub.lineItemId && it.status == "OK" }.forEach { it.status = "REPLACED" }
        o.items += OrderLine(p.id, p.name, p.price, p.regular_price, sub.quantity, p.unit, "", "", p.image_url)
        sub.status = "ACCEPTED"
        recompute(s, o)
        ok(data("Substitute accepted"))
    }
    put("chats/reject-substitute/{idProduct}") { r ->
        val o = own(r, r.q("order").toIntOrNull())
        val sub = o.substitutes.firstOrNull { it.lineItemId == r.p("idProduct").toIntOrNull() && it.status == "PENDING" }
            ?: failMsg(404, "No substitute proposed")
        o.items.filter { it.itemId == sub.lineItemId && it.status == "OK" }.forEach { it.status = "REMOVED" }
        sub.status = "REJECTED"
        recompute(s, o)
        ok(data("Substitute rejected"))
    }
    post("twilio/create-call") { r ->
        val u = r.user()
        val id = r.json.i("order_id")
        if (s.orders.none { it.id == id && it.userId == u.id }) fail(404, obj("errors" to listOf(obj("type" to "Not Found", "message" to "Order not found"))))
        s.calls += r.json
        ok(msg("Call created"))
    }

    // Ratings: the home screen asks for the last delivered order not yet rated ("AWS" host).
    get("get-rated-order") { r ->
        val u = r.user()
        val o = s.orders.filter { it.userId == u.id && it.status == "DELIVERED" && !it.rated }.maxByOrNull { it.id }
            ?: return@get ok(data(obj()))
        ok(data(obj("body" to obj("items" to o.items.mapNotNull { l -> s.product(l.itemId)?.let { productJson(s, it, o.branchId) } },
            "type" to o.type, "shopper_photo" to "", "picker_photo" to "", "delivery_data" to obj("picker_name" to o.pickerName),
            "order_id" to o.id.toDouble(), "date_end" to o.dateEnd, "order_rated" to false))))
    }
    post("orders/{id}/rate") { r ->
        val o = own(r, r.p("id").toIntOrNull())
        o.rating = r.json.d("rating") ?: failMsg(400, "rating required")
        o.rated = true
        s.ratings += r.json.deepCopy().apply { addProperty("order_id", o.id) }
        ok(msg("Rating saved"))
    }
}
