/*
 * Fills a dialog list with video rows, each showing a title and a Glide thumbnail loaded from the
 * video's file path. Tapping a row calls finish on JzvdStd.playActivity and dismiss on
 * JzvdStd.alert_Detail, stores false under "shufflevideoplay", and starts VideoViewActivity with
 * the tapped path, the full list and the index. The holder and video fields are shared by every
 * getView call, so they only reflect the row bound most recently.
 */
package com.velnonia.downloaderapp.videovault.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velnonia.downloaderapp.videovault.Activity.VideoViewActivity;
import com.velnonia.downloaderapp.videovault.DClass.Model_Video;
import com.velnonia.downloaderapp.videovault.R;
import com.velnonia.downloaderapp.videovault.VPlayView.JzvdStd;

import java.io.File;
import java.util.ArrayList;

public class DialogMenuListAdapter extends BaseAdapter {

    ViewHolder holder = null;

    ArrayList<Model_Video> list;
    Model_Video video;
    VideoViewActivity playActivity;

    private class ViewHolder {
        FrameLayout frameLayout;
        TextView txtTitle;
        ImageView imageView;
    }


    Context context;
    private AlertDialog aDialog = null;


    public DialogMenuListAdapter(Context context, ArrayList<Model_Video> list, AlertDialog aDialog) {
        this.context = context;
        this.list = list;
        this.aDialog = aDialog;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first index whose element equals the item, so if the same object
        // sits at positions 0 and 2, position 2 reports id 0.
        return this.list.indexOf(getItem(position));
    }



    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null view means nothing can be recycled, so a new row is inflated and its child views
        // are cached in a tag; a recycled row reads them back from that tag instead.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.dialog_video_list_item, null);

                holder = new ViewHolder();
                holder.frameLayout = (FrameLayout) view.findViewById(R.id.menu_rootview);
                holder.txtTitle = (TextView) view.findViewById(R.id.menu_name);
                holder.imageView = (ImageView) view.findViewById(R.id.menu_img);
                view.setTag(holder);

        } else {

                holder = (ViewHolder) view.getTag();

        }


        {
            // Binding reads the row's item into the shared video field, which the thumbnail load
            // just below then uses for its path.
            video = list.get(position);

                holder.txtTitle.setText(video.getStr_title());
            Log.d("SSS---","Size-000-"+list.size());
        }
        // Loads the frame from the local file, cropped to fill the image view, and shows
        // play_menu_button if decoding fails.
        Glide.with(context)
                .load(Uri.fromFile(new File(video.getStr_path()))).centerCrop()
                .error(R.drawable.play_menu_button)
                .listener(new RequestListener<Uri, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide go on with its own
                        // handling, setting the error drawable or the loaded image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .crossFade()
                .into(holder.imageView);
        // The listener is replaced on every bind, so a recycled row opens the position it
        // currently shows, not the one it was first built for.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JzvdStd.playActivity.finish();
                JzvdStd.alert_Detail.dismiss();
                // Read again at tap time because video is a shared field that every later
                // getView call overwrites.
                video = list.get(position);
                Log.d("dddddkkk>>>====>", "---Path---" + video.getStr_path());
                Log.d("dddddkkk>>>====>","---List Size---"+list.size());
                Log.d("dddddkkk>>>====>","---Position---"+position);
                // Writes false under "shufflevideoplay" before the activity starts.
                setShuffleVideoPlay("shufflevideoplay", false);
                Intent intent = new Intent(context, VideoViewActivity.class);
                intent.putExtra("videoItem", video.getStr_path());
                intent.putExtra("videoList", list);
                intent.putExtra("posss", position);
                // Starting an activity from a Context that may not be an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


        return view;
    }

    private void setShuffleVideoPlay(String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the new flag is already stored when startActivity runs.
        editor.commit();
    }
}
