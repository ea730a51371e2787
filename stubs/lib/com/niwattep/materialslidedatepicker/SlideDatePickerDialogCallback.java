// Stand-in for material-slide-date-picker's callback (com.niwattep.materialslidedatepicker, not
// served): gets the confirmed date, month counted from 1.
package com.niwattep.materialslidedatepicker;

import java.util.Calendar;

public interface SlideDatePickerDialogCallback {

    void onPositiveClick(int day, int month, int year, Calendar calendar);
}
