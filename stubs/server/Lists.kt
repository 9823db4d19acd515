// Stand-in backend (see Server.kt): shopping lists, the favourites list, the store's public lists
// and list topics/pictures. List items are joined with the catalogue for the branch asked.
package com.allafen.alsuper.stubs.server

/** ListByIdItem: one list entry joined with the catalogue; weight carries the quantity, which the app adds to the cart by. */
fun listItemJson(s: State, p: Product, quantity: Int, format: String, branch: Int?) = obj(
    "brand" to p.brand, "category_id" to p.category_id, "category_name" to (s.category(p.category_id)?.name ?: ""),
    "characteristics" to "", "club_price" to p.club_price, "department" to p.department_id,
    "department_name" to (s.department(p.department_id)?.name ?: ""), "description" to p.description, "ean" to p.ean,
    "format" to format.ifEmpty { p.format }, "id" to p.id, "image_url" to p.image_url, "name" to p.name,
    "nutritional_information" to p.nutritional_information, "_order" to "", "packing" to p.format, "price" to p.price,
    "price_per_pcs" to p.price, "promotion" to "", "quantity" to quantity, "regular_price" to p.regular_price,
    "short_description" to p.name, "sku" to p.id, "status" to "active", "stock" to s.stock(p, branch),
    "subcategory_id" to p.subcategory_id, "subcategory_name" to (s.subcategory(p.subcategory_id)?.name ?: ""),
    "unit" to p.unit, "variant" to "", "weight" to quantity.toString())

/** Items grouped by department name: [{department_name, items:[...]}]. */
fun groupedItems(s: State, items: List<Triple<Int, Int, String>>, branch: Int?) =
    items.mapNotNull { (id, q, f) -> s.product(id)?.let { listItemJson(s, it, q, f, branch) } }
        .groupBy { it["department_name"] as String }.map { (d, l) -> obj("department_name" to d, "items" to l) }

fun userListJson(s: State, l: UserList, branch: Int?) = obj("description" to "", "list_id" to l.id, "name" to l.name,
    "picture" to l.picture, "picture_id" to null, "public" to l.public, "topic" to l.topic, "type" to l.type,
    "user_id" to l.userId.toString(), "total_items" to l.items.size,
    "items" to groupedItems(s, l.items.map { Triple(it.sku.toInt(), it.quantity, it.format) }, branch))

fun publicListJson(s: State, l: PublicList, branch: Int?) = obj("description" to l.description, "list_id" to l.id,
    "name" to l.name, "picture" to l.picture, "public" to true, "topic" to l.topic, "type" to "PUBLIC-LIST",
    "user_id" to "", "total_items" to l.items.size,
    "items" to groupedItems(s, l.items.map { Triple(it[0], it.getOrElse(1) { 1 }, "") }, branch))

fun createdListJson(l: UserList) = obj("createdAt" to l.createdAt, "description" to "", "list_id" to l.id, "name" to l.name,
    "picture_id" to null, "topic" to l.topic, "type" to l.type, "updatedAt" to l.updatedAt, "user_id" to l.userId)

fun Router.listRoutes(s: State) {
    fun ownList(r: Req): UserList {
        val u = r.user()
        return s.lists.firstOrNull { it.id == r.p("id").toIntOrNull() && it.userId == u.id } ?: failMsg(404, "List not found")
    }
    fun topicPicture(topic: String) = s.seed.list_topics.objects().firstOrNull { it.s("topic") == topic }?.s("picture") ?: ""

    get("lists") { r -> val u = r.user(); ok(data(s.lists.filter { it.userId == u.id && !it.favorites }.map { userListJson(s, it, null) })) }
    get("lists/favorites") { r -> ok(data(userListJson(s, s.favorites(r.user()), null))) }
    get("lists/alsuper") { r -> r.user(); ok(data(s.seed.public_lists.map { publicListJson(s, it, null) })) }
    get("lists/topics") { r -> r.user(); ok(data(s.seed.list_topics)) }
    get("lists/pictures") { r ->
        r.user()
        ok(data(obj("pictures" to page(s.seed.list_pictures.objects(), r.q("page"), r.q("limit"), 50))))
    }
    get("lists/{id}") { r ->
        val u = r.user()
        val b = r.q("branch").toIntOrNull()
        val id = r.p("id").toIntOrNull()
        val pub = s.seed.public_lists.firstOrNull { it.id == id }
        if (pub != null) return@get ok(data(publicListJson(s, pub, b) + mapOf("created_by" to "Tienda", "picture_id" to null,
            "list_pictures" to listOf(obj("picture" to pub.picture)))))
        val l = s.lists.firstOrNull { it.id == id && it.userId == u.id } ?: failMsg(404, "List not found")
        ok(data(userListJson(s, l, b) + mapOf("created_by" to "${u.name} ${u.lastname}".trim(),
            "list_pictures" to listOf(obj("picture" to l.picture)))))
    }
    post("lists") { r ->
        val u = r.user()
        val name = r.json.s("name")?.trim() ?: ""
        if (name.isEmpty()) failMsg(400, "name required")
        val topic = r.json.s("topic") ?: ""
        val l = UserList(s.newId(), u.id, name, r.json.s("type") ?: "BUYING-LIST", topic, r.json.b("public") ?: false,
            topicPicture(topic), s.isoNow(), s.isoNow())
        s.lists += l
        created(data(createdListJson(l)))
    }
    patch("lists/{id}") { r ->
        val l = ownList(r)
        r.json.s("name")?.takeIf { it.isNotBlank() }?.let { l.name = it }
        r.json.s("topic")?.takeIf { it.isNotBlank() }?.let { l.topic = it; l.picture = topicPicture(it) }
        r.json.s("type")?.takeIf { it.isNotBlank() }?.let { l.type = it }
        r.json.b("public")?.let { l.public = it }
        l.updatedAt = s.isoNow()
        ok(data(createdListJson(l)))
    }
    delete("lists/{id}") { r -> val l = ownList(r); s.lists.remove(l); ok(msg("List deleted")) }
    // Adds or updates items by sku.
    put("lists/{id}/items") { r ->
        val l = ownList(r)
        val items = r.json.a("items")?.objects() ?: emptyList()
        items.forEach { it ->
            val sku = it.d("sku")?.toLong() ?: failMsg(400, "sku required")
            if (s.product(sku.toInt()) == null) failMsg(404, "Product not found")
            val q = it.i("quantity") ?: 1
            val f = it.s("format") ?: ""
            l.items.firstOrNull { x -> x.sku == sku }?.let { x -> x.quantity = q; x.format = f } ?: l.items.add(ListItem(sku, q, f))
        }
        l.updatedAt = s.isoNow()
        ok(obj("items" to l.items.map { obj("sku" to it.sku, "quantity" to it.quantity, "format" to it.format) }))
    }
    delete("lists/{id}/items/{item}") { r ->
        val l = ownList(r)
        if (!l.items.removeIf { it.sku == r.p("item").toLongOrNull() }) failMsg(404, "Item not in list")
        ok(msg("Item deleted"))
    }
}
