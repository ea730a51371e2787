package com.elvalio.revechatsdk.ui.fragment.chat.record_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The lock target shown above the record button while recording; sliding up onto it locks the
 * recording.
 */
public class RecordLockView extends AppCompatImageView {

    public RecordLockView(Context context) {
        super(context);
    }

    public RecordLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
