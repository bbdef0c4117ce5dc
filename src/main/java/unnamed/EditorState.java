package unnamed;

/**
 * The editor's state: the text being edited (second) beside the values the editor keeps with it.
 */
public final class EditorState {
    public final Object first;
    public final String text;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean sixth;
    public final boolean seventh;

    public EditorState(Object first, String text, Object third, Object fourth, Object fifth, boolean sixth, boolean seventh) {
        this.first = first;
        this.text = text;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    // Each set bit of mask (bit 0 for first ... bit 6 for seventh) keeps state's value instead of the given one.
    public static EditorState copy(EditorState state, Object first, String text, Object third, Object fourth, Object fifth, boolean sixth, boolean seventh, int mask) {
        return new EditorState((mask & 1) != 0 ? state.first : first, (mask & 2) != 0 ? state.text : text,
                (mask & 4) != 0 ? state.third : third, (mask & 8) != 0 ? state.fourth : fourth,
                (mask & 16) != 0 ? state.fifth : fifth, (mask & 32) != 0 ? state.sixth : sixth,
                (mask & 64) != 0 ? state.seventh : seventh);
    }
}
