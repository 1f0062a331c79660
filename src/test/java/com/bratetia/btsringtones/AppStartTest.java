/*
 * Starts the home screen through the full activity lifecycle. It checks that the application
 * registered itself as AppController.instance and that the share, rate, privacy and songs buttons
 * are present.
 */
package com.bratetia.btsringtones;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsOnHomeScreen() {
        OneActivity activity = Robolectric.buildActivity(OneActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), AppController.instance);
        for (int id : new int[]{R.id.txtGoSongs, R.id.txtGoShare, R.id.txtGoRate, R.id.txtPP}) {
            assertNotNull(activity.findViewById(id));
        }
    }
}
