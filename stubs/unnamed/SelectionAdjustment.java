// Stand-in for the text toolkit's selection adjustment.
package unnamed;

public interface SelectionAdjustment {
}
