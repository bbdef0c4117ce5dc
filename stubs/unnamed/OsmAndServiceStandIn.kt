// Stands in for the OsmAnd app: its AIDL service that imports a GPX track, navigates along it and removes it again.
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.io.File

class OsmAndServiceStandIn : Service() {
    /** The navigation last started. */
    var navigation: GpxNavigateRequest? = null

    private val binder = object : OsmAndAidlInterface.Stub() {
        override fun navigate(request: GpxNavigateRequest): Boolean {
            val gpx = File(request.gpxFileName ?: return false)
            if (!gpx.isFile) return false
            gpx.copyTo(File(filesDir, "import/${request.trackName ?: gpx.name}"), overwrite = true)
            navigation = request
            return true
        }

        override fun removeGpx(request: GpxRemoveRequest): Boolean =
            request.path?.let { File(filesDir, it).delete() } ?: false
    }

    override fun onBind(intent: Intent): IBinder = binder
}
