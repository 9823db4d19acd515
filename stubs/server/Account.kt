// Stand-in backend (see Server.kt): profile, account deletion, addresses, preferences, Club card,
// rewards, FAQ, legal texts and saved payment methods.
package com.allafen.alsuper.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

val ACTIVE_END = setOf("DELIVERED", "CANCELED")

fun addressJson(a: JsonObject): JsonObject = a.deepCopy().apply {
    if (a.a("coordinates") == null) add("coordinates", JsonArray())
    if (a.b("default") == null) addProperty("default", false)
    if (a.b("save") == null) addProperty("save", true)
}

fun paymentMethodsJson(s: State, u: User) = data(obj(
    "account" to s.paypalAccounts[u.id]?.let { obj("payer" to obj("payer_info" to it)) },
    "cards" to (s.paymentCards[u.id] ?: emptyList<JsonObject>())))

fun Router.accountRoutes(s: State) {
    // Profile ({claims:{name,lastname,gender,date_birth,avatar}}) or Club card ({claims:{membership}}).
    put("users") { r ->
        val u = r.user()
        val c = r.json.o("claims") ?: failMsg(400, "claims required")
        val changed = mutableListOf<Map<String, Any?>>()
        fun set(key: String, apply: (String) -> Unit) {
            c.s(key)?.takeIf { it.isNotBlank() }?.let { apply(it); changed += obj("field" to key, "value" to it) }
        }
        c.s("membership")?.let { m ->
            val card = m.replace(" ", "")
            if (card.isNotEmpty() && !s.clubCards.containsKey(card)) failMsg(400, "Card not found")
        }
        set("membership") { u.membership = it.replace(" ", "") }
        set("name") { u.name = it }; set("lastname") { u.lastname = it }
        set("gender") { u.gender = it }; set("date_birth") { u.date_birth = it }; set("avatar") { u.avatar = it }
        ok(data(obj("data" to changed, "message" to "User updated")))
    }
    delete("users") { r ->
        val u = r.user()
        if (s.orders.any { it.userId == u.id && it.status !in ACTIVE_END }) fail(400, msg("This user has orders in progress"))
        s.users.remove(u)
        s.sessions.entries.removeIf { it.value.userId == u.id }
        s.refreshTokens.entries.removeIf { it.value == u.id }
        Res(204, null)
    }

    // Addresses: one default per user; POST answers with the whole list.
    get("address") { r -> ok(data(s.addressesOf(r.user()).map { addressJson(it) })) }
    post("address") { r ->
        val list = s.addressesOf(r.user())
        val a = addressJson(r.json).apply { addProperty("id", s.newId()) }
        if (a.b("default") == true || list.isEmpty()) { list.forEach { it.addProperty("default", false) }; a.addProperty("default", true) }
        list += a
        created(data(list.map { addressJson(it) }))
    }
    put("address/{id}") { r ->
        val list = s.addressesOf(r.user())
        val i = list.indexOfFirst { it.i("id") == r.p("id").toIntOrNull() }.takeIf { it >= 0 } ?: failMsg(404, "Address not found")
        val a = addressJson(r.json).apply { addProperty("id", list[i].i("id")); addProperty("default", list[i].b("default")) }
        list[i] = a
        ok(msg("Address updated"))
    }
    put("address/default/{id}") { r ->
        val list = s.addressesOf(r.user())
        val a = list.firstOrNull { it.i("id") == r.p("id").toIntOrNull() } ?: failMsg(404, "Address not found")
        list.forEach { it.addProperty("default", it === a) }
        ok(msg("Default address updated"))
    }
    delete("address/{id}") { r ->
        val list = s.addressesOf(r.user())
        val a = list.firstOrNull { it.i("id") == r.p("id").toIntOrNull() } ?: failMsg(404, "Address not found")
        list.remove(a)
        if (a.b("default") == true) list.firstOrNull()?.addProperty("default", true)
        Res(204, null)  // the app reads the status code ("204") as the deletion's success
    }

    // Preferences: 404 until the user has posted some.
    get("preferences") { r -> val p = s.preferences[r.user().id] ?: failMsg(404, "Preferences not found"); ok(data(listOf(p))) }
    post("preferences") { r ->
        val u = r.user()
        if (s.preferences.containsKey(u.id)) failMsg(400, "Preferences already exist")
        s.preferences[u.id] = prefs(r.json, s.newId().toString(), u)
        created(data(listOf(s.preferences[u.id])))
    }
    put("preferences") { r ->
        val u = r.user()
        val old = s.preferences[u.id] ?: failMsg(404, "Preferences not found")
        s.preferences[u.id] = prefs(r.json, old.s("preferences_id")!!, u)
        ok(data(listOf(s.preferences[u.id])))
    }

    // Club card and rewards.
    get("club-alsuper") { r ->
        r.user()
        val card = s.clubCards[r.q("membership").replace(" ", "")] ?: failMsg(404, "Card not found")
        ok(data(listOf(obj("saldo" to card.points.toString(), "mensaje" to card.message, "telefono" to card.phone,
            "cardNumber" to card.membership))))
    }
    get("rewards") { r ->
        val zone = r.q("zona")
        val all = s.seed.rewards.objects().filter { zone.isEmpty() || it.s("zone") == zone || it.s("zone_id") == zone }
        ok(data(obj("rewards" to page(all, r.q("page"), r.q("limit")), "total" to all.size)))
    }
    get("rewards/zones") { _ -> ok(data(s.seed.reward_zones)) }

    // FAQ and legal texts.
    get("additional-information/faq/aq") { r ->
        r.user()
        val cat = r.q("category_id")
        ok(data(s.seed.faq.objects().filter { cat.isEmpty() || it.s("category_id") == cat }
            .map { obj("question" to it.s("question"), "answer" to it.s("answer")) }))
    }
    get("additional-information/faq/categories") { r ->
        r.user()
        ok(data(s.seed.faq.objects().map { obj("category_id" to it.i("category_id"), "category_name" to it.s("category_name")) }
            .distinctBy { it["category_id"] }))
    }
    // One call (type=TERMS) serves both texts: the app reads the terms at data[0] and the privacy notice at data[1].
    get("additional-information/legal") { r ->
        r.user()
        ok(data(s.seed.legal.objects().filter { r.q("category").isEmpty() || it.s("category") == r.q("category") }
            .map { obj("id" to it.i("id"), "title" to it.s("title"), "content" to it.s("content")) }))
    }

    // Saved payment methods (cards and the PayPal account are added through the PayPal pages, Web.kt).
    get("payment-methods") { r -> ok(paymentMethodsJson(s, r.user())) }
    delete("payment-methods/card/{id}") { r ->
        val u = r.user()
        if (s.paymentCards[u.id]?.removeIf { it.s("id") == r.p("id") } != true) failMsg(404, "Card not found")
        s.cart(u).let { c -> if (c.card?.s("id") == r.p("id")) c.card = null }
        ok(msg("Card deleted"))
    }
    delete("payment-methods/account/{id}") { r ->
        val u = r.user()
        val acc = s.paypalAccounts[u.id]
        if (acc == null || (acc.s("payer_id") != r.p("id") && acc.s("email") != r.p("id"))) failMsg(404, "Account not found")
        s.paypalAccounts.remove(u.id)
        s.cart(u).account = null
        ok(msg("Account deleted"))
    }
}

private fun prefs(b: JsonObject, id: String, u: User) = JsonObject().apply {
    for (k in listOf("change_products", "delivery_without_bags", "disability_physical_mental", "receive_messages_calls"))
        addProperty(k, b.b(k) ?: false)
    addProperty("extra_info", b.s("extra_info") ?: "")
    addProperty("preferences_id", id)
    addProperty("user_id", u.id.toString())
}
