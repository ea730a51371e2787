package com.elvalio.revechatsdk.ui.fragment.chat.record_view;

import android.view.View;

/**
 * A plain tap on the record button while it does not listen for recording.
 */
public interface OnRecordClickListener {
    void onClick(View v);
}
