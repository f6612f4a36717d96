package ir.wellerio.android.core.util;

import java.util.GregorianCalendar;

/**
 * A calendar whose YEAR, MONTH (0 for Farvardin) and DAY_OF_MONTH are the Solar Hijri date of its
 * time. It is for reading a date; the other fields stay Gregorian.
 */
public class PersianCalendar extends GregorianCalendar {

    /**
     * Days before each Gregorian month in a common year.
     */
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    @Override
    protected void computeFields() {
        super.computeFields();
        int gregorianYear = fields[YEAR];
        if (fields[ERA] == BC) {
            gregorianYear = 1 - gregorianYear;
        }
        int gregorianMonth = fields[MONTH] + 1;
        // Days counted from a fixed epoch, then split into 33-year cycles of 12053 days and
        // 4-year spans of 1461 days.
        int leapYear = gregorianMonth > 2 ? gregorianYear + 1 : gregorianYear;
        long days = 355666 + 365L * gregorianYear + (leapYear + 3) / 4 - (leapYear + 99) / 100
                + (leapYear + 399) / 400 + fields[DAY_OF_MONTH] + DAYS_BEFORE_MONTH[gregorianMonth - 1];
        long year = -1595 + 33 * (days / 12053);
        days %= 12053;
        year += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            year += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days, the next five 30, and Esfand 29 or 30.
        fields[YEAR] = (int) year;
        fields[MONTH] = (int) (days < 186 ? days / 31 : 6 + (days - 186) / 30);
        fields[DAY_OF_MONTH] = (int) (days < 186 ? days % 31 : (days - 186) % 30) + 1;
    }
}
