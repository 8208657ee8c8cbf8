/*
 * Tests the privacy gate that the launcher intent opens. On first launch it shows a dialog sized
 * for the screen. Agreeing stores PlayerAgreeState=1 in the PlayerPrefs preferences and starts
 * UnityPlayerActivity. Refusing finishes without storing anything. Robolectric resets preferences
 * and started intents between tests, so each test begins as a first install.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * At xxhdpi one dp is three pixels, so the screen is 1080x1920 px. The pixel sizes asserted below
 * hold only for these qualifiers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyPrivacyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MyPrivacyActivity launch() {
        // Launching through the package's launcher intent tests the same entry the home screen
        // uses.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MyPrivacyActivity.class, intent).setup().get();
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns, so consecutive calls see consecutive starts,
        // and null means nothing more was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGateSizedToTheScreen() {
        MyPrivacyActivity gate = launch();

        assertEquals(1000, gate.findViewById(R.id.tipbgImage).getLayoutParams().width);
        WebView text = gate.findViewById(R.id.contentTextView);
        assertEquals(920, text.getLayoutParams().width);
        assertEquals(Color.BLACK, shadowOf(text).getBackgroundColor());
        // Checks that the HTML loaded into the WebView includes the privacy-policy title.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("《隐私政策》"));
        for (int id : new int[] {R.id.refuseButton, R.id.agreeButton}) {
            View button = gate.findViewById(id);
            assertEquals(270, button.getLayoutParams().width);
            assertEquals(90, button.getLayoutParams().height);
        }
        // While the gate waits for an answer, the player must not be started.
        assertNull(nextStarted());
    }

    @Test
    public void agreeIsStoredAndLaterLaunchesSkipTheGate() {
        launch().findViewById(R.id.agreeButton).performClick();

        // The default 0 makes a missing key fail this check as well.
        assertEquals(1, app.getSharedPreferences("PlayerPrefs", 0).getInt("PlayerAgreeState", 0));
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The stored answer outlives the activity, so a second launch never inflates the gate
        // layout and goes straight to the player.
        assertNull(launch().findViewById(R.id.tipbgImage));
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refuseClosesStoresNothingAndTheGateShowsAgain() {
        MyPrivacyActivity gate = launch();
        gate.findViewById(R.id.refuseButton).performClick();

        assertTrue(gate.isFinishing());
        // contains is used rather than getInt, so storing any value on refuse would fail.
        assertFalse(app.getSharedPreferences("PlayerPrefs", 0).contains("PlayerAgreeState"));
        assertNull(nextStarted());
        // With nothing stored, the next launch shows the gate again.
        assertNotNull(launch().findViewById(R.id.tipbgImage));
    }
}
