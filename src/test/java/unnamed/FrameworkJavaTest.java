/*
 * Checks three small classes. CallbackAction's second argument chooses between drawing a node's
 * layer onto its canvas target and invalidating the wrapped node's layer. ExcludeContainsPredicate
 * answers true only for names missing from its source. LayoutNodeElement's equality and hash
 * follow its fields, and its create and update copy those fields into an ElementNode.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.Test;

public class FrameworkJavaTest {
    @Test
    public void callbackActionDrawsLayerOrInvalidatesWrapped() {
        ChainNode node = new ChainNode();
        CanvasTarget[] drawn = new CanvasTarget[1];
        node.canvasTarget = new CanvasTarget();
        node.layerBlock = target -> drawn[0] = (CanvasTarget) target;
        // Variant 0 hands the node's canvas target to layerBlock. A missing target throws
        // NullPointerException.
        new CallbackAction(node, 0).invoke();
        assertSame(node.canvasTarget, drawn[0]);

        node.canvasTarget = null;
        assertThrows(NullPointerException.class, () -> new CallbackAction(node, 0).invoke());

        // Variant 1 with no wrapped node just returns UnitValue. With one, it sets that node's
        // layerInvalid.
        assertEquals(UnitValue.INSTANCE, new CallbackAction(node, 1).invoke());
        node.wrapped = new ChainNode();
        new CallbackAction(node, 1).invoke();
        assertTrue(node.wrapped.layerInvalid);
    }

    @Test
    public void excludeContainsPredicateKeepsAbsentNames() {
        NameSource source = new NameSource(List.of("a"));
        // Both variants must agree: a listed name gives false, an absent one true, and null
        // throws.
        for (int variant = 0; variant < 2; variant++) {
            ExcludeContainsPredicate predicate = new ExcludeContainsPredicate(source, variant);
            assertEquals(false, predicate.invoke("a"));
            assertEquals(true, predicate.invoke("b"));
            assertThrows(NullPointerException.class, () -> predicate.invoke(null));
        }
    }

    @Test
    public void layoutNodeElementCopiesFieldsAndHashesLikeEquals() {
        NodeKey key = new NodeKey();
        NodeConfig config = new NodeConfig();
        Function0<Object> onChange = () -> null;
        LayoutNodeElement element = new LayoutNodeElement(key, new NodeSpec("s"), new NodeState(1), onChange, config);
        LayoutNodeElement same = new LayoutNodeElement(key, new NodeSpec("s"), new NodeState(1), onChange, config);
        // NodeSpec compares by content, since two separate "s" specs count as equal. A different
        // NodeKey instance breaks equality, and equal elements must also share a hash.
        assertEquals(element, same);
        assertEquals(element.hashCode(), same.hashCode());
        assertNotEquals(element, new LayoutNodeElement(key, new NodeSpec("t"), new NodeState(1), onChange, config));
        assertNotEquals(element, new LayoutNodeElement(new NodeKey(), new NodeSpec("s"), new NodeState(1), onChange, config));

        ElementNode node = (ElementNode) element.create();
        assertSame(key, node.key);
        assertSame(element.state, node.state);
        assertSame(onChange, node.onChange);
        assertSame(config, node.config);
        LayoutNodeElement other = new LayoutNodeElement(new NodeKey(), new NodeSpec("s"), new NodeState(2), () -> null, new NodeConfig());
        // Update overwrites the node's key, state and config with those of the other element.
        other.update(node);
        assertSame(other.key, node.key);
        assertSame(other.state, node.state);
        assertSame(other.config, node.config);
    }
}
