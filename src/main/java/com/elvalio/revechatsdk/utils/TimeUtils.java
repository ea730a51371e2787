package com.elvalio.revechatsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time of a chat row as the rows show it. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Clock time of an epoch-millisecond stamp, e.g. "03:07 PM". */
    public static String milliSecondToTime(long millis) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(millis));
    }
}
