package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The route service's HTTP interface at a full endpoint address; the answer is the JSON text. */
interface RouteApi {
    @GET
    suspend fun route(
        @Url endpoint: String,
        @Query("profile") profile: String,
        @Query("start") start: String,
        @Query("ziel") destination: String,
        @Query("via") via: String?,
        @Query("startname") startName: String,
        @Query("zielname") destinationName: String,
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
        @Query("lang") language: String,
        @Query("output_as") output: String,
    ): Response<String>
}
