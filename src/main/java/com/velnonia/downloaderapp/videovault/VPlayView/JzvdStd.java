/*
 * A VideoView with two static slots that let the player activity and its list dialog be reached
 * without a reference to either.
 */
package com.velnonia.downloaderapp.videovault.VPlayView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class JzvdStd extends VideoView {

    public static Activity playActivity;
    public static AlertDialog alert_Detail;

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
