// Stand-in for the UI toolkit's clipboard: takes a clip, or null to clear it.
package unnamed;

public interface ClipboardSink {
    void setClip(ClipContent clip);
}
