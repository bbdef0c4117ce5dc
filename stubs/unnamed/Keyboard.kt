// Stand-in for the UI toolkit's keyboard and focus control on Android views.
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

interface SoftKeyboard

class SoftKeyboardImpl(private val view: View) : SoftKeyboard {
    fun hide() {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

interface FocusController

// Moves focus from the focused view below root: direction 1 to the next view, 2 to the previous
class FocusControllerImpl(private val root: View) : FocusController {
    fun moveFocus(direction: Int, force: Boolean): Boolean {
        val next = root.findFocus()?.focusSearch(if (direction == 1) View.FOCUS_FORWARD else View.FOCUS_BACKWARD)
        return next != null && next.requestFocus()
    }
}

class KeyboardActionSet

object LazyFactory {
    fun create(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> = lazy(mode, initializer)
}

// Gets the input method service of the holder's view when first asked
class DeferredFactory(kind: Int, private val holder: MixedStateHolder) : () -> Any? {
    override fun invoke(): Any? = (holder.second as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}
