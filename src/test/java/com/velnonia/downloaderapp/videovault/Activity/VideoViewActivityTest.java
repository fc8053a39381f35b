/*
 * Robolectric tests drive VideoViewActivity through its intent: sequential playback with
 * wraparound, the list dialog's rows, and what tapping a row does. Each test calls start to build
 * a fresh three-item list and activity. It then reaches the dialog through JzvdStd's static field,
 * which openList fills by clicking the button.
 */
package com.velnonia.downloaderapp.videovault.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;

import com.velnonia.downloaderapp.videovault.DClass.Model_Video;
import com.velnonia.downloaderapp.videovault.R;
import com.velnonia.downloaderapp.videovault.VPlayView.JzvdStd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

    // Glide outlives each test's looper: each test names its own files.
    static int run;
    ArrayList<Model_Video> list = new ArrayList<>();
    VideoViewActivity activity;

    /**
     * Paths join the run counter and index, so the second run's item 1 is "/none21"; no such file
     * exists, so thumbnails cannot load.
     */
    private void start(int position) {
        run++;
        for (int i = 0; i < 3; i++) {
            list.add(new Model_Video("Video " + i, "/none" + run + i));
        }
        Intent intent = new Intent().putExtra("videoItem", list.get(position).getStr_path()).putExtra("videoList", list).putExtra("posss", position);
        activity = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
    }

    private ListView openList() {
        activity.findViewById(R.id.btn_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's custom container holds the ListView given to setView as its first child;
        // idling the main looper first lets show lay it out.
        return (ListView) ((ViewGroup) JzvdStd.alert_Detail.findViewById(android.R.id.custom)).getChildAt(0);
    }

    @Test
    public void playsTheItemThenTheNextAndWrapsToTheFirst() {
        start(1);
        ShadowVideoView video = shadowOf((JzvdStd) activity.findViewById(R.id.videoplayer));
        assertEquals("/none" + run + 1, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Shuffle is unset, so completion steps from index 1 to 2 and then wraps to 0.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("/none" + run + 2, video.getVideoPath());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("/none" + run + 0, video.getVideoPath());
    }

    @Test
    public void listShowsTitlesAndPlaceholderForUnreadableFile() throws Exception {
        start(0);
        ListView listView = openList();
        assertEquals("Video 2", ((TextView) listView.getChildAt(2).findViewById(R.id.menu_name)).getText().toString());
        ImageView img = (ImageView) listView.getChildAt(2).findViewById(R.id.menu_img);
        // Thumbnail loading is asynchronous; this polls up to 100 times at 100 ms, about ten
        // seconds, idling the looper so posted results reach the view.
        for (int i = 0; i < 100 && img.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.drawable.play_menu_button, shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapFinishesPlayerAndStartsTheRow() {
        start(0);
        SharedPreferences sp = activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Set first so the assertion below shows that the row tap clears it.
        sp.edit().putBoolean("shufflevideoplay", true).commit();
        openList().getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(JzvdStd.alert_Detail.isShowing());
        assertFalse(sp.getBoolean("shufflevideoplay", true));
        // The started activity gets the tapped row's path and index with the whole list, so
        // playback continues from that row.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("/none" + run + 1, next.getStringExtra("videoItem"));
        assertEquals(list, next.getSerializableExtra("videoList"));
        assertEquals(1, next.getIntExtra("posss", -1));
    }
}
