/*
 * One-argument predicate that returns true when the given string is absent from the owner's
 * names(). Both variants run the same test and fetch names() again on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExcludeContainsPredicate extends Lambda<Object> implements Function1<Object, Object> {
    public final int variant;
    public final NameSource owner;

    public ExcludeContainsPredicate(NameSource owner, int i) {
        super(1);
        this.variant = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        switch (variant) {
            case 0:
                String Handler = (String) it;
                // getClass() makes a null argument fail with NullPointerException instead of being
                // looked up.
                Handler.getClass();
                return !this.owner.names().contains(Handler);
            default:
                String GankAdapter = (String) it;
                GankAdapter.getClass();
                return !this.owner.names().contains(GankAdapter);
        }
    }
}
