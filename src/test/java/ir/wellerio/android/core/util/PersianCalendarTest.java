/*
 * Checks PersianCalendar's conversion of known Gregorian days, and FormatUtil's date output under
 * a Farsi locale. assertDate sets both calendars to UTC at noon, so the same instant falls on the
 * given day in each. The formatting test changes the default locale, and restoreLocale puts it
 * back after each test.
 */
package ir.wellerio.android.core.util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersianCalendarTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void givesTheSolarHijriDateOfKnownDays() {
        assertDate(2024, 3, 20, "1403-1-1");
        // 1403 still has a day 30 in month 12, one day before 1404-1-1 below.
        assertDate(2025, 3, 20, "1403-12-30");
        assertDate(2025, 3, 21, "1404-1-1");
        assertDate(2023, 3, 20, "1401-12-29");
        assertDate(1979, 2, 11, "1357-11-22");
        assertDate(2000, 1, 1, "1378-10-11");
        assertDate(2026, 9, 23, "1405-7-1");
    }

    @Test
    @Config(qualifiers = "fa")
    public void formatsWithThePersianCalendarUnderFarsi() {
        Locale.setDefault(new Locale("fa"));
        GregorianCalendar day = new GregorianCalendar(2024, Calendar.MARCH, 20, 9, 5);
        String text = new FormatUtil().formatDatetime(day.getTimeInMillis(), RuntimeEnvironment.getApplication());
        assertEquals("1 فروردین 1403 9:05", latinDigits(text));
    }

    private static void assertDate(int year, int month, int day, String persian) {
        GregorianCalendar gregorian = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        gregorian.clear();
        // Calendar months start at 0, so one is subtracted here and added back when the result is
        // built.
        gregorian.set(year, month - 1, day, 12, 0);
        PersianCalendar calendar = new PersianCalendar();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(gregorian.getTimeInMillis());
        assertEquals(persian, calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                + calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static String latinDigits(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Each char between '۰' and '۹' becomes the Latin digit at the same offset from '0',
            // and all other chars pass through.
            out.append(c >= '۰' && c <= '۹' ? (char) ('0' + c - '۰') : c);
        }
        return out.toString();
    }
}
