package com.elvalio.revechatsdk.ui.fragment.chat.record_view;

/**
 * What the press-and-hold record gesture reports.
 */
public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();

    void onLock();
}
