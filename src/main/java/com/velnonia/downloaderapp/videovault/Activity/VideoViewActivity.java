/*
 * Plays the video path given in the launching intent in a JzvdStd view. On each completion it
 * moves through the serialized video list, in order with wraparound, or at random when a stored
 * preference is set. A list button shows a dialog built over the same list. The activity and that
 * dialog are kept in JzvdStd's static fields.
 */
package com.velnonia.downloaderapp.videovault.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.velnonia.downloaderapp.videovault.Adapter.DialogMenuListAdapter;
import com.velnonia.downloaderapp.videovault.DClass.Model_Video;
import com.velnonia.downloaderapp.videovault.R;
import com.velnonia.downloaderapp.videovault.VPlayView.JzvdStd;

import java.util.ArrayList;
import java.util.Random;

public class VideoViewActivity extends Activity {

    JzvdStd jzvdStd;
    ArrayList<Model_Video> videoList;
    /**
     * Index of the playing item in videoList; only completion changes it, so it must match the
     * "videoItem" path for playback to continue in order.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        JzvdStd.playActivity = this;
        videoList = (ArrayList<Model_Video>) getIntent().getSerializableExtra("videoList");
        position = getIntent().getIntExtra("posss", 0);
        jzvdStd = (JzvdStd) findViewById(R.id.videoplayer);
        jzvdStd.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Checked at each completion; videoList must be non-empty here, since a size of
                // zero makes either branch throw.
                if (getSharedPreferences("PROJECT_NAME", MODE_PRIVATE).getBoolean("shufflevideoplay", false)) {
                    position = new Random().nextInt(videoList.size());
                } else {
                    // With three videos, index 2 becomes (2 + 1) % 3 = 0, back to the first.
                    position = (position + 1) % videoList.size();
                }
                play(videoList.get(position).getStr_path());
            }
        });
        ((Button) findViewById(R.id.btn_list)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = new ListView(VideoViewActivity.this);
                JzvdStd.alert_Detail = new AlertDialog.Builder(VideoViewActivity.this).setView(listView).create();
                listView.setAdapter(new DialogMenuListAdapter(VideoViewActivity.this, videoList, JzvdStd.alert_Detail));
                JzvdStd.alert_Detail.show();
            }
        });
        play(getIntent().getStringExtra("videoItem"));
    }

    private void play(String path) {
        jzvdStd.setVideoPath(path);
        jzvdStd.start();
    }
}
