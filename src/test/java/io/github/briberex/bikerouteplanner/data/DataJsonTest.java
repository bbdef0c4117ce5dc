package io.github.briberex.bikerouteplanner.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DataJsonTest {
    private static String save(KSerializer serializer, Object value) {
        return Json.Default.encodeToString(serializer, value);
    }

    private static Object load(KSerializer serializer, String text) {
        return Json.Default.decodeFromString(serializer, text);
    }

    private static Object roundTrip(KSerializer serializer, Object value) {
        return load(serializer, save(serializer, value));
    }

    @Test
    public void cityOptionRoundTrip() {
        CityOption city = new CityOption("berlin", "Berlin");
        assertEquals(city, roundTrip(CityOption.Companion.serializer(), city));
    }

    @Test
    public void favoriteAddressRoundTrip() {
        FavoriteAddress home = new FavoriteAddress(52.52, 13.405, "Home");
        assertEquals(home, roundTrip(FavoriteAddress.Companion.serializer(), home));
    }

    @Test
    public void nominatimResultRoundTripUsesWireName() {
        KSerializer serializer = NominatimResult.Companion.serializer();
        NominatimResult result = (NominatimResult) load(serializer, "{\"lat\":\"52.5\",\"lon\":\"13.4\",\"display_name\":\"Berlin, Deutschland\"}");
        assertEquals("Berlin, Deutschland", result.displayName);
        assertTrue(save(serializer, result).contains("\"display_name\":\"Berlin, Deutschland\""));
        assertEquals(result, roundTrip(serializer, result));
    }

    @Test
    public void waypointRoundTrip() {
        Waypoint waypoint = new Waypoint(48.137, 11.575, "Start");
        assertEquals(waypoint, roundTrip(Waypoint.Companion.serializer(), waypoint));
    }

    @Test
    public void routePreferencesLeaveDefaultsOut() {
        KSerializer serializer = RoutePreferences.Companion.serializer();
        assertEquals("{}", save(serializer, new RoutePreferences()));
        RoutePreferences changed = new RoutePreferences(20, "", "paved", "", false, true, false, false, "");
        String text = save(serializer, changed);
        assertEquals("{\"speedKmh\":20,\"quality\":\"paved\",\"allowFerry\":false,\"avoidUnlit\":true}", text);
        assertEquals(changed, load(serializer, text));
    }

    @Test
    public void routeProfileRoundTripLeavesDefaultPreferencesOut() {
        KSerializer serializer = RouteProfile.Companion.serializer();
        RouteProfile plain = new RouteProfile("p1", "Commute", new RoutePreferences());
        assertFalse(save(serializer, plain).contains("preferences"));
        assertEquals(plain, roundTrip(serializer, plain));
        RouteProfile tuned = new RouteProfile("p2", "Tour", new RoutePreferences(25, "", "", "", true, false, true, false, ""));
        assertEquals(tuned, roundTrip(serializer, tuned));
    }

    @Test
    public void missingRequiredFieldFails() {
        assertThrows(MissingFieldException.class, () -> load(Waypoint.Companion.serializer(), "{\"label\":\"A\",\"lat\":1.0}"));
        assertThrows(MissingFieldException.class, () -> load(RouteProfile.Companion.serializer(), "{\"id\":\"x\"}"));
        assertThrows(MissingFieldException.class, () -> load(NominatimResult.Companion.serializer(), "{\"lat\":\"1\",\"lon\":\"2\"}"));
    }

    @Test
    public void missingIdGetsFreshOne() {
        KSerializer favorites = FavoriteAddress.Companion.serializer();
        String favorite = "{\"label\":\"Work\",\"lat\":1.0,\"lon\":2.0}";
        FavoriteAddress first = (FavoriteAddress) load(favorites, favorite);
        assertEquals("Work", first.label);
        assertNotEquals(first.id, ((FavoriteAddress) load(favorites, favorite)).id);

        KSerializer profiles = RouteProfile.Companion.serializer();
        RouteProfile profile = (RouteProfile) load(profiles, "{\"name\":\"Fast\"}");
        assertEquals(new RoutePreferences(), profile.preferences);
        assertNotEquals(profile.id, ((RouteProfile) load(profiles, "{\"name\":\"Fast\"}")).id);
    }
}
