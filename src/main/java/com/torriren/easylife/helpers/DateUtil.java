package com.torriren.easylife.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's two date forms: "forward" dd-MM-yyyy as screens show and pickers fill it, and
 * "backward" yyyy-MM-dd as the server sends and takes it. Text that is not a date in the expected
 * form is returned as given.
 */
public final class DateUtil {

    private static final String FORWARD = "dd-MM-yyyy";
    private static final String BACKWARD = "yyyy-MM-dd";

    private DateUtil() {
    }

    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private static String reformat(String date, String from, String to) {
        Date parsed = parse(date, from);
        return parsed != null ? format(parsed, to) : date;
    }

    /** "25-12-1990" to "1990-12-25". */
    public static String backwardDateFromForwardDate(String date) {
        return reformat(date, FORWARD, BACKWARD);
    }

    /** "1990-12-25" to "25-12-1990". */
    public static String forwardDateFromBackwardDate(String date) {
        return reformat(date, BACKWARD, FORWARD);
    }

    /** The date of a yyyy-MM-dd text (a time after it is ignored), or null. */
    public static Calendar calendarFromBackwardDate(String date) {
        Date parsed = parse(date, BACKWARD);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    /** Whole years from a yyyy-MM-dd birth date to today; 0 when the text is not such a date. */
    public static int getAge(String dateOfBirth) {
        Date parsed = parse(dateOfBirth, BACKWARD);
        return parsed != null ? getAge(parsed) : 0;
    }

    /** Whole years from the birth date to today: a year counts once its birthday has come. */
    public static int getAge(Date dateOfBirth) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(dateOfBirth);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** A yyyy-MM-dd date (a time after it is ignored) as dd-MM-yyyy, e.g. a policy's dates. */
    public static String getDateFromString(String date) {
        return reformat(date, BACKWARD, FORWARD);
    }

    /** A yyyy-MM-dd date moved forward by the given number of years, as dd-MM-yyyy. */
    public static String getAddedDateFromString(String date, String years) {
        Calendar calendar = calendarFromBackwardDate(date);
        if (calendar == null) {
            return date;
        }
        try {
            calendar.add(Calendar.YEAR, Integer.parseInt(years.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return date;
        }
        return format(calendar.getTime(), FORWARD);
    }

    /** A card's yyyy-MM-dd expiry as the card shows it: "12/2025". */
    public static String dateFormatter(String date) {
        return reformat(date, BACKWARD, "MM/yyyy");
    }

    /** An offer's yyyy-MM-dd expiry as "25 Dec 2025". */
    public static String dateFormatterForOffer(String date) {
        return reformat(date, BACKWARD, "dd MMM yyyy");
    }
}
