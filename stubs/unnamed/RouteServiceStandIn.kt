// Stand-in for the route service: answers route requests on 127.0.0.1 with a route through the given points.
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class RouteServiceStandIn(private val requestedPort: Int = 0) {
    private var server: HttpServer? = null

    val port: Int
        get() = server!!.address.port

    fun start(): RouteServiceStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0).apply {
            createContext("/") { exchange ->
                try {
                    answer(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.map {
            val (key, value) = it.split("=", limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        fun all(key: String) = query.filter { it.first == key }.map { point(it.second) }
        val points = try {
            all("start") + all("via") + all("ziel")
        } catch (e: IllegalArgumentException) {
            null
        }
        val status: Int
        val body: String
        if (points == null || all("start").size != 1 || all("ziel").size != 1) {
            status = 400
            body = "start and ziel must each be one \"lon,lat\" point"
        } else {
            status = 200
            body = route(points, query.firstOrNull { it.first == "pref_speed" }?.second?.toIntOrNull() ?: 15)
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (status == 200) "application/json" else "text/plain")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // "lon,lat" within the world's bounds, else IllegalArgumentException
    private fun point(text: String): DoubleArray {
        val parts = text.split(",")
        val lon = parts[0].toDouble()
        val lat = parts.getOrNull(1)?.toDouble() ?: Double.NaN
        require(parts.size == 2 && lat in -90.0..90.0 && lon in -180.0..180.0)
        return doubleArrayOf(lon, lat)
    }

    private fun route(points: List<DoubleArray>, speed: Int): String {
        var metres = 0.0
        for (i in 1 until points.size) metres += distance(points[i - 1], points[i])
        val path = points.joinToString(",") { "\"${it[0]},${it[1]}\"" }
        val speeds = (listOf(10, 15, 20, 25) + speed).distinct().sorted().joinToString(",") {
            val seconds = Math.round(metres / (it / 3.6))
            "\"$it\":{\"Time\":$seconds,\"Pref\":\"${if (it == speed) 1 else 0}\"}"
        }
        return "{\"LongLatPath\":[$path],\"Speed\":{$speeds},\"Len\":${Math.round(metres)}," +
            "\"Trafficlights\":0,\"AffectingBlockings\":[]}"
    }

    // Great-circle distance in metres between two lon,lat points
    private fun distance(a: DoubleArray, b: DoubleArray): Double {
        val dLat = Math.toRadians(b[1] - a[1])
        val dLon = Math.toRadians(b[0] - a[0])
        val h = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.sin(dLon / 2).let { it * it }
        return 2 * 6_371_000.0 * Math.asin(Math.sqrt(h))
    }
}
