// Stand-in for the UI toolkit's fling stop test: a function of the offset answering a Boolean.
package unnamed;

public interface StopCondition extends UnaryFunction {
}
