/*
 * Formats text and timestamps for display. trimTrailingWhitespace cuts whitespace off the end of a
 * CharSequence. formatDatetime turns epoch milliseconds into "day month year hour:minute", using a
 * calendar chosen by the default locale's language and month names from string resources.
 */
package ir.wellerio.android.core.util;

import android.content.Context;

import ir.wellerio.android.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Used for formatting text and date strings.
 */
public class FormatUtil {

    /**
     * The constructor is package-private, so outside this package instances come through
     * injection, such as FormatUtil_Factory.
     */
    @Inject
    FormatUtil() {
    }

    /**
     * Returns an empty string for null. For "ab  " (length 4), i steps back over indexes 3 and 2
     * and stops at 1, giving subSequence(0, 2) = "ab". Input that is all whitespace ends with i =
     * -1 and returns an empty sequence.
     */
    public CharSequence trimTrailingWhitespace(CharSequence source) {
        if (source == null)
            return "";

        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return source.subSequence(0, i + 1);
    }

    public String formatDatetime(long d, Context context) {

        Calendar c;
        // The default locale's language "fa" selects PersianCalendar; every other language uses
        // GregorianCalendar.
        if ("fa".equals(Locale.getDefault().getLanguage())) {
            c = new PersianCalendar();
        } else {
            c = new GregorianCalendar();
        }
        c.setTimeInMillis(d);
        return formatCalendar(c, context);
    }

    /**
     * Minutes are zero-padded and hours are not, so hour 9 and minute 5 print as "9:05".
     */
    private String formatCalendar(Calendar c, Context context) {

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Formats with the default locale, so digit rendering follows that locale.
        return String.format(Locale.getDefault(), "%d %s %d %d:%02d", day, getMonthString(month, context), year, hour, minute);
    }

    /**
     * Calendar.MONTH is zero-based, so 0 maps to month_0. Any value outside 0..11 returns an empty
     * string.
     */
    private String getMonthString(int month, Context context) {
        String monthString = "";
        switch (month) {
            case 0:
                monthString = context.getString(R.string.month_0);
                break;
            case 1:
                monthString = context.getString(R.string.month_1);
                break;
            case 2:
                monthString = context.getString(R.string.month_2);
                break;
            case 3:
                monthString = context.getString(R.string.month_3);
                break;
            case 4:
                monthString = context.getString(R.string.month_4);
                break;
            case 5:
                monthString = context.getString(R.string.month_5);
                break;
            case 6:
                monthString = context.getString(R.string.month_6);
                break;
            case 7:
                monthString = context.getString(R.string.month_7);
                break;
            case 8:
                monthString = context.getString(R.string.month_8);
                break;
            case 9:
                monthString = context.getString(R.string.month_9);
                break;
            case 10:
                monthString = context.getString(R.string.month_10);
                break;
            case 11:
                monthString = context.getString(R.string.month_11);
                break;
        }

        return monthString;
    }
}
