/*
 * Deferred action whose variant picks the work on invoke: variant 0 draws the owner's canvas
 * target with the owner's layer block, and any other variant invalidates the layer of the owner's
 * wrapped node if there is one. Both paths return UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackAction extends Lambda<Object> implements Function0<Object> {
    public final int variant;
    public final ChainNode owner;

    public CallbackAction(ChainNode owner, int variant) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int nonce = this.variant;
        UnitValue request = UnitValue.INSTANCE;
        ChainNode apiClient = this.owner;
        switch (nonce) {
            case 0:
                CanvasTarget dispatcher = apiClient.canvasTarget;
                // getClass() throws NullPointerException when canvasTarget is null, so drawing
                // never starts without a target.
                dispatcher.getClass();
                apiClient.drawLayer(dispatcher, apiClient.layerBlock);
                return request;
            default:
                ChainNode appletNode = apiClient.wrapped;
                if (appletNode != null) {
                    appletNode.invalidateLayer();
                }
                return request;
        }
    }
}
