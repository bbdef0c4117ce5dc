// Stand-in for the UI toolkit's small state parts: owned settings, observed values, listener lists, locales.
package unnamed

import java.util.Locale

typealias SettingsValue = Any

typealias AnchorValue = Any

typealias LimitValue = Any

class OwnedState {
    var settings: SettingsValue = Unit
    var anchor: AnchorValue = Unit
    var limit: LimitValue = Unit
    var duration = 0L
}

class StateOwner {
    @JvmField
    val state = OwnedState()
}

typealias ValueSource = ReadableState

// A state that remembers the value it was made with
class ObservedState(@JvmField val initialValue: Any?) : MutableValueState(initialValue)

interface ActionSource

class ValueBox(value: Int)

class FlagBox(value: Int)

class CallbackHolder(holder: MixedStateHolder, kind: Int, source: ActionSource)

class SyncLock(kind: Int)

interface SharedContract

interface RegisteredListener

class ListenerRegistry {
    private val lists = HashMap<String, Any?>()

    fun lookup(key: String): Any? = lists[key]

    fun store(key: String, value: Any?) {
        lists[key] = value
    }
}

data class AppLocale(val locale: Locale)

data class AppLocaleList(val locales: List<AppLocale>)

class EmptyItems {
    companion object {
        @JvmField
        val INSTANCE: List<Nothing> = emptyList()
    }
}

object TextChecks {
    fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()

    fun trimmed(text: String): CharSequence = text.trim()
}
