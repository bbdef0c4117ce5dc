package unnamed;

/** Reads the route service's answer: the parser MixedStateHolder names, handing on to TrafficDataModel. */
public final class RouteJsonParser {
    public static final RouteJsonParser INSTANCE = new RouteJsonParser();

    public TrafficData parse(String content) {
        return TrafficDataModel.getTrafficData(content);
    }
}
