/*
 * Wraps Firebase Analytics behind a process-wide singleton: configure stores an instance built
 * from the application context, and every call that reaches Firebase goes through
 * getFirebaseAnalytics, which throws IllegalStateException until configure has run. The register
 * methods each build a fresh Bundle with fixed keys such as content_name, link_text, menu_name and
 * component_name, then pass it to logEvent under the names screen_view, link_click, menu_click or
 * banner_click. Validation holds Firebase length and count limits and compiled name patterns that
 * the truncation and validation helpers check against. Validation errors can optionally be
 * reported as an error_validation event before an IllegalArgumentException is thrown.
 */
package com.bratanex.box.core.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

object AnalyticsHelper {
    private const val TAG = "AnalyticsHelper"

    private const val ERROR_MESSAGE_FAILED_TO_INIT =
        "AnalyticsHelper must be initialized before use by calling AnalyticsHelper.configure(context)"

    /**
     * Null until configure runs, and read only through getFirebaseAnalytics, so logging, enabling
     * collection or resetting data before configure fails.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    var truncateStringValues = true
    /**
     * When true, handleValidationError sends an error_validation event straight to Firebase before
     * it throws.
     */
    var sendValidationErrorEvents = false
    var throwOnValidationErrorsInDebug = false


    /**
     * Synchronized so concurrent calls assign the field one at a time; a later call replaces the
     * stored instance. Taking applicationContext keeps the instance from being tied to a
     * short-lived Activity context.
     */
    @Synchronized
    fun configure(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }


    /**
     * Logs an app event through Firebase Analytics.
     *
     * @param name   The name of the event to log.
     * @param params The parameters of the event. Passing null indicates that the event has no parameters.
     */
    fun logEvent(name: String, params: Bundle?) {
        // Forwards name and params unchanged, with no truncation or validation applied here.
        getFirebaseAnalytics().logEvent(name, params)
    }

    fun registerAnalyticsClassificationEvent(
        tabName: String
    ) {
        val bundle = Bundle()
        // The screen path is built from the tab, e.g. tabName "pilotos" gives
        // "/clasificacion/pilotos".
        bundle.putString("content_name", "/clasificacion/$tabName")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerFanzoneEvent(
        tabName: String
    ) {
        val bundle = Bundle()
        bundle.putString("content_name", "/clasificacion/$tabName")
        logEvent(
            "link_click",
            bundle
        )

    }

    fun registerAnalitycsLapToLapTabEvent(
        gpName: String,
        label: String
    ) {
        val bundle = Bundle()
        // E.g. gpName "monaco" and label "libres" give "/vuelta-a-vuelta/monaco/libres".
        bundle.putString("content_name", "/vuelta-a-vuelta/$gpName/$label")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerAnalitycsCircuitRecordNavigationEvent(gpName: String, tabName: String) {
        val bundle = Bundle()
        bundle.putString("content_name", "/calendario/$gpName/$tabName")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerAnalitycsCircuitInfoNavigationSuspendedEvent(gpName: String) {
        val bundle = Bundle()
        bundle.putString("content_name", "/calendario/$gpName/suspendido")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerAnalitycsSubmenuClickEvent(tabName: String) {
        val bundle = Bundle()
        bundle.putString("link_text", tabName)
        bundle.putString("menu_name", "categoria")
        logEvent(
            "menu_click",
            bundle
        )
    }

    fun registerAnalitycsNavigationEvent(routeEvent: String?) {
        val bundle = Bundle()
        // routeEvent is nullable and a Kotlin string template renders null as "null", so a null
        // route produces "/null".
        bundle.putString("content_name", "/$routeEvent")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerAnalitycsBottomClickEvent(routeEvent: String?) {
        val bundle = Bundle()
        // Unlike the navigation event, a null routeEvent is stored as a null value under link_text
        // rather than as text.
        bundle.putString("link_text", routeEvent)
        bundle.putString("menu_name", "footer")
        logEvent(
            "menu_click",
            bundle
        )
    }

    fun registerAnalitycsLinkClickWithTagEvent(label: String, gpName: String) {
        val bundle = Bundle()
        bundle.putString("link_text", "gp $gpName")
        bundle.putString("component_name", "banner")
        bundle.putBoolean("link_is_cta", true)
        bundle.putString("content_name", "gp $gpName")
        // Kotlin lowercase() uses the root locale, so "Sprint" becomes "sprint" regardless of
        // device language.
        bundle.putString("page_secondary_tags", label.lowercase())
        logEvent(
            "link_click",
            bundle
        )
    }

    fun registerAnalitycsLinkClickEventBanner(label: String, gpName: String) {
        val bundle = Bundle()
        bundle.putString("link_text", label)
        bundle.putString("component_name", "banner")
        bundle.putBoolean("link_is_cta", true)
        bundle.putString("content_name", "gp $gpName")
        bundle.putString("page_secondary_tags", "undefined")
        logEvent(
            "link_click",
            bundle
        )
    }

    fun registerAnalitycsLinkClickEventTarjetas(title: String, category: String) {
        val bundle = Bundle()
        bundle.putString("link_text", title)
        bundle.putString("component_name", "tarjetas")
        bundle.putBoolean("link_is_cta", false)
        bundle.putString("content_name", "undefined")
        bundle.putString("page_secondary_tags", category.lowercase())
        logEvent(
            "link_click",
            bundle
        )
    }

    fun registerAnalitycsLinkClickEventBanners(title: String, category: String) {
        val bundle = Bundle()
        bundle.putString("link_text", title)
        bundle.putString("component_name", "banners")
        bundle.putBoolean("link_is_cta", false)
        bundle.putString("content_name", "undefined")
        bundle.putString("page_secondary_tags", category.lowercase())
        // The lowercased category is sent twice, under page_secondary_tags and section, and the
        // event name is banner_click rather than link_click.
        bundle.putString("section", category.lowercase())
        logEvent(
            "banner_click",
            bundle
        )
    }

    fun registerAnalitycsLinkClickWithoutCTAEvent(
        label: String,
        sessionType: String
    ) {
        val bundle = Bundle()
        bundle.putString("link_text", label)
        bundle.putString("component_name", "undefined")
        bundle.putBoolean("link_is_cta", false)
        bundle.putString("content_name", sessionType)
        bundle.putString("page_secondary_tags", "undefined")
        logEvent(
            "link_click",
            bundle
        )
    }

    fun registerAnalitycsTabNavigationEvent(tabName: String?, gpName: String) {
        val bundle = Bundle()
        // Tab comes before the GP here, e.g. tabName "2024" and gpName "monaco" give
        // "/calendario/2024/monaco"; a null tab renders as "null".
        bundle.putString("content_name", "/calendario/$tabName/$gpName")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerAnalitycsCircuitInfoNavigationEvent(gpName: String) {
        val bundle = Bundle()
        bundle.putString("content_name", "/calendario/$gpName/info")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerAnalitycsLapToLapEvent(gpName: String) {
        val bundle = Bundle()
        bundle.putString("content_name", "/vuelta-a-vuelta/$gpName/carrera")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerAnalitycsResultsEvent(tabName: String?, gpName: String) {
        val bundle = Bundle()
        bundle.putString("content_name", "/calendario/$tabName/$gpName/resultados")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerAnalitycsSuspendedEvent(tabName: String?, gpName: String) {
        val bundle = Bundle()
        bundle.putString("content_name", "/calendario/$tabName/$gpName/suspendido")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    fun registerAnalitycsGrandPrixTimesTabSelectEvent(tabName: String, grandPrixID: String) {
        val bundle = Bundle()
        // E.g. grandPrixID "12" and tabName "carrera" give "/calendario/12/horarios/carrera".
        bundle.putString("content_name", "/calendario/$grandPrixID/horarios/$tabName")
        logEvent(
            AnalyticsHelper.Event.SCREEN_VIEW,
            bundle
        )
    }

    /**
     * Passes the flag to Firebase; like every Firebase call here it needs configure to have run
     * first.
     */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        getFirebaseAnalytics().setAnalyticsCollectionEnabled(enabled)
    }

    fun resetAnalyticsData() {
        getFirebaseAnalytics().resetAnalyticsData()
    }

    /**
     * SCREEN_VIEW is the event name most register methods use; VALIDATION_ERROR is what
     * handleValidationError sends.
     */
    object Event {
        const val APP_OPEN = "app_open"
        const val APP_CLOSE = "app_close"
        const val SCREEN_VIEW = "screen_view"
        const val VALIDATION_ERROR = "error_validation"
    }

    object Param {
        const val SCREEN_VIEW = "screen_name"
        const val ENGAGEMENT_TIME = "engagement_time"
        const val TIMESTAMP = "timestamp"
        const val ERROR_MESSAGE = "error_message"
    }

    /**
     * Edits the given bundle in place and returns the same reference, or null for null input. Only
     * String values longer than PARAMETER_VALUE_MAX_LENGTH change: a 130-character value is cut to
     * its first 100 characters, while other types pass through untouched.
     */
    private fun truncateParams(params: Bundle?): Bundle? {
        params?.let {
            params.keySet().forEach { key ->
                val paramValue = params.get(key)
                if (paramValue is String && paramValue.length > Validation.PARAMETER_VALUE_MAX_LENGTH) {
                    val truncatedParam =
                        paramValue.substring(0, Validation.PARAMETER_VALUE_MAX_LENGTH)
                    params.putString(key, truncatedParam)
                }
            }
        }
        return params
    }

    /**
     * Null and values of at most 100 characters come back as they are; a 150-character value comes
     * back as its first 100 characters.
     */
    fun truncateParam(value: String?): String? {
        var truncatedParam = value
        if (value != null && value.length > Validation.PARAMETER_VALUE_MAX_LENGTH) {
            truncatedParam = value.substring(0, Validation.PARAMETER_VALUE_MAX_LENGTH)
        }
        return truncatedParam
    }


    /**
     * Firebase limits used by the truncation and validation code; the name-length limits are used
     * only to build the patterns below.
     */
    private object Validation {
        const val EVENT_MAX_PARAMETERS = 25
        const val PARAMETER_VALUE_MAX_LENGTH = 100
        const val USER_ID_VALUE_MAX_LENGTH = 256
        const val USER_PROPERTY_VALUE_MAX_LENGTH = 36

        private const val EVENT_NAME_MAX_LENGTH = 40
        private const val PARAMETER_NAME_MAX_LENGTH = 40
        private const val USER_PROPERTY_NAME_MAX_LENGTH = 24

        /**
         * Rejects names starting with ga_, google_ or firebase_, requires a leading letter, then
         * allows up to %d letters, digits or underscores. Filling %d with max length minus one
         * caps the whole name: for events 40 - 1 = 39, so names of 1 to 40 characters match.
         */
        private const val EVENT_NAME_PATTERN = "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}$"
        private const val PARAMETER_NAME_PATTERN = EVENT_NAME_PATTERN
        private const val USER_PROPERTY_NAME_PATTERN = EVENT_NAME_PATTERN


        /**
         * Compiled once when Validation is first used; a compile failure yields null, and the
         * validation code dereferences these with !!.
         */
        val VALID_EVENT_NAME_REGEX = makeEventNameRegex()
        val VALID_PARAMETER_NAME_REGEX = makeParameterNameRegex()
        val VALID_USER_PROPERTY_NAME_REGEX = makeUserPropertyNameRegex()

        private fun makeEventNameRegex(): Pattern? = try {
            val pattern = String.format(EVENT_NAME_PATTERN, EVENT_NAME_MAX_LENGTH - 1)
            Pattern.compile(pattern)
        } catch (ignored: PatternSyntaxException) {
            null
        }

        private fun makeParameterNameRegex(): Pattern? = try {
            val pattern = String.format(PARAMETER_NAME_PATTERN, PARAMETER_NAME_MAX_LENGTH - 1)
            Pattern.compile(pattern)
        } catch (ignored: PatternSyntaxException) {
            null
        }

        private fun makeUserPropertyNameRegex(): Pattern? = try {
            val pattern = String.format(USER_PROPERTY_NAME_PATTERN, USER_PROPERTY_NAME_MAX_LENGTH - 1)
            Pattern.compile(pattern)
        } catch (ignored: PatternSyntaxException) {
            null
        }
    }

    /**
     * Checks run in order: name pattern, parameter count, then each parameter.
     * handleValidationError always throws, so the first failing check stops the rest.
     */
    private fun validateEvent(name: String, params: Bundle?) {
        // Verify event name
        if (!Validation.VALID_EVENT_NAME_REGEX!!.matcher(name).matches()) {
            handleValidationError("Invalid event name '$name'")
        }

        // Verify max number of parameters
        val size = if (params == null) 0 else params.size()
        if (size > Validation.EVENT_MAX_PARAMETERS) {
            handleValidationError("Too many parameters in event '$name': contains $size, max ${Validation.EVENT_MAX_PARAMETERS}")
        }

        // Verify the parameters
        validateParameters(name, params)
    }

    private fun validateParameters(source: String, params: Bundle?) {
        params?.let {
            params.keySet().forEach { key ->

                // Verify parameter name
                if (!Validation.VALID_PARAMETER_NAME_REGEX!!.matcher(key).matches()) {
                    handleValidationError("Invalid parameter name '$key' in '$source'")
                }

                // Verify parameter value
                val paramValue = params.get(key)
                // An items value is treated as a list or array of nested Bundles, each validated
                // recursively with " [items]" appended to the source; non-Bundle entries are
                // skipped. return@forEach moves to the next key, so the string length check never
                // applies to items itself.
                if ("items" == key) {
                    when (paramValue) {
                        is ArrayList<*> -> {
                            paramValue.forEach { o ->
                                if (o is Bundle) {
                                    validateParameters("$source [items]", o)
                                }
                            }
                        }

                        is Array<*> -> {
                            paramValue.forEach { o ->
                                if (o is Bundle) {
                                    validateParameters("$source [items]", o)
                                }
                            }
                        }
                    }
                    return@forEach
                }

                // Only String values are length-checked; numbers, booleans and other types always
                // pass.
                if (paramValue is String && paramValue.length > Validation.PARAMETER_VALUE_MAX_LENGTH) {
                    handleValidationError("Value too long for parameter '$key' in '$source': $paramValue")
                }
            }
        }
    }

    /**
     * Always ends in IllegalArgumentException carrying the full message. The reported copy is
     * shortened to fit the parameter limit: a 120-character message becomes its first 97
     * characters plus "...", exactly 100. It goes directly to Firebase rather than through
     * logEvent.
     */
    private fun handleValidationError(errorMessage: String) {
        if (sendValidationErrorEvents) {
            // Keep the message within the parameter value limit and log it directly on Firebase, not through logEvent
            val message = if (errorMessage.length > Validation.PARAMETER_VALUE_MAX_LENGTH) {
                errorMessage.substring(
                    0,
                    Validation.PARAMETER_VALUE_MAX_LENGTH - 3
                ) + "..."
            } else errorMessage
            // Build event data
            val bundle = Bundle()
            bundle.putString(Param.ERROR_MESSAGE, message)
            // Send event
            getFirebaseAnalytics().logEvent(Event.VALIDATION_ERROR, bundle)
        }
        // Fail fast in case of any error
        throw IllegalArgumentException(errorMessage)
    }

    /**
     * Copying the field into a local lets checkNotNull smart-cast it to non-null; if configure
     * never ran, this throws IllegalStateException with the initialization message.
     */
    private fun getFirebaseAnalytics(): FirebaseAnalytics {
        val analytics = firebaseAnalytics
        checkNotNull(analytics) { ERROR_MESSAGE_FAILED_TO_INIT }
        return analytics
    }

}
