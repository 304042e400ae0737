/*
 * Robolectric tests for the app's launch screen and options menu. The first test finds the
 * launcher activity through the package manager instead of naming MainActivity. It runs that
 * activity through setup and looks for views from its layout. The second test uses MenuRecorder, a
 * subclass whose inflater records the resource id it receives, to check which menu
 * onCreateOptionsMenu inflates.
 */
package com.fenvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ImageView;
import android.widget.PopupMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsTheMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when no activity in the package handles the launcher intent; the next
        // statement then throws and the test fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.fenvalin");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume, so the content view is set before any lookup.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // findViewById returns null for an absent view, and instanceof is then false.
        assertTrue(activity.findViewById(R.id.immagine1) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.immagine100) instanceof ImageView);
        assertNotNull(activity.findViewById(R.id.salva));
    }

    @Test
    public void optionsMenuIsInflatedFromMenuMain() {
        MenuRecorder activity = Robolectric.buildActivity(MenuRecorder.class).setup().get();
        // The PopupMenu only supplies a real Menu object to pass in; it is never shown.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.salva)).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        // If inflate never went through the overridden inflater, this field would still hold 0.
        assertEquals(R.menu.main, activity.inflated);
    }

    /** MainActivity as it is, noting which menu resource its inflater is given. */
    public static class MenuRecorder extends MainActivity {
        int inflated;

        @Override
        public MenuInflater getMenuInflater() {
            // MainActivity obtains its inflater through getMenuInflater, so this override sees its
            // inflate call.
            return new MenuInflater(this) {
                @Override
                public void inflate(int menuRes, Menu menu) {
                    inflated = menuRes;
                    // Delegating still fills the menu, so the recorder changes nothing but the
                    // recording.
                    super.inflate(menuRes, menu);
                }
            };
        }
    }
}
