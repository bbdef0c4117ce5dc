package io.github.briberex.bikerouteplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ComposeHostView;
import unnamed.ScrimColors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithMapSettingsTransparentStatusBarAndHostView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("BikeRoutePlanner-AndroidApp/1.0 (privater Gebrauch; io.github.briberex.bikerouteplanner)",
                Configuration.getInstance().getUserAgentValue());
        assertEquals(activity.getExternalFilesDir(null), Configuration.getInstance().getOsmdroidBasePath());
        assertEquals(30L * 24 * 60 * 60 * 1000, Configuration.getInstance().getExpirationExtendedDuration());
        Window window = activity.getWindow();
        assertEquals(0, window.getStatusBarColor());
        assertEquals(ScrimColors.light, window.getNavigationBarColor());
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ComposeHostView);
    }

    @Test
    @Config(qualifiers = "night")
    public void navigationBarTakesDarkScrimInNightMode() {
        Window window = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow();
        assertEquals(ScrimColors.dark, window.getNavigationBarColor());
    }
}
