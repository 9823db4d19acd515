// Stand-in backend (see Server.kt): the cart of each user with server-side totals, delivery or
// pickup choice, time slot, coupon, Club points, tip and the payment method attached to it.
package com.allafen.alsuper.stubs.server

import com.google.gson.JsonObject

fun cartLineJson(s: State, l: CartLine, p: Product, branch: Int?) = obj(
    "offer_type" to p.offer_type, "restriction" to p.restriction, "total_price" to round2(p.price * l.quantity),
    "smart_offer" to p.smart_offer, "unit_equivalence" to p.unit_equivalence, "weight" to p.weight, "name" to p.name,
    "description" to p.description, "format" to p.format, "image_url" to p.image_url, "comment" to l.comment,
    "special_options" to l.specialOptions, "equivalence" to p.equivalence, "isAvailable" to (s.stock(p, branch) >= l.quantity),
    "price" to p.price, "regular_price" to p.regular_price, "club_price" to p.club_price, "item_id" to p.id,
    "quantity" to l.quantity, "can_replace" to l.canReplace, "unit" to l.unit, "apply_madurity" to p.madurity.isNotEmpty(),
    "apply_grammage" to p.grammage, "apply_slice" to p.slice.isNotEmpty(), "madurity" to p.madurity,
    "apply_cut" to p.cut.isNotEmpty(), "cut" to p.cut, "slice" to p.slice, "stock" to s.stock(p, branch),
    "isFavorite" to false, "variant" to l.variant, "isList" to false, "isNoStock" to false)

fun paymentJson(card: JsonObject?, account: JsonObject?): Map<String, Any?>? = when {
    card != null -> obj("card" to obj("type" to "card", "brand" to card.s("brand"), "last_digits" to card.s("last_digits"),
        "id" to card.s("id")))
    account != null -> obj("account" to obj("payer_info" to account))
    else -> null
}

fun cartJson(s: State, u: User, c: Cart): Map<String, Any?> {
    val t = s.totals(c)
    val points = s.clubCards[u.membership]?.points ?: 0
    return obj("stock" to c.lines.count { l -> s.product(l.itemId)?.let { s.stock(it, c.branchId) < l.quantity } == true },
        "alertAlsPoint" to (c.points > points), "tips" to t.tips.toString(), "alsuper_points" to c.points,
        "alsuper_discount" to t.club, "coupon_applied" to c.coupon, "subtotal" to t.subtotal, "iva" to t.iva,
        "discount" to t.discount, "total" to t.total, "payment_method" to paymentJson(c.card, c.account),
        "total_with_shipping" to t.withShipping, "savings" to t.savings, "delivery" to c.delivery, "pickup" to c.pickup,
        "shipping" to t.shipping, "cart_id" to c.id, "branch_id" to c.branchId,
        "items" to c.lines.mapNotNull { l -> s.product(l.itemId)?.let { cartLineJson(s, l, it, c.branchId) } })
}

fun discountJson(s: State, c: Cart): Map<String, Any?> {
    val t = s.totals(c)
    return data(obj("discount" to t.discount, "iva" to t.iva, "shipping" to t.shipping,
        "subtotal" to obj("amount" to t.subtotal, "item" to t.items), "tips" to t.tips, "total" to t.withShipping))
}

fun payerJson(u: User, account: JsonObject?) = data(listOf(obj("payer" to obj(
    "name" to obj("surname" to (account?.s("last_name") ?: u.lastname), "given_name" to (account?.s("first_name") ?: u.name)),
    "address" to obj("country_code" to "MX"), "payer_id" to (account?.s("payer_id") ?: ""),
    "email_id" to (account?.s("email") ?: u.email)))))

fun Router.cartRoutes(s: State) {
    get("cart") { r -> val u = r.user(); ok(data(cartJson(s, u, s.cart(u)))) }

    // Sets the line's quantity (the product screen's "update cart" sends the whole amount), or creates the line.
    post("cart/items") { r ->
        val c = s.cart(r.user())
        val items = r.json.a("items")?.objects() ?: failMsg(400, "items required")
        items.forEach { it ->
            val id = it.i("itemId") ?: it.i("item_id") ?: failMsg(400, "itemId required")
            if (s.product(id) == null) failMsg(404, "Product not found")
            val b = it.s("branch_id")?.toIntOrNull() ?: c.branchId ?: s.defaultBranch()
            c.branchId = b
            val q = it.d("quantity") ?: 1.0
            val line = c.lines.firstOrNull { l -> l.itemId == id }
            if (line != null) { line.quantity = q; it.s("variant")?.let { v -> line.variant = v } }
            else c.lines += CartLine(id, q, it.s("unit") ?: "pza", it.s("variant") ?: "", it.s("comment") ?: "",
                it.s("special_options") ?: "", b)
        }
        created(msg("Product added to cart"))
    }
    put("cart/items/quantity") { r ->
        val c = s.cart(r.user())
        val id = r.json.i("itemId") ?: failMsg(400, "itemId required")
        val line = c.lines.firstOrNull { it.itemId == id } ?: failMsg(400, "Item not in cart")
        val q = r.json.d("quantity") ?: line.quantity
        if (q <= 0) c.lines.remove(line) else line.quantity = q
        r.json.s("unit")?.takeIf { it.isNotEmpty() }?.let { line.unit = it }
        r.json.s("variant")?.let { line.variant = it }
        ok(msg("Quantity updated"))
    }
    put("cart/items/comments") { r ->
        val c = s.cart(r.user())
        val id = r.json.i("itemId") ?: failMsg(400, "itemId required")
        val line = c.lines.firstOrNull { it.itemId == id } ?: failMsg(400, "Item not in cart")
        r.json.s("comment")?.let { line.comment = it }
        r.json.s("special_options")?.let { line.specialOptions = it }
        r.json.s("variant")?.takeIf { it.isNotEmpty() }?.let { line.variant = it }
        r.json.s("unit")?.takeIf { it.isNotEmpty() }?.let { line.unit = it }
        r.json.d("quantity")?.takeIf { it > 0 }?.let { line.quantity = it }
        created(msg("Comment saved"))
    }
    delete("cart/items/{id}") { r ->
        val c = s.cart(r.user())
        if (!c.lines.removeIf { it.itemId == r.p("id").toIntOrNull() }) failMsg(404, "Item not in cart")
        ok(msg("Item deleted"))
    }
    delete("cart") { r ->
        val c = s.cart(r.user())
        c.lines.clear(); c.coupon = ""; c.points = 0; c.tips = 0.0
        ok(msg("Cart emptied"))
    }
    // Lines short of stock at the cart's branch; a disabled (blocked) user gets 400.
    get("cart/verify-cart") { r ->
        if (r.user().disabled) failMsg(400, "User blocked")
        val c = s.cart(r.user())
        val b = c.branchId ?: s.defaultBranch()
        val short = c.lines.mapNotNull { l -> s.product(l.itemId)?.takeIf { s.stock(it, b) < l.quantity }?.let { l to it } }
        ok(data(obj("no_stock" to short.map { (l, p) -> obj("sku" to l.itemId, "quantity" to s.stock(p, b).toDouble(), "branch" to b) },
            "items" to short.map { (_, p) -> obj("item_branch" to b, "sku" to p.id, "item" to p.name, "item_url" to p.image_url) },
            "selected_branch" to b.toString(), "message" to (if (short.isEmpty()) "Items ok." else "Items does not exist on branch."),
            "error" to "")))
    }
    put("cart/items/replace") { r ->
        s.cart(r.user()).lines.forEach { it.canReplace = true }
        ok(msg("Se ha cambiado el estado de replace.")) // the app compares this text
    }
    patch("cart/address/delivery") { r ->
        val u = r.user(); val c = s.cart(u)
        val addr = r.json.i("client_address")
        if (addr != null && s.addressesOf(u).none { it.i("id") == addr }) failMsg(404, "Address not found")
        val b = r.json.i("branch_id") ?: c.branchId ?: failMsg(400, "branch_id required")
        if (s.store(b)?.delivery != true) failMsg(400, "The store does not deliver")
        c.delivery = true; c.pickup = false; c.clientAddressId = addr; c.branchId = b
        c.lines.forEach { it.branchId = b }
        ok(data(listOf(obj("branch_address_id" to b, "client_address_id" to addr, "delivery" to true))))
    }
    patch("cart/address/pickup") { r ->
        val c = s.cart(r.user())
        val b = r.json.i("branch_id") ?: failMsg(400, "branch_id required")
        if (s.store(b)?.accept_pickup != true) failMsg(400, "The store does not accept pickup")
        c.delivery = false; c.pickup = true; c.branchId = b; c.clientAddressId = null
        c.lines.forEach { it.branchId = b }
        ok(data(listOf(obj("branch_address_id" to b, "client_address_id" to null, "delivery" to false))))
    }
    patch("cart/scheduled-date") { r ->
        val c = s.cart(r.user())
        val sd = r.json.o("scheduled_date") ?: failMsg(422, "scheduled_date required")
        val day = dayOf(s, sd.s("date")) ?: failMsg(422, "Unknown date")
        c.schedDate = day.toString(); c.schedHour = sd.s("hour") ?: ""; c.express = sd.b("express") ?: false
        ok(data(listOf(obj("date" to c.schedDate, "hour" to c.schedHour, "cart_id" to c.id))))
    }
    post("coupons/{code}/apply") { r ->
        val c = s.cart(r.user())
        val cp = s.seed.coupons.firstOrNull { it.code.equals(r.p("code"), true) } ?: failMsg(404, "Invalid coupon code.")
        if (cp.expired) failMsg(400, "Coupon has expired.")
        c.coupon = cp.code
        ok(msg("Coupon applied"))
    }
    post("coupons/{code}/unapply") { r ->
        val c = s.cart(r.user())
        if (!c.coupon.equals(r.p("code"), true)) failMsg(404, "Coupon not applied")
        c.coupon = ""
        ok(msg("Coupon removed"))
    }
    // Club points: {type:"club_alsuper", amount: 0|200|400|600|800}, checked against the card's balance.
    post("cart/pre-checkout/discounts") { r ->
        val u = r.user(); val c = s.cart(u)
        val amount = r.json.i("amount") ?: 0
        if (amount > (s.clubCards[u.membership]?.points ?: 0)) failMsg(400, "Not enough points")
        c.points = amount
        ok(discountJson(s, c))
    }
    post("cart/pre-checkout/tips") { r ->
        val c = s.cart(r.user())
        c.tips = (r.json.d("amount") ?: 0.0).coerceAtLeast(0.0)
        ok(discountJson(s, c))
    }
    // Payment method for the cart: a saved card, or the saved PayPal account.
    patch("cart/paypal/card") { r ->
        val u = r.user(); val c = s.cart(u)
        val id = r.json.o("card")?.s("id") ?: failMsg(400, "card required")
        c.card = s.paymentCards[u.id]?.firstOrNull { it.s("id") == id } ?: failMsg(404, "Card not found")
        c.account = null
        ok(payerJson(u, null))
    }
    patch("cart/paypal/account") { r ->
        val u = r.user(); val c = s.cart(u)
        val info = r.json.o("payer")?.o("payer_info") ?: failMsg(400, "payer required")
        c.account = s.paypalAccounts[u.id]?.takeIf { info.s("email") == null || it.s("email") == info.s("email") } ?: info
        c.card = null
        ok(payerJson(u, c.account))
    }
    post("cart/paypal/billing-agreement/token") { r ->
        val u = r.user()
        val token = "BA-" + s.randomToken().take(16)
        s.agreements[token] = u.id
        ok(obj("links" to listOf(obj("href" to "${s.baseUrl}/paypal/agreement?token=$token", "rel" to "approval_url", "method" to "REDIRECT")),
            "token_id" to token))
    }
}
