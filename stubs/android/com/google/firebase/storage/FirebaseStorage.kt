// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage), not served to these
// machines and unable to reach its service here. Written from the app's calls (chat photos):
// Firebase.storage.reference.child(path).putFile(uri).continueWithTask { fileRef.downloadUrl }.
// Uploaded bytes are kept in memory for the process.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class FirebaseStorage private constructor() {
    internal val objects = ConcurrentHashMap<String, ByteArray>()

    /** The root of the bucket. */
    val reference: StorageReference get() = StorageReference(this, "")

    companion object {
        /** Named in the download URLs this stand-in gives. */
        const val BUCKET = "stand-in.appspot.com"
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(storage, (path + "/" + pathString).split('/').filter { it.isNotEmpty() }.joinToString("/"))

    /** Stores the bytes of a file: URI under this path, replacing what was there. */
    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> {
        val file = uri.path?.takeIf { uri.scheme == null || uri.scheme == "file" }?.let { File(it) }
            ?: return Tasks.forException(StorageException("Only file: URIs can be uploaded here: $uri"))
        if (!file.isFile) return Tasks.forException(StorageException("File not found: $file"))
        val bytes = file.readBytes()
        storage.objects[path] = bytes
        return Tasks.forResult(UploadTask.TaskSnapshot(this, bytes.size.toLong()))
    }

    /** Where the stored object can be downloaded; fails when nothing is stored here. */
    val downloadUrl: Task<Uri>
        get() = if (storage.objects.containsKey(path)) {
            Tasks.forResult(
                Uri.parse("https://firebasestorage.googleapis.com/v0/b/${FirebaseStorage.BUCKET}/o/" + Uri.encode(path) + "?alt=media")
            )
        } else {
            Tasks.forException(StorageException("Object does not exist at location: $path"))
        }

    /** The stored bytes (for tests and the host). */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> {
        val bytes = storage.objects[path]
            ?: return Tasks.forException(StorageException("Object does not exist at location: $path"))
        return if (bytes.size > maxDownloadSizeBytes) Tasks.forException(StorageException("Object is larger than $maxDownloadSizeBytes bytes"))
        else Tasks.forResult(bytes.copyOf())
    }
}

/** Holds the result type of [StorageReference.putFile]. */
class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference, val totalByteCount: Long)
}

class StorageException(message: String) : Exception(message)
