// Stand-in for the UI toolkit's view tree view model store owner lookup: the tag read up the view tree.
package unnamed;

import android.view.View;

public final class ViewModelOwnerLookup {
    /**
     * Returns Object here; the library's lookup returns a ViewModelStoreOwner.
     */
    public static Object find(View view) {
        return LifecycleOwnerLookup.findTag(view, R.id.view_tree_view_model_store_owner);
    }
}
