// Stand-in for the UI toolkit's icon set: the built icons, cached.
package unnamed;

public final class IconCache {
    public static VectorImage arrowDropDown;
}
