package unnamed

import io.github.briberex.bikerouteplanner.data.Waypoint
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The route service's script interface, below ApiClients' base address; via points repeat. */
interface CgiRouteApi {
    @GET("{script}")
    suspend fun route(
        @Path("script") script: String,
        @Query("start") start: String,
        @Query("ziel") destination: String,
        @Query("pref_seen") prefSeen: Int,
        @Query("pref_speed") speed: Int,
        @Query("pref_cat") category: String?,
        @Query("pref_quality") quality: String?,
        @Query("pref_green") greenRoute: String?,
        @Query("pref_ferry") ferry: String?,
        @Query("pref_unlit") unlit: String?,
        @Query("pref_trafficlights") trafficLights: String?,
        @Query("pref_notpaved") notPaved: String?,
        @Query("pref_specialvehicle") specialVehicle: String?,
        @Query("via") via: List<Waypoint>?,
        @Query("output_as") output: String,
    ): Response<String>
}
