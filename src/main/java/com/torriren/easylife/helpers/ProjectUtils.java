/*
 * Static utilities: a random integer in an inclusive range, starting the SMS Retriever and
 * registering a receiver for its broadcast, scaling a bitmap so its longer side fits a size,
 * turning Bengali digits into ASCII, and grouping a long Bangladeshi style. The only shared state
 * is the currently registered SMS receiver and a weak reference to the context it was registered
 * on. Each successful initSMSRetriever call replaces both.
 */
package com.torriren.easylife.helpers;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.services.receivers.SmsReceiver_;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class ProjectUtils {

    /**
     * These hold the receiver from the last successful start, so the next start can unregister it
     * from the same context. The weak reference does not keep that context alive; if the context
     * was collected, the old receiver is simply overwritten.
     */
    private static SmsReceiver_ sSmsReceiver;
    private static WeakReference<Context> sSmsReceiverContext;

    /**
     * Inclusive on both ends. For min 1000 and max 9999, Math.random() * 9000 truncates to
     * 0..8999, giving 1000..9999.
     */
    public static int generate(int min, int max) {
        return min + (int)(Math.random() * ((max - min) + 1));
    }

    public static void initSMSRetriever(Context context, boolean isStartImmediately) {
        // Get an instance of SmsRetrieverClient, used to start listening for SMS Message
        SmsRetrieverClient client = SmsRetriever.getClient(context);
        // Starts SmsRetriever
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Drop any receiver left from an earlier call
                Context previous = sSmsReceiverContext == null ? null : sSmsReceiverContext.get();
                // IllegalArgumentException here means the receiver was already removed elsewhere;
                // it is only logged.
                if (sSmsReceiver != null && previous != null) {
                    try {
                        previous.unregisterReceiver(sSmsReceiver);
                    } catch (IllegalArgumentException e) {
                        Tracer.d("Receiver: already unregistered");
                    }
                    sSmsReceiver = null;
                }
                // Create and Register the BroadcastReceiver
                SmsReceiver_ mSmsBroadcastReceiver = new SmsReceiver_();
                mSmsBroadcastReceiver.isLogin = isStartImmediately;
                IntentFilter mIntentFilter = new IntentFilter();
                mIntentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                mIntentFilter.setPriority(999);
                // The receiver stays registered on the caller's context until a later successful
                // call replaces it. A failed start leaves any earlier receiver in place.
                context.registerReceiver(mSmsBroadcastReceiver, mIntentFilter);
                sSmsReceiver = mSmsBroadcastReceiver;
                sSmsReceiverContext = new WeakReference<>(context);
                Tracer.d("Receiver: registered!");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Tracer.e("Failed to initiate SMS Retriever");
            }
        });
    }

    /**
     * Keeps the aspect ratio and sets the longer side to maxSize, scaling up as well as down.
     * Example: 400x200 with maxSize 100 has ratio 2, so it becomes 100x50. A square goes through
     * the else branch and becomes maxSize x maxSize.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A string that Double.parseDouble accepts is first regrouped in threes with up to three
     * decimals. With ',' and '.' as the default separators, "1234567.891" becomes "1,234,567.891".
     * Rejected text keeps its characters and only has its Bengali digits swapped. A number written
     * in Bengali digits therefore comes back in ASCII digits with no regrouping.
     */
    public static String replaceNonstandardDigits(String s) {
        if (s != null) {
            if (!s.isEmpty()) {
                DecimalFormat formatter = new DecimalFormat("##,###.###");

                try {
                    s = formatter.format(Double.parseDouble(s));
                } catch (Exception e) {
                    Tracer.e("Not a number");
                }

                // Map Bengali digits (U+09E6..U+09EF) to ASCII digits
                StringBuilder englishNumber = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    int ch = s.charAt(i);
                    // Bengali digits run consecutively from U+09E6, so U+09E7 becomes '1'.
                    if (ch >= 0x9e6 && ch <= 0x9ef) {
                        ch -= 0x9e6;
                        englishNumber.append((char) (ch + '0'));
                    } else {
                        englishNumber.append((char) ch);
                    }
                }
                Tracer.d(s + "\n" + englishNumber.toString());

                return englishNumber.toString();
            }
        }

        return s;
    }

    /**
     * Groups the last three digits, then pairs, as in 12,34,567. The work is done on the reversed
     * string: for 1234567, "7654321" gets a comma at k=3 and at k=5 (index 6 after the first
     * comma). That gives "765,43,21", which reversed is "12,34,567". Numbers under four digits get
     * no comma. The sign is taken off first and put back in front, so it is never grouped.
     */
    public static String formatBangladeshiCommaSeparated(long number) {
        String isNegative = "";
        if(number < 0) {
            isNegative = "-";
        }
        number = Math.abs(number);

        String stringValue =  String.valueOf(number);
        int origlen = stringValue.length();

        StringBuilder sb = new StringBuilder(stringValue);
        sb.reverse() ;
        int removedChar=0;
        for(int k=0;k<origlen;k++) {
            if(k%2 == 1 && k!=1) {
                sb.insert(k+removedChar, ",");
                removedChar++;
            }
        }
        sb.reverse();

        return isNegative + sb.toString();
    }

}
