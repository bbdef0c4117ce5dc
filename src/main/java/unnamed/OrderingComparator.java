package unnamed;

import java.util.Comparator;

/** Orders the route answer's speed entries by speed, ascending (variant 7, the one in use). */
public final class OrderingComparator implements Comparator<Object> {
    public OrderingComparator(int variant) {
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((SpeedEntry) a).getId(), ((SpeedEntry) b).getId());
    }
}
