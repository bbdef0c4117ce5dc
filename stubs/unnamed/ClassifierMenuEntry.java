// Stand-in for the text toolkit's context menu item from a text classification (action index, or -1 for its own).
package unnamed;

import android.view.textclassifier.TextClassification;

public final class ClassifierMenuEntry implements MenuEntry {
    public final TextClassification classification;
    public final int actionIndex;

    public ClassifierMenuEntry(TextClassification classification, int actionIndex) {
        this.classification = classification;
        this.actionIndex = actionIndex;
    }
}
