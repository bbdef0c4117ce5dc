package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of TrafficDataModel.dropDownArrow: runs it again, forced, with the same arguments. */
public final class DropDownArrowRestart implements Function2<UiComposer, Integer, Unit> {
    private final TrafficDataModel model;
    private final boolean expanded;
    private final UiModifier modifier;
    private final int changed;

    public DropDownArrowRestart(TrafficDataModel model, boolean expanded, UiModifier modifier, int changed, int variant) {
        this.model = model;
        this.expanded = expanded;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(UiComposer composer, Integer flags) {
        model.dropDownArrow(expanded, modifier, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
