/*
 * Robolectric tests drive MainActivity through its pager, its tabs, the long-press dialog and the
 * settings screen, then check players, system settings and stored preferences. Each test calls
 * start first, which fills the shared fields controller, activity and pager that page, player and
 * resource then use. Before each test, knowEveryClip records into sources every data source the
 * shadow MediaPlayer is asked about, and the long-press test counts these. Tabs are reached
 * through page, which moves the pager and fetches the fragment by the tag FragmentPagerAdapter
 * gives it.
 */
package com.veldeto.glisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clip name prefix per page, in pager order; the raw resource is the prefix plus the button
     * number, so page 3's last button plays "cute8".
     */
    static final String[] CLIPS = {"meow", "kitten", "angry", "cute"};
    /**
     * Buttons per page, named imageButton1 up to this count.
     */
    static final int[] BUTTONS = {18, 18, 18, 8};

    /**
     * Kept in order with duplicates, so Collections.frequency counts each time a clip was
     * prepared.
     */
    final List<DataSource> sources = new ArrayList<>();
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ViewPager pager;

    /**
     * Runs before each test, so the provider is in place before any tab creates a player.
     */
    @Before
    public void knowEveryClip() {
        // Host configuration: without media info Robolectric's MediaPlayer.create returns null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new MediaInfo();
        });
    }

    /** Starts the app as it starts for a new user, with "write" stored as true only if asked. */
    void start(boolean write) {
        // Stored before the activity is built so the tabs read it when their views are made;
        // start(false) writes nothing, leaving any earlier value as it is.
        if (write) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putBoolean("write", true).commit();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.pager);
    }

    Fragment page(int position) {
        // Without smooth scrolling the switch is immediate, so the fragment exists for the lookup
        // below, which gives null if the pager has not made that page.
        pager.setCurrentItem(position, false);
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /**
     * Picks the player field by tab class; any fragment that is not one of the first three is cast
     * to Tab6.
     */
    static MediaPlayer player(Fragment tab) {
        if (tab instanceof Tab1) return ((Tab1) tab).mp;
        if (tab instanceof Tab2) return ((Tab2) tab).mp;
        if (tab instanceof Tab4) return ((Tab4) tab).mediaPlayer;
        return ((Tab6) tab).mp;
    }

    int resource(String type, String name) {
        // getIdentifier returns 0 for an unknown name, so a missing button gives a null view and
        // the click fails with a NullPointerException.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    @Test
    public void startShowsTheFourTabsInOrderWithTheirTitles() {
        start(false);
        Class<?>[] tabs = {Tab1.class, Tab2.class, Tab4.class, Tab6.class};
        String[] titles = {"Meow", "Kitten", "Angry", "Cute"};
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            assertEquals(tabs[i], page(i).getClass());
            // isShown is true only if the view and all its parents are visible and attached to a
            // window.
            assertTrue(page(i).getView().isShown());
        }
    }

    @Test
    public void eachButtonPlaysItsOwnClipAndATapReplacesThePlayerBeforeIt() {
        start(false);
        for (int p = 0; p < 4; p++) {
            Fragment tab = page(p);
            MediaPlayer before = null;
            // For page 1 this taps imageButton1 to imageButton18 and expects kitten1 to kitten18.
            for (int n = 1; n <= BUTTONS[p]; n++) {
                int id = resource("id", "imageButton" + n);
                tab.getView().findViewById(id).performClick();
                MediaPlayer mp = player(tab);
                // The clip name is the failure message, so a wrong mapping names its button.
                assertEquals(CLIPS[p] + n, resource("raw", CLIPS[p] + n), shadowOf(mp).getSourceResId());
                assertEquals(State.STARTED, shadowOf(mp).getState());
                // Null on each page's first tap, so players are only compared within one page.
                if (before != null) {
                    assertNotSame(before, mp);
                    assertEquals(State.END, shadowOf(before).getState());
                }
                before = mp;
            }
        }
    }

    @Test
    public void theLoopPreferenceAtTheTapDecidesWhetherTheClipRepeats() {
        start(false);
        for (int p = 0; p < 4; p++) {
            Fragment tab = page(p);
            // True then false, so the second tap proves the value is read at the tap and not kept
            // from the first.
            for (boolean loop : new boolean[] {true, false}) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("loop", loop).commit();
                tab.getView().findViewById(R.id.imageButton1).performClick();
                assertEquals(loop, player(tab).isLooping());
            }
        }
    }

    @Test
    public void aLongPressSetsTheClipAsRingtoneOrNotificationSound() {
        start(true);
        for (int p = 0; p < 4; p++) {
            Fragment tab = page(p);
            String uri = "android.resource://com.veldeto.glisa/raw/" + CLIPS[p] + BUTTONS[p];
            int id = resource("id", "imageButton" + BUTTONS[p]);
            assertTrue(tab.getView().findViewById(id).performLongClick());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.setas), shadowOf(dialog).getTitle().toString());
            // Only a long press happened on this tab, so no player was made.
            assertNull(player(tab));

            dialog.findViewById(R.id.ringtone).performClick();
            assertEquals(uri, Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
            assertEquals(activity.getString(R.string.ringtone), ShadowToast.getTextOfLatestToast());
            // The preview prepares a player of its own on the same clip.
            assertEquals(1, Collections.frequency(sources, DataSource.toDataSource(uri)));

            dialog.findViewById(R.id.notification).performClick();
            assertEquals(uri, Settings.System.getString(activity.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
            assertEquals(activity.getString(R.string.notification), ShadowToast.getTextOfLatestToast());
            // Each choice adds one preparation of the same clip.
            assertEquals(2, Collections.frequency(sources, DataSource.toDataSource(uri)));

            // Neither choice dismissed the dialog; only the close button does.
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.close).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void withoutWriteALongPressOpensNoDialog() {
        start(false);
        for (int p = 0; p < 4; p++) {
            // False means no long-click listener consumed the press.
            assertFalse(page(p).getView().findViewById(R.id.imageButton1).performLongClick());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingATabStopsItsSound() {
        start(false);
        for (int p = 0; p < 4; p++) {
            Fragment tab = page(p);
            tab.getView().findViewById(R.id.imageButton2).performClick();
            // Moves one page on, or back to page 2 from the last page, since there is no page 4.
            page(p == 3 ? 2 : p + 1);
            assertEquals(State.STOPPED, shadowOf(player(tab)).getState());
        }
    }

    @Test
    public void aTabsPlayerIsReleasedWithItsViewAndATapOnTheNewViewPlays() {
        start(false);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("loop", true).commit();
        List<MediaPlayer> players = new ArrayList<>();
        for (int p = 0; p < 4; p++) {
            Fragment tab = page(p);
            tab.getView().findViewById(R.id.imageButton1).performClick();
            players.add(player(tab));
        }
        // Tab1's view went when the pager moved two pages on; a tap on its new view plays again.
        Fragment tab1 = page(0);
        tab1.getView().findViewById(R.id.imageButton1).performClick();
        players.add(player(tab1));
        // Index 4 is the player from Tab1's new view.
        assertEquals(State.STARTED, shadowOf(players.get(4)).getState());
        // After destroy all five players must be at END, including Tab1's first one, which went
        // with its old view.
        controller.pause().stop().destroy();
        for (MediaPlayer mp : players) {
            assertEquals(State.END, shadowOf(mp).getState());
        }
    }

    /** Opens the settings screen through the real menu item, as a user would. */
    SettingsActivity openSettings() {
        // The menu that MainActivity built, read from the shadow.
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(1, menu.size());
        // Running the item hands its intent to startActivity, which the shadow records instead of
        // launching.
        assertTrue(menu.performIdentifierAction(menu.getItem(0).getItemId(), 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Made visible so the preference list is laid out and its rows can be clicked.
        return Robolectric.buildActivity(SettingsActivity.class, started).setup().visible().get();
    }

    /** Taps the preference at this row of the settings list. */
    static void tapPreference(SettingsActivity settings, int row) {
        // The tests rely on row 0 being "write" and row 1 being "loop".
        shadowOf(settings.getListView()).performItemClick(row);
    }

    @Test
    public void theMenuItemOpensTheSettingsScreen() {
        start(false);
        SettingsActivity settings = openSettings();
        assertEquals(activity.getString(R.string.settings), settings.getTitle().toString());
        // One row for each of the two preferences.
        assertEquals(2, settings.getListView().getCount());
    }

    @Test
    public void checkingWriteMakesTheNextStartOfferTheSetAsDialog() {
        start(false);
        tapPreference(openSettings(), 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("write", false));
        // A second start builds a new activity that reads the "write" value the tap just stored.
        start(false);
        assertTrue(page(0).getView().findViewById(R.id.imageButton1).performLongClick());
        assertEquals(activity.getString(R.string.setas), shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void checkingLoopMakesTheNextClipLoopAndUncheckingItStopsThat() {
        start(false);
        SettingsActivity settings = openSettings();
        for (boolean loop : new boolean[] {true, false}) {
            // Each tap flips the checkbox, so with "loop" unset at first the taps give true then
            // false, matching the loop order.
            tapPreference(settings, 1);
            page(0).getView().findViewById(R.id.imageButton1).performClick();
            assertEquals(loop, player(page(0)).isLooping());
        }
    }
}
