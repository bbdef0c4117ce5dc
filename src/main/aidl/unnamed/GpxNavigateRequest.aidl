package unnamed;

parcelable GpxNavigateRequest {
    String gpxFileName;
    boolean fromStart;
    boolean showRoute;
    String trackName;
    boolean keepScreenOn;
}
