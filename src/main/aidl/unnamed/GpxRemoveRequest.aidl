package unnamed;

parcelable GpxRemoveRequest {
    String fileName;
    String path;
}
