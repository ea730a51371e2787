// Stand-in for material-slide-date-picker's SlideDatePickerDialog (com.niwattep.materialslidedatepicker,
// not served): a dialog with a scrolling date picker under a header showing the chosen date; confirm
// hands the date to the parent fragment or activity that implements SlideDatePickerDialogCallback.
package com.niwattep.materialslidedatepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * This stub sets no range on the picker, while the library's Builder can limit it with
 * setStartDate and setEndDate.
 */
public class SlideDatePickerDialog extends DialogFragment {

    private static final String HEADER_FORMAT = "headerFormat";
    private static final String CANCEL = "cancel";
    private static final String CONFIRM = "confirm";
    private static final String PRESELECTED = "preselected";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(args.getLong(PRESELECTED, calendar.getTimeInMillis()));
        SimpleDateFormat headerFormat = new SimpleDateFormat(args.getString(HEADER_FORMAT, "dd MMM yyyy"), Locale.getDefault());

        TextView header = new TextView(requireContext());
        header.setTextSize(20);
        header.setPadding(48, 32, 48, 16);
        header.setText(headerFormat.format(calendar.getTime()));
        // The platform DatePicker in spinner mode stands in for the library's own sliding date
        // wheels and theme colours, which this stub does not draw.
        DatePicker picker = new DatePicker(requireContext(), null, android.R.attr.datePickerStyle,
                android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    calendar.set(year, month, day);
                    header.setText(headerFormat.format(calendar.getTime()));
                });
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(header);
        content.addView(picker);

        return new AlertDialog.Builder(requireContext())
                .setView(content)
                .setNegativeButton(args.getString(CANCEL, "Cancel"), null)
                .setPositiveButton(args.getString(CONFIRM, "OK"), (dialog, which) -> {
                    Object target = getParentFragment() != null ? getParentFragment() : getActivity();
                    if (target instanceof SlideDatePickerDialogCallback) {
                        ((SlideDatePickerDialogCallback) target).onPositiveClick(picker.getDayOfMonth(),
                                picker.getMonth() + 1, picker.getYear(), calendar);
                    }
                })
                .create();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setHeaderDateFormat(String format) {
            args.putString(HEADER_FORMAT, format);
            return this;
        }

        public Builder setCancelText(String text) {
            args.putString(CANCEL, text);
            return this;
        }

        public Builder setConfirmText(String text) {
            args.putString(CONFIRM, text);
            return this;
        }

        public Builder setPreselectedDate(Calendar date) {
            args.putLong(PRESELECTED, date.getTimeInMillis());
            return this;
        }

        public SlideDatePickerDialog build() {
            SlideDatePickerDialog dialog = new SlideDatePickerDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
