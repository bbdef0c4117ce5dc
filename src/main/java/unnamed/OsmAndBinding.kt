package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.CompletableDeferred

/** The intent that binds to the AIDL service of the OsmAnd package [pkg]. */
fun osmAndServiceIntent(pkg: String): Intent = Intent("net.osmand.aidl.OsmandAidlServiceV2").setPackage(pkg)

/**
 * Binds to OsmAnd's AIDL service and waits for its binder. Gives the binder with its connection,
 * which the caller unbinds, or null when binding fails; then (and on cancellation) it unbinds itself.
 */
suspend fun bindOsmAndService(context: Context, pkg: String): Pair<IBinder, ServiceConnection>? {
    val connected = CompletableDeferred<IBinder?>()
    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            connected.complete(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {}

        override fun onNullBinding(name: ComponentName?) {
            connected.complete(null)
        }
    }
    var binder: IBinder? = null
    try {
        if (context.bindService(osmAndServiceIntent(pkg), connection, Context.BIND_AUTO_CREATE)) {
            binder = connected.await()
        }
    } finally {
        if (binder == null) {
            try {
                context.unbindService(connection)
            } catch (_: IllegalArgumentException) {
            }
        }
    }
    return binder?.let { it to connection }
}
