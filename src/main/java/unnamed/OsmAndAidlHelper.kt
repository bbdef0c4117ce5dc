package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Helfer fuer die OsmAnd-AIDL-Navigation:
 * - kennt die unterstuetzten OsmAnd-Paketvarianten,
 * - bindet sich an eine OsmAnd-Instanz und startet GPX-Navigation,
 * - merkt sich die zuletzt importierte GPX-Datei pro Paket, um sie
 *   beim erneuten Start wieder zu entfernen (Aufraeumen),
 * - koordiniert gleichzeitige Bind-Versuche ueber sperren pro Paketname.
 */
object OsmAndAidlHelper {
    private const val TAG = "OsmAndAidlHelper"

    val osmandPackages = listOf(
        "net.osmand.plus",
        "net.osmand",
        "net.osmand.dev",
    )

    // Jeder Bind holt sich vorher mit await() die Sperre seines Paketnamens, arbeitet und
    // gibt sie danach frei. Dadurch wird pro Paket immer nur ein Bind-Vorgang gleichzeitig
    // ausgeführt.
    val pendingBindings = LinkedHashMap<String, ConnectionLock>()

    /**
     * Holt OsmAnd ueber seinen Launch-Intent direkt in den Vordergrund.
     * Ohne Launch-Intent passiert nichts.
     */
    fun bringToFront(context: Context, pkg: String) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; then the call does nothing.
        val intent = context.packageManager.getLaunchIntentForPackage(pkg) ?: return
        // NEW_TASK is needed because the context may not be an Activity; REORDER_TO_FRONT moves an
        // already running task forward.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
        )
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "Konnte $pkg nicht in den Vordergrund holen", e)
        }
    }

    /**
     * Loescht eine per AIDL in OsmAnd importierte GPX-Datei wieder.
     * Der Pfad wird als `import/<dateiname>` gebildet.
     */
    fun removeGpx2(service: OsmAndAidlInterface, pkg: String, fileName: String) {
        val removeRequest = GpxRemoveRequest().apply {
            this.fileName = fileName
            path = "import/$fileName"
        }
        val result = try {
            service.removeGpx(removeRequest)
        } catch (e: Exception) {
            Log.e(TAG, "removeGpx($pkg, $fileName) warf Exception", e)
            // A failed removal is only logged and counts as false; it never aborts the surrounding
            // navigation.
            false
        }
        Log.i(TAG, "removeGpx($pkg, $fileName) lieferte: $result")
    }

    /**
     * Startet eine Navigation in OsmAnd:
     * 1. Auf die Sperre des jeweiligen OsmAnd-Pakets warten.
     * 2. OsmAnd-Dienst binden und Navigation starten.
     * 3. Wenn gewuenscht: vorherige Route entfernen und die aktuelle merken.
     *
     * [trackName] ist der Name, der im Navigationsaufruf an OsmAnd uebergeben
     * und fuer das spaetere Entfernen gespeichert wird.
     */
    suspend fun navigateGpx2(
        context: Context,
        pkg: String,
        gpxPath: String,
        trackName: String,
        rememberTrack: Boolean,
    ): Boolean {
        // Pro Paketname wird eine eigene Sperre benutzt. Dadurch kann net.osmand
        // gebunden werden, waehrend net.osmand.plus gleichzeitig arbeitet.
        val osmandLock = synchronized(pendingBindings) {
            // The map is not thread-safe, so access is synchronized. Locks are never removed, so
            // all calls for one package share the same lock.
            pendingBindings.getOrPut(pkg) { ConnectionLock() }
        }
        // -------------------------------------------------------------------------
        // Diese Zeile ist der eigentliche auf die Sperre warten.
        // -------------------------------------------------------------------------
        osmandLock.await()
        var success = false

        // The outer finally releases the package lock even on timeout, exception or cancellation,
        // so later calls for the same package are not blocked.
        try {
            // 15_000 ms is 15 s. Per the log below, null covers both a timeout and bindService()
            // returning false.
            val bound = withTimeoutOrNull(15_000) { bindOsmAndService(context, pkg) }
            if (bound == null) {
                Log.w(TAG, "bindOsmAndService($pkg) lieferte keinen Binder (Timeout oder bindService()=false)")
            } else {
                val (binder, connection) = bound
                Log.i(TAG, "bindOsmAndService($pkg) erfolgreich, rufe navigateGpx auf")
                try {
                    val service = OsmAndAidlInterface.Stub.asInterface(binder)
                    // OsmAnd wird vor dem Navigationsaufruf in den Vordergrund geholt.
                    val navigateRequest = GpxNavigateRequest().apply {
                        gpxFileName = gpxPath
                        fromStart = true
                        showRoute = true
                        this.trackName = trackName
                        keepScreenOn = true
                    }
                    bringToFront(context, pkg)
                    // Bis zu 20 Versuche im Abstand von 750 ms, solange OsmAnd den Aufruf ablehnt.
                    for (attempt in 1..20) {
                        // Every failed attempt is followed by a delay, including the 20th, so
                        // waiting alone adds up to 20 × 750 ms = 15 s.
                        success = service.navigate(navigateRequest)
                        Log.i(TAG, "navigateGpx($pkg) Versuch $attempt lieferte: $success")
                        if (success) break
                        delay(750)
                    }
                    // The stored name changes only after a successful start, so a failed start
                    // keeps the previous entry for the next cleanup.
                    if (success && rememberTrack) {
                        // Die zuletzt gespeicherte Route wird entfernt; der Pfad wird dabei
                        // immer als import/<name> gebildet.
                        val prefs = context.getSharedPreferences("osmand_aidl_last_track", Context.MODE_PRIVATE)
                        // Null on the first successful run for a package, so nothing is removed
                        // then; a previous track under the name just started is kept as well.
                        val previous = prefs.getString(pkg, null)
                        if (previous != null && previous != trackName) {
                            removeGpx2(service, pkg, previous)
                        }
                        // Gespeichert wird der an OsmAnd uebergebene Name --
                        // also genau der, den removeGpx2 im naechsten Lauf entfernen muss.
                        val importedName = navigateRequest.trackName ?: trackName
                        context.getSharedPreferences("osmand_aidl_last_track", Context.MODE_PRIVATE)
                            .edit().putString(pkg, importedName).apply()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "navigateGpx($pkg) warf Exception", e)
                    // Any other exception, including one from a remote call, yields false; the
                    // unbind in finally still runs.
                    success = false
                } finally {
                    try {
                        context.unbindService(connection)
                    } catch (_: IllegalArgumentException) {
                    }
                }
            }
        } finally {
            // Gibt die Sperre des zugehoerigen OsmAnd-Pakets frei.
            osmandLock.release(null)
        }

        return success
    }
}
