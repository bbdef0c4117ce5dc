// Stand-in for the UI toolkit's view tree saved state owner lookup: the tag read up the view tree.
package unnamed;

import android.view.View;

public final class SavedStateOwnerLookup {
    public static Object find(View view) {
        return LifecycleOwnerLookup.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
