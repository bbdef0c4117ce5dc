// Stand-in for the text toolkit's paragraph info within a multi-paragraph layout.
package unnamed;

public final class ParagraphEntry {
    public final Paragraph paragraph;

    public ParagraphEntry(Paragraph paragraph) {
        this.paragraph = paragraph;
    }
}
