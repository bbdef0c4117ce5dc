// Stand-in for the UI toolkit's numbered mode value.
package unnamed;

public final class ModeOption {
    public final int value;

    public ModeOption(int value) {
        this.value = value;
    }
}
