// Stand-in for Cloud Firestore (com.google.firebase.firestore), not served to these machines and
// unable to reach its service here. Written from the app's calls: FirebaseFirestore.getInstance() /
// Firebase.firestore, collection(..).document(..).collection(..), document().set(obj),
// collection(..).get(), orderBy("ts", Query.Direction.ASCENDING).get() / .addSnapshotListener
// { snapshot, e -> }, QuerySnapshot.toObjects(Class). The database lives in memory for the process.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date
import kotlin.random.Random

/**
 * Documents are kept by path ("chatsPrd/12/messages/<id>") as JSON trees, written from the
 * objects or maps given to set/add (dates as epoch milliseconds) and read back into the classes
 * asked for. Snapshot listeners get the query's result at once and again after each write into
 * their collection, on the main thread.
 */
class FirebaseFirestore private constructor() {
    private val documents = LinkedHashMap<String, JsonObject>()
    private val listeners = ArrayList<Pair<Query, EventListener<QuerySnapshot>>>()
    private val main = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, clean(collectionPath))

    internal fun write(path: String, data: Any) {
        val json = gson.toJsonTree(data)
        require(json.isJsonObject) { "A document's data must be an object or a map" }
        val collection = path.substringBeforeLast('/')
        val toTell = synchronized(this) {
            documents[path] = json.asJsonObject
            listeners.filter { it.first.path == collection }.map { it.second to run(it.first) }
        }
        toTell.forEach { (listener, snapshot) -> main.post { listener.onEvent(snapshot, null) } }
    }

    @Synchronized
    internal fun run(query: Query): QuerySnapshot {
        var found = documents.entries
            .filter { it.key.substringBeforeLast('/') == query.path }
            .map { DocumentSnapshot(it.key.substringAfterLast('/'), it.value) }
        query.order?.let { (field, direction) ->
            found = found.filter { it.json.has(field) }.sortedWith { a, b -> compare(a.json.get(field), b.json.get(field)) }
            if (direction == Query.Direction.DESCENDING) found = found.reversed()
        }
        return QuerySnapshot(found)
    }

    internal fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val entry = query to listener
        val snapshot = synchronized(this) {
            listeners.add(entry)
            run(query)
        }
        main.post { if (synchronized(this) { entry in listeners }) listener.onEvent(snapshot, null) }
        return ListenerRegistration { synchronized(this) { listeners.remove(entry) } }
    }

    /** Empties the database and drops every listener (for tests). */
    @Synchronized
    fun clearAll() {
        documents.clear()
        listeners.clear()
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance

        internal val gson = GsonBuilder().registerTypeHierarchyAdapter(Date::class.java, DateAsMillis).create()

        internal fun clean(path: String) = path.split('/').filter { it.isNotEmpty() }.joinToString("/")

        internal fun newId(): String {
            val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            return (1..20).map { chars[Random.nextInt(chars.length)] }.joinToString("")
        }

        private fun compare(a: JsonElement, b: JsonElement): Int {
            val x = (a as? JsonPrimitive)
            val y = (b as? JsonPrimitive)
            return when {
                x == null && y == null -> 0
                x == null -> -1
                y == null -> 1
                x.isNumber && y.isNumber -> x.asDouble.compareTo(y.asDouble)
                x.isNumber -> -1
                y.isNumber -> 1
                else -> x.asString.compareTo(y.asString)
            }
        }
    }

    private object DateAsMillis : TypeAdapter<Date>() {
        override fun write(out: JsonWriter, value: Date?) {
            if (value == null) out.nullValue() else out.value(value.time)
        }

        override fun read(reader: JsonReader): Date? = when (reader.peek()) {
            JsonToken.NULL -> { reader.nextNull(); null }
            else -> Date(reader.nextDouble().toLong())
        }
    }
}

/** A query over one collection, optionally ordered by one field. */
open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    internal val order: Pair<String, Direction>?
) {
    enum class Direction { ASCENDING, DESCENDING }

    /** Documents lacking the field are left out, as Firestore does. */
    fun orderBy(field: String, direction: Direction): Query = Query(db, path, field to direction)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(db.run(this))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration = db.listen(this, listener)
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path, null) {
    val id: String get() = path.substringAfterLast('/')

    /** A new document with a fresh random id. */
    fun document(): DocumentReference = DocumentReference(db, path + "/" + FirebaseFirestore.newId())

    fun document(documentPath: String): DocumentReference =
        DocumentReference(db, path + "/" + FirebaseFirestore.clean(documentPath))

    fun add(data: Any): Task<DocumentReference> {
        val document = document()
        db.write(document.path, data)
        return Tasks.forResult(document)
    }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(db, path + "/" + FirebaseFirestore.clean(collectionPath))

    /** Replaces the document's data with [data] (an object or a map). */
    fun set(data: Any): Task<Void> {
        db.write(path, data)
        return Tasks.forResult(null)
    }
}

class DocumentSnapshot internal constructor(val id: String, internal val json: JsonObject) {
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any?>
        get() = FirebaseFirestore.gson.fromJson(json, Map::class.java) as Map<String, Any?>

    fun <T> toObject(valueType: Class<T>): T? = FirebaseFirestore.gson.fromJson(json, valueType)
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val size: Int get() = documents.size
    val isEmpty: Boolean get() = documents.isEmpty()

    fun <T : Any> toObjects(clazz: Class<T>): List<T> = documents.mapNotNullTo(ArrayList()) { it.toObject(clazz) }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)
