// The host side of the app under Robolectric, for the start command and the tests: installs the
// AndroidKeyStore stand-in, starts the stand-in server in-process on a free port and points the app
// at it (the system property "alsuper.server"), launches the manifest's launcher activity as Android
// does and follows the activities that the app starts.
package com.allafen.alsuper.host

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allafen.alsuper.stubs.server.StandInServer
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object Host {
    val server: StandInServer by lazy {
        StandInServer().also { System.setProperty("alsuper.server", "http://127.0.0.1:${it.start(0)}") }
    }

    /** Prepares the host for one app run: the keystore stand-in and the server. */
    fun start(): StandInServer {
        AndroidKeyStoreStandIn.install()
        retrofitOnMainLooper()
        return server
    }

    /**
     * On a device Retrofit hands call results to the main looper; on the JVM it runs them on OkHttp's
     * threads, where the app's dialogs, handlers and animations fail. Retrofit picks its Android
     * platform by the VM name when its Platform class loads, so the name is Android's only for that.
     */
    private fun retrofitOnMainLooper() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform", true, Host::class.java.classLoader) } finally { System.setProperty("java.vm.name", vm) }
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER, with [intent] data or extras. */
    fun launch(configure: Intent.() -> Unit = {}): Activity {
        start()
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        // FileProvider keeps its roots (one run's directories) in a static map that a new start must not inherit.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The manifest's content providers (Picasso's gives it its context), which Android creates at
        // the app's start and Robolectric doesn't.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        return open(Intent(main).setClassName(app, info.name).apply(configure))
    }

    /** Builds and shows the activity an intent names, as the system would on startActivity. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller: ActivityController<out Activity> = Robolectric.buildActivity(type, intent).also { opened += it }.setup()
        idle()
        return controller.get()
    }

    /** Intents the app started that name no activity of its own (a browser, dialer or store link), in order. */
    val outside = mutableListOf<Intent>()

    /**
     * The next activity of the app that the app started (since the last call), opened; null when there
     * is none. An intent that no activity of the app takes is handed on to [outside], as Android hands
     * it to another app.
     */
    fun next(): Activity? {
        idle()
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return null
            val own = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }
            if (own != null) return open(Intent(intent).setClassName(app, own.name))
            outside += intent
        }
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Ends one app run as leaving the app would: the activities opened are paused, stopped and
     * destroyed (newest first), then the server's replies still on their way are let arrive. What
     * they post to the main looper is dropped with the looper's queue when Robolectric ends the test,
     * so nothing of this run reaches the next one.
     */
    fun finishRun() {
        opened.reversed().forEach { c ->
            val state = (c.get() as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState
            if (state == androidx.lifecycle.Lifecycle.State.RESUMED) c.pause()
            if (state?.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) == true) c.stop()
            if (state != androidx.lifecycle.Lifecycle.State.DESTROYED) c.destroy()
        }
        opened.clear(); outside.clear()
        server.awaitQuiet()
    }

    /** Runs what is due on the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's background work (HTTP calls) come back until [done] holds or the time is up. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        idle()
        return done()
    }

    /** The visible texts of a view tree, in order. */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { listOf(it) } ?: emptyList()
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList()
        return own + children
    }

    /** Which screen shows and its visible texts. */
    fun describe(activity: Activity): String =
        "Screen: ${activity.javaClass.simpleName}\n" + texts(activity.window.decorView).joinToString("\n") { "  $it" }
}

/**
 * Base of the app's Robolectric runs: the host is prepared before Robolectric creates the app's
 * Application, whose onCreate opens the encrypted preferences.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @BeforeClass @JvmStatic
        fun prepareHost() { Host.start() }
    }

    @After
    fun leaveHost() = Host.finishRun()
}
