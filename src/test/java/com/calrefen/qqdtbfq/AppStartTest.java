/*
 * Drives the app from its launcher intent under Robolectric and checks which screen the user
 * reaches and how it behaves. coldStart builds the launcher activity and idles the main looper for
 * three seconds. It then builds whatever activity that screen started, destroying predecessors
 * that are finishing, and stops once a screen starts nothing. Every test but the risk-config one
 * begins from the controller it returns. Before starting, answer writes the test's settings to a
 * temp properties file and points the server.answers system property at it. restoreAnswers then
 * puts back the value read when the test instance was created.
 */
package com.calrefen.qqdtbfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.calrefen.qqdtbfq.ui.activity.HotSplashActivity;
import com.calrefen.qqdtbfq.ui.activity.MainActivity;
import com.calrefen.qqdtbfq.ui.activity.NewSplashActivity;
import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity;
import com.calrefen.qqdtbfq.ui.fragment.HomeTabsTest;
import com.calrefen.qqdtbfq.ui.fragment.SingerListFragment;
import com.calrefen.qqdtbfq.ui.fragment.UntilKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hnyyac.ad.mds.ben.AppRiskConfigBean;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import player.MusicManager;
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils;

/**
 * The README start: launches the manifest's launcher activity with its Application, runs the main
 * looper through the splash flow, follows each started activity, prints the screen reached with
 * its texts and saves it as a PNG (-Dstart.png, default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStartTest {
    /**
     * Read once per test instance, before the test body calls answer, so restoreAnswers can undo
     * it; null means the property was not set.
     */
    private final String answers = System.getProperty("server.answers");

    @After
    public void restoreAnswers() {
        // Clearing rather than setting when it was absent keeps the temp path written by answer
        // from reaching later tests in the same JVM.
        if (answers == null) {
            System.clearProperty("server.answers");
        } else {
            System.setProperty("server.answers", answers);
        }
    }

    @Test
    public void start() throws IOException {
        Activity shown = coldStart().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(shown.getWindow().getDecorView(), texts);
        System.out.println("On screen: " + shown.getClass().getName() + "\nTexts:" + texts);
        View root = shown.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup having measured
        // and laid out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        // A relative default resolves against the working directory, and FileOutputStream throws
        // if the target folder is missing.
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
        // The check comes after the screenshot is saved, so a wrong screen is still printed and
        // saved before the test fails.
        assertEquals("MainActivity", shown.getClass().getSimpleName());
    }

    @Test
    public void attributedUserGetsEveryTab() throws IOException {
        // With isWait=0, the test expects app_process 1 and all four tabs.
        answer("isWait=0\n");
        Activity main = coldStart().get();
        assertEquals("1", BaseModuleSpUtils.getInstance().getString("app_process"));
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // Menu items and expected pager pages pair by index: home goes to page 1, playlist to 2,
        // profile to 3 and simple home to 0.
        int[] items = {R.id.navigation_home, R.id.navigation_playlist, R.id.navigation_profile,
                R.id.navigation_simple_home};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            bar.setSelectedItemId(items[i]);
            // Idling runs any work the selection queued on the main looper before the page is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // This checks the reverse link: moving the pager to page 2 without animation must select
        // the playlist item, matching the pairing above.
        pager.setCurrentItem(2, false);
        assertEquals(R.id.navigation_playlist, bar.getSelectedItemId());
    }

    @Test
    public void theSdkStartsWithTheServersRiskConfigOrElseTheLocalOne() throws IOException {
        // The first answer is a server risk config with its own app id and first ad slot; the
        // second is a failed fetch. The expected strings pair with them by index.
        String[] answers = {"riskConfig=ok\nriskConfig.appId=app_7\nriskConfig.adSlots=1:splash_7\n",
                "riskConfig=fail\n"};
        String[] expected = {"app_7 splash_7", "YOUR_APP_ID splash_1"};
        for (int i = 0; i < answers.length; i++) {
            // isWait=0 is appended to each answer so only the risk-config part differs between the
            // rounds.
            answer(answers[i] + "isWait=0\n");
            // The splash is built directly rather than through coldStart, so its config can be
            // read before it hands over to another screen.
            NewSplashActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            AppRiskConfigBean config = splash.getRiskConfig();
            // Only the first ad slot's id is compared; an empty adSlots list would make get(0)
            // throw.
            assertEquals(expected[i], config.appId + " " + config.adSlots.get(0).id);
        }
    }

    @Test
    public void waitingUserWithoutAttributionGetsSimpleMode() throws IOException {
        // A waiting user whose user-info fetch fails is expected to end with app_process 2.
        answer("isWait=1\nuserInfo=fail\n");
        Activity main = coldStart().get();
        assertEquals("2", BaseModuleSpUtils.getInstance().getString("app_process"));
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        // In this mode the home item is hidden, and selecting profile lands on page 1 instead of
        // page 3.
        assertFalse(bar.getMenu().findItem(R.id.navigation_home).isVisible());
        bar.setSelectedItemId(R.id.navigation_profile);
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void nowPlayingBarFollowsPlayState() throws IOException {
        Activity main = coldStart().get();
        android.widget.ImageView stop = main.findViewById(R.id.iv_stop_play_song);
        // The stages and icons pair by index: PAUSE shows the start icon and PLAYING shows the
        // stop icon.
        int[] icons = {R.drawable.icon_play_start, R.drawable.icon_play_stop};
        String[] stages = {"PAUSE", "PLAYING"};
        for (int i = 0; i < stages.length; i++) {
            // Each round posts a sticky code-101 status and checks the icon at once without
            // idling, so the icon must change while postSticky is running.
            event.PlayStatusEvent status = new event.PlayStatusEvent();
            status.setCode(101);
            status.setData(stages[i]);
            bus.EventBus.getDefault().postSticky(status);
            assertEquals(icons[i], shadowOf(stop.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void mainActivityHearsThePlayersStagesAndProgress() {
        registry.ActivityRegistry.getInstance().getActivities().clear(); // MainActivities of earlier tests
        Activity main = coldStart().get();
        com.lzx.starrysky.SongInfo song = new com.lzx.starrysky.SongInfo();
        song.setSongId("7");
        song.setSongUrl("https://example.org/7.mp3");
        // ShadowMediaPlayer can only prepare a data source after media info is registered for it;
        // here the song is 200 s long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getSongUrl()), new ShadowMediaPlayer.MediaInfo(200_000, 0));
        player.MusicManager.getInstance().setPlayQueue(new ArrayList<>(Collections.singletonList(song)), 0);
        // Two seconds of looper time let the queued song start playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The song id string "7" is expected back as the numeric playing id 7.
        assertEquals(7L, player.PlayerController.INSTANCE.getPlayingId());
        assertTrue(app.task.ProgressTracker.INSTANCE.getListeners().containsValue(main));
        com.lzx.starrysky.StarrySky.with().stopMusic();
        // Stopping must reset the playing id to -1 without any idling.
        assertEquals(-1L, player.PlayerController.INSTANCE.getPlayingId());
    }

    @Test
    public void thePlaylistTabsReloadLeavesAPlayingCatalogSongItsListAndPlace() throws IOException {
        answer("isWait=0\n");
        Activity main = coldStart().get();
        // The permission is granted and the fake MediaStore provider registered before the
        // playlist tab loads, so its import finds PhoneAudio's two rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Robolectric.setupContentProvider(HomeTabsTest.PhoneAudio.class, MediaStore.AUTHORITY);
        ArrayList<SongInfo> catalog = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            SongInfo song = new SongInfo();
            song.setSongUrl("https://example.org/c" + i + ".mp3");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getSongUrl()), new ShadowMediaPlayer.MediaInfo(200_000, 0));
            catalog.add(song);
        }
        // Playback starts at index 1 of three songs, and six seconds of looper time move the
        // position past 6000 ms.
        MusicManager.getInstance().setPlayQueue(catalog, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        bar.setSelectedItemId(R.id.navigation_playlist);
        FragmentActivity host = (FragmentActivity) main;
        // The condition passed to until holds once a SingerListFragment shows the provider's two
        // songs as its local count.
        UntilKt.until(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SingerListFragment
                && "2首".equals(((TextView) f.requireView().findViewById(R.id.tv_local_audio_num)).getText().toString())));
        bar.setSelectedItemId(R.id.navigation_home);
        // The floating view starts the player screen; building that started intent opens it in the
        // middle of a song, as a user would.
        main.findViewById(R.id.rv_flot_view).performClick();
        Robolectric.buildActivity(PlayDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // After the playlist tab reloads, playback must still be running at or past the 6 s
        // reached earlier, not restarted.
        assertTrue(StarrySky.with().isPlaying() && StarrySky.with().getPlayingPosition() >= 6_000);
        assertEquals(catalog.get(1).getSongUrl(), MusicManager.getInstance().getCurrentSong().getSongUrl());
        // Next moves to index 2, which shows the queue is still the three-song catalog.
        main.findViewById(R.id.iv_next_song).performClick();
        assertEquals(catalog.get(2).getSongUrl(), MusicManager.getInstance().getCurrentSong().getSongUrl());
        StarrySky.with().stopMusic();
    }

    @Test
    public void secondBackWithinTwoSecondsFinishes() throws IOException {
        ActivityController<?> controller = coldStart();
        Activity main = controller.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the exit toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes straight after the first, with no looper time in between, so it
        // falls inside the two-second window and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // After destroy, the activity's music service connection must no longer be among the
        // application's bound connections.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()
                .contains(((MainActivity) main).getMusicConnection()));
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheHotSplashUntilItsAdFails() {
        ActivityController<?> main = coldStart();
        // Pausing, stopping, restarting and resuming leaves the foreground and comes back, which
        // is expected to start HotSplashActivity.
        main.pause().stop().restart().resume();
        Intent hot = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(HotSplashActivity.class.getName(), hot.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(HotSplashActivity.class, hot).setup().get();
        // Once the looper is idled, the splash is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    /**
     * The file is deleted only when the JVM exits, not at the end of the test; the property holds
     * just its path.
     */
    private void answer(String settings) throws IOException {
        File file = File.createTempFile("server-answers", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), settings.getBytes());
        System.setProperty("server.answers", file.getPath());
    }

    /** Starts the launcher activity and each activity the screen on top starts, until none is. */
    private static ActivityController<?> coldStart() {
        // The launcher intent comes from the package manager, so the manifest's launcher activity
        // decides where the chain starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calrefen.qqdtbfq");
        ActivityController<?> controller = null;
        // Each pass builds the current intent's activity, then asks that new screen for the next
        // activity it started; a null launch intent skips the loop and returns null.
        for (Intent next = launch; next != null; next = shadowOf(controller.get()).getNextStartedActivity()) {
            ActivityController<?> previous = controller;
            controller = Robolectric.buildActivity(activityClass(next), next).setup();
            // Only finishing predecessors are destroyed; one still alive stays created behind the
            // new top screen.
            if (previous != null && previous.get().isFinishing()) {
                previous.pause().stop().destroy();
            }
            // Three seconds of looper time per screen let delayed and posted starts fire before
            // the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // An intent without an explicit component throws NullPointerException here, and a
            // class that cannot be loaded becomes IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the tree depth first and appends the text of each shown, non-empty TextView on its own
     * indented line; buttons and edit texts count because they are TextViews.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
