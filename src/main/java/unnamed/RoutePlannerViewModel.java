package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The route planner's waypoints in order: each has an id and a label, and an address once one is
 * set. Renaming or resetting a waypoint that is gone does nothing.
 */
public final class RoutePlannerViewModel {
    private final Map<String, String> labels = new LinkedHashMap<>();
    private final Map<String, WaypointAddress> addresses = new HashMap<>();
    private int nextId;

    public String addWaypoint(String label) {
        String id = String.valueOf(nextId++);
        labels.put(id, label);
        return id;
    }

    public List<String> getWaypointIds() {
        return new ArrayList<>(labels.keySet());
    }

    public String getLabel(String id) {
        return labels.get(id);
    }

    public WaypointAddress getAddress(String id) {
        return addresses.get(id);
    }

    public void renameWaypoint(String id, String label) {
        if (labels.containsKey(id)) {
            labels.put(id, label);
        }
    }

    // The address found for the old label no longer holds: the waypoint has none until it is set again
    public void resetWaypoint(String id) {
        addresses.remove(id);
    }

    public void updateWaypoint(String id, WaypointAddress address) {
        if (labels.containsKey(id)) {
            addresses.put(id, address);
        }
    }
}
