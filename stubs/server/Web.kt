// Stand-in backend (see Server.kt): the PayPal pages the app's WebView loads (card form at /paypal,
// billing-agreement approval at /paypal/agreement, ending at /pagos/approve), the postal-code host
// (postal_code/suburbs/{cp}), and Google's geocode and directions endpoints answered from the
// seed's postal-code table and a straight-line route.
package com.allafen.alsuper.stubs.server

import com.google.gson.JsonObject
import java.net.URLEncoder

val PIXEL: ByteArray = java.util.Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

fun html(title: String, body: String) = Res(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
    "<body><h1>$title</h1>$body</body></html>", "text/html; charset=utf-8")
fun redirect(to: String) = Res(302, "", "text/html; charset=utf-8", mapOf("Location" to to))
fun esc(v: String) = v.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
fun enc(v: String) = URLEncoder.encode(v, "UTF-8")

fun luhn(n: String) = n.length in 13..19 && n.all { it.isDigit() } && n.reversed().mapIndexed { i, ch ->
    val d = ch - '0'; if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d }.sum() % 10 == 0
/**
 * Any number not starting with 4, 34 or 37 is reported as MASTERCARD, so this stub recognises no
 * other brands.
 */
fun brandOf(n: String) = when { n.startsWith("4") -> "VISA"; n.startsWith("34") || n.startsWith("37") -> "AMEX"; else -> "MASTERCARD" }

/** Google's encoded polyline format. */
fun encodePolyline(points: List<Pair<Double, Double>>): String {
    val sb = StringBuilder(); var pLat = 0L; var pLng = 0L
    fun put(v: Long) { var x = if (v < 0) (v shl 1).inv() else v shl 1
        while (x >= 0x20) { sb.append(((0x20 or (x and 0x1f).toInt()) + 63).toChar()); x = x shr 5 }
        sb.append((x + 63).toInt().toChar()) }
    points.forEach { (lat, lng) -> val a = Math.round(lat * 1e5); val b = Math.round(lng * 1e5); put(a - pLat); put(b - pLng); pLat = a; pLng = b }
    return sb.toString()
}

fun Router.webRoutes(s: State) {
    fun approve() = "${s.baseUrl}/pagos/approve"

    // Card form. Query (as RequestManager.getUrlCardPaypal builds it): token, buy, device, day, version.
    get("paypal") { r ->
        val u = r.userOrNull() ?: s.userForToken(r.q("token")) ?: return@get html("Sesión expirada", "<p>Token inválido</p>")
        html("Agregar tarjeta", """<form method="post" action="/paypal">
            <input type="hidden" name="token" value="${esc(r.q("token"))}"><input type="hidden" name="buy" value="${esc(r.q("buy"))}">
            <input type="hidden" name="day" value="${esc(r.q("day"))}">
            <p>${esc(u.email)}</p>
            <label>Titular <input name="holder_name" value="${esc("${u.name} ${u.lastname}".trim())}"></label>
            <label>Número <input name="card_number" inputmode="numeric"></label>
            <label>Vence <input name="expiration" placeholder="MM/AA"></label>
            <label>CVV <input name="cvv2"></label>
            <button type="submit" id="pay">Guardar</button></form>""")
    }
    // Saves the card; when buying, attaches it to the cart and places the order; ends at /pagos/approve.
    post("paypal") { r ->
        val f = r.form
        val u = s.userForToken(f["token"] ?: "") ?: return@post redirect("${approve()}?error=unauthorized&code=401")
        val number = (f["card_number"] ?: "").replace(" ", "")
        // A card is accepted when the number passes Luhn and the CVV has three or four characters;
        // the expiration field is never checked, unlike a real card processor.
        if (!luhn(number) || (f["cvv2"] ?: "").length !in 3..4) return@post redirect("${approve()}?error=card_declined&code=400")
        val card = JsonObject().apply { addProperty("id", "card-" + s.newId()); addProperty("brand", brandOf(number))
            addProperty("last_digits", number.takeLast(4)); addProperty("holder_name", f["holder_name"] ?: "") }
        s.paymentCards.getOrPut(u.id) { mutableListOf() } += card
        if (f["buy"] != "true") return@post redirect("${approve()}?code=200")
        val c = s.cart(u); c.card = card; c.account = null
        try {
            val o = placeOrder(s, u, false, card.s("brand")!!)
            redirect("${approve()}?code=200&order_id=${o.id}")
        } catch (e: HttpError) { redirect("${approve()}?error=order_failed&code=${e.code}") }
    }
    // PayPal account: the approval_url of POST cart/paypal/billing-agreement/token.
    get("paypal/agreement") { r ->
        val uid = s.agreements[r.q("token")] ?: return@get redirect("${approve()}?error=invalid_token&code=400")
        val u = s.userById(uid)!!
        html("Vincular cuenta PayPal", """<form method="post" action="/paypal/agreement">
            <input type="hidden" name="token" value="${esc(r.q("token"))}">
            <label>Correo PayPal <input name="email" value="${esc(u.email)}"></label>
            <label>Nombre <input name="first_name" value="${esc(u.name)}"></label>
            <label>Apellido <input name="last_name" value="${esc(u.lastname)}"></label>
            <button type="submit" name="accept" value="true" id="accept">Aceptar</button>
            <button type="submit" name="accept" value="false" id="cancel">Cancelar</button></form>""")
    }
    post("paypal/agreement") { r ->
        val f = r.form
        val uid = s.agreements.remove(f["token"] ?: "") ?: return@post redirect("${approve()}?error=invalid_token&code=400")
        if (f["accept"] == "false") return@post redirect("${approve()}?error=canceled&code=400")
        val email = f["email"]?.trim().orEmpty().ifEmpty { s.userById(uid)!!.email }
        s.paypalAccounts[uid] = JsonObject().apply { addProperty("email", email); addProperty("payer_id", "PAYER-$uid")
            addProperty("first_name", f["first_name"] ?: ""); addProperty("last_name", f["last_name"] ?: "") }
        redirect("${approve()}?code=200&token=${enc(f["token"] ?: "")}")
    }
    get("pagos/approve") { r -> html(if (r.q("error").isEmpty()) "Pago aprobado" else "Pago rechazado", "<p>${esc(r.q("error"))}</p>") }
    get("compra-en-proceso") { _ -> html("Compra en proceso", "<p>Procesando…</p>") }
    // Every seed image is the same 1×1 PNG.
    get("img/{name}") { _ -> Res(200, PIXEL, "image/png") }

    // Postal-code host.
    get("postal_code/suburbs/{cp}") { r ->
        val pc = s.seed.postal_codes.firstOrNull { it.cp == r.p("cp") } ?: fail(404, obj("colonias" to listOf<String>()))
        ok(obj("estado" to pc.estado, "municipio" to pc.municipio, "colonias" to pc.colonias))
    }

    // Google: geocode by postal code, and a straight-line route for directions.
    get("maps/api/geocode/json") { r ->
        val cp = Regex("\\d{5}").find(r.q("address"))?.value
        // Only the first five-digit run in the address is used, and it resolves only to postal
        // codes in the seed table; Google's geocoder also resolves free-form addresses.
        val pc = s.seed.postal_codes.firstOrNull { it.cp == cp } ?: return@get ok(obj("results" to listOf<Any>(), "status" to "ZERO_RESULTS"))
        ok(obj("status" to "OK", "results" to listOf(obj("formatted_address" to "${pc.cp} ${pc.municipio}, ${pc.estado}, México",
            "address_components" to listOf(obj("long_name" to pc.cp, "short_name" to pc.cp, "types" to listOf("postal_code")),
                obj("long_name" to pc.municipio, "short_name" to pc.municipio, "types" to listOf("locality")),
                obj("long_name" to pc.estado, "short_name" to pc.estado, "types" to listOf("administrative_area_level_1"))),
            "geometry" to obj("location" to obj("lat" to pc.lat, "lng" to pc.lng))))))
    }
    get("maps/api/directions/json") { r ->
        fun pt(v: String) = v.split(",").mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }?.let { it[0] to it[1] }
        val a = pt(r.q("origin")); val b = pt(r.q("destination"))
        // Origin and destination must be literal "lat,lng" pairs here; Google's directions API
        // also accepts addresses and place IDs.
        if (a == null || b == null) return@get ok(obj("routes" to listOf<Any>(), "status" to "NOT_FOUND"))
        // The route is a straight line cut into four equal steps, each given a quarter of the
        // distance and time; Google follows actual roads.
        val pts = (0..4).map { i -> (a.first + (b.first - a.first) * i / 4) to (a.second + (b.second - a.second) * i / 4) }
        val meters = (km(a.first, a.second, b.first, b.second) * 1000).toInt()
        val secs = meters / 8  // about 30 km/h
        fun loc(p: Pair<Double, Double>) = obj("lat" to p.first, "lng" to p.second)
        val steps = pts.zipWithNext().map { (p, q) -> obj("start_location" to loc(p), "end_location" to loc(q),
            "polyline" to obj("points" to encodePolyline(listOf(p, q))), "distance" to obj("text" to "${meters / 4} m", "value" to meters / 4),
            "duration" to obj("text" to "${secs / 240 + 1} min", "value" to secs / 4), "travel_mode" to "DRIVING") }
        ok(obj("status" to "OK", "routes" to listOf(obj("overview_polyline" to obj("points" to encodePolyline(pts)),
            "legs" to listOf(obj("distance" to obj("text" to "%.1f km".format(meters / 1000.0), "value" to meters),
                "duration" to obj("text" to "${secs / 60 + 1} min", "value" to secs), "start_location" to loc(a), "end_location" to loc(b),
                "steps" to steps))))))
    }
}
