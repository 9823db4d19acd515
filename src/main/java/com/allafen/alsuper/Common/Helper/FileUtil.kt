package com.allafen.alsuper.Common.Helper

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copies the content behind a URI (camera output, gallery pick) into a file of the app's cache, so
 * it can be compressed and uploaded.
 */
object FileUtil {

    /**
     * Throws IOException when the URI cannot be opened.
     */
    @Throws(IOException::class)
    fun from(context: Context, uri: Uri): File {
        val file = File(context.cacheDir, getFileName(context, uri))
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open $uri")
        input.use { source ->
            FileOutputStream(file).use { target -> source.copyTo(target) }
        }
        return file
    }

    /**
     * The provider's display name when it has one, otherwise the last path segment, so the copy
     * keeps the picture's extension.
     */
    private fun getFileName(context: Context, uri: Uri): String {
        var name: String? = null
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) name = cursor.getString(0)
            }
        }
        return (name ?: uri.lastPathSegment)?.substringAfterLast('/') ?: "image_${System.currentTimeMillis()}.jpg"
    }
}
