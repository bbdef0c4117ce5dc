/*
 * Describes an ElementNode by key, spec, state, change callback and config. create() builds a node
 * from four of these, update() rewrites the same four on an existing node, and equals and hashCode
 * let callers tell whether the description changed. The spec takes part in comparison but is never
 * copied onto the node.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class LayoutNodeElement extends ElementBase {
    public final NodeKey key;
    public final NodeSpec spec;
    public final NodeState state;
    public final Function0<Object> onChange;
    public final NodeConfig config;

    public LayoutNodeElement(NodeKey key, NodeSpec spec, NodeState state, Function0<Object> onChange, NodeConfig config) {
        this.key = key;
        this.spec = spec;
        this.state = state;
        this.onChange = onChange;
        this.config = config;
    }

    @Override
    public final NodeBase create() {
        ElementNode node = new ElementNode();
        node.key = key;
        node.state = state;
        node.onChange = onChange;
        node.config = config;
        node.packedPosition = -9223372034707292160L;
        ConstraintsFactory.create(0, 0, 15);
        new NodeCallback(node, 0);
        new NodeCallback(node, 1);
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        // key and onChange must be the same instances, spec is compared with equals, and state and
        // config are compared through Checks.areEqual.
        return other instanceof LayoutNodeElement m
                && m.key == key
                && m.spec.equals(spec)
                && Checks.areEqual(m.state, state)
                && m.onChange == onChange
                && Checks.areEqual(m.config, config);
    }

    @Override
    public final void update(NodeBase node) {
        ElementNode rendering = (ElementNode) node;
        rendering.key = key;
        rendering.state = state;
        rendering.onChange = onChange;
        rendering.config = config;
    }

    @Override
    public final int hashCode() {
        // 923521 == 31^4
        int result = key.hashCode() * 923521;
        result = (spec.value.hashCode() + result) * 31;
        result = (state.value.hashCode() + result) * 31;
        result = result * 31 + onChange.hashCode();
        result *= 31;
        // Expanded, the hash is key*31^8 + spec.value*31^4 + state.value*31^3 + onChange*31 +
        // config, wrapping silently on int overflow.
        return result + config.hashCode();
    }
}
