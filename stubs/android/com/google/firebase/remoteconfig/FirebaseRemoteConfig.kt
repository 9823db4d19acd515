// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which needs the Firebase
// servers. Written from the app's calls (HomeFragment.updateAppController):
// FirebaseRemoteConfig.getInstance(), setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder()
// .setMinimumFetchIntervalInSeconds(10).build()), setDefaultsAsync(map),
// fetchAndActivate().addOnCompleteListener { }, getString(key).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

/**
 * Answers each key from the values last activated, else from the defaults the app set. The
 * "server side" values are set with [setRemoteValue]; fetchAndActivate takes them.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val active = ConcurrentHashMap<String, String>()
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Takes the values set on the server side; true when that changed the active values. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = HashMap(remote)
        val changed = fetched != HashMap(active)
        active.clear()
        active.putAll(fetched)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    companion object {
        private val remote = ConcurrentHashMap<String, String>()
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        /** Sets (or with null, removes) a value on the "server"; the app sees it after its next fetch. */
        @JvmStatic
        fun setRemoteValue(key: String, value: String?) {
            if (value == null) remote.remove(key) else remote[key] = value
        }
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply { interval = duration }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
