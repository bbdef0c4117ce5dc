// Stand-in for the UI toolkit's view tree lifecycle owner lookup: the tag read up the view tree.
package unnamed;

import android.view.View;

public final class LifecycleOwnerLookup {
    public static Object find(View view) {
        return findTag(view, R.id.view_tree_lifecycle_owner);
    }

    static Object findTag(View view, int key) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(key);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
