/*
 * Removes deprecated app events and deprecated event parameters, using rules parsed from the
 * restrictiveDataSetting of the Facebook app settings. enable() sets the enabled flag and then
 * loads the rules; until then both remove methods return without touching their input. loadConfig
 * fills deprecatedEvents with per-event lists of parameter names, and deprecatedEventNames with
 * events to drop entirely; the remove methods only read these. Each public method first returns
 * early if FensaTix.isShielded reports true, and hands any Throwable to FensaTix.reportCrash
 * instead of rethrowing.
 */
package events.deprecation

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import fensatix.FensaTix
import org.json.JSONObject

object DeprecatedParams {
    private var enabled = false

    private val deprecatedEvents = mutableListOf<DeprecatedEventParams>()

    private val deprecatedEventNames: MutableSet<String> = HashSet()

    @JvmStatic
    fun enable() {
        if (FensaTix.isShielded(DeprecatedParams::class.java)) {
            return
        }
        try {
            // The flag is set before loading, so filtering stays on even when the load returns
            // early or fails, using whatever rules are already held.
            enabled = true
            loadConfig()
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, DeprecatedParams::class.java)
        }
    }

    /**
     * Loads deprecated events and parameters from the app settings
     */
    @Synchronized
    private fun loadConfig() {
        if (FensaTix.isShielded(this)) {
            return
        }
        try {
            // A null settings response or an empty setting string leaves both rule collections as
            // they were.
            val response =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val jsonString = response.restrictiveDataSetting
            if (jsonString == null || jsonString.isEmpty()) {
                return
            }
            val jsonObject = JSONObject(jsonString)
            deprecatedEvents.clear()

            // For example, {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["p"]}}
            // adds e1 to deprecatedEventNames and adds e2 with [p] to deprecatedEvents. A
            // whole-event entry never gets a parameter list. An event object with neither key
            // still gets an entry with an empty list.
            jsonObject.keys().forEach { key ->
                val eventObject = jsonObject.getJSONObject(key)
                if (eventObject == null) {
                    return@forEach
                }

                if (eventObject.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(key)
                    return@forEach
                }

                val deprecatedParamsArray = eventObject.optJSONArray("deprecated_param")
                val eventParams = DeprecatedEventParams(key, mutableListOf())
                if (deprecatedParamsArray != null) {
                    val deprecatedParams = Utility.convertJSONArrayToList(deprecatedParamsArray)
                    eventParams.setDeprecatedParams(deprecatedParams)
                }
                deprecatedEvents.add(eventParams)
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, this)
        }
    }

    /**
     * @param parameters Event parameters
     * @param eventName  Event name
     */
    @JvmStatic
    fun removeDeprecatedParams(
        parameters: MutableMap<String, String>,
        eventName: String
    ) {
        if (FensaTix.isShielded(DeprecatedParams::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Iterates over copies of the key set and the rule list, so parameters.remove never
            // changes the collection being iterated.
            val paramsKeySet = ArrayList(parameters.keys)
            val clonedDeprecatedEvents = ArrayList(deprecatedEvents)
            for (event: DeprecatedEventParams in clonedDeprecatedEvents) {
                if (event.getEventName() != eventName) {
                    continue
                }
                // For example, parameters {a, b} with the rule for eventName listing [b] leave
                // {a}. Every rule whose name matches eventName is applied.
                for (param: String in paramsKeySet) {
                    if (event.getDeprecatedParams().contains(param)) {
                        parameters.remove(param)
                    }
                }
            }
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, DeprecatedParams::class.java)
        }
    }

    /**
     * @param events event list
     */
    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
        if (FensaTix.isShielded(DeprecatedParams::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removes matches in place through the iterator, so the caller's list must be mutable.
            // Events are matched only by exact name.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, DeprecatedParams::class.java)
        }
    }

    /**
     * Pairs one event name with its deprecated parameter names. The setter replaces the whole list
     * rather than adding to it.
     */
    class DeprecatedEventParams(
        private val eventName: String,
        private var deprecateParams: List<String>
    ) {
        fun getEventName() = eventName

        fun getDeprecatedParams() = deprecateParams

        fun setDeprecatedParams(options: List<String>) {
            deprecateParams = options
        }
    }
}
