package unnamed

import io.github.briberex.bikerouteplanner.data.Waypoint
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Builds the route service's clients once for the base address in [baseUrl]. */
object ApiClients {
    lateinit var routeApi: RouteApi
        private set
    lateinit var cgiRouteApi: CgiRouteApi
        private set

    // The route service's base address, a setting: runs point it at 127.0.0.1. A new address
    // builds the clients anew.
    @JvmStatic
    var baseUrl: String = "https://www.bbbike.org/cgi-bin/"
        set(value) {
            field = value
            build()
        }

    init {
        build()
    }

    private fun build() {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(WaypointParams)
            .build()
        routeApi = retrofit.create(RouteApi::class.java)
        cgiRouteApi = retrofit.create(CgiRouteApi::class.java)
    }

    // A waypoint goes into a query as "lon,lat", like the start and destination
    private object WaypointParams : Converter.Factory() {
        override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? =
            if (type == Waypoint::class.java) Converter<Waypoint, String> { "${it.lon},${it.lat}" } else null
    }
}
