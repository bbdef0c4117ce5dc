package unnamed;

import unnamed.GpxNavigateRequest;
import unnamed.GpxRemoveRequest;

interface OsmAndAidlInterface {
    boolean navigate(in GpxNavigateRequest request);
    boolean removeGpx(in GpxRemoveRequest request);
}
