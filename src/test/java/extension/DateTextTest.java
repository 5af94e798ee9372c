/*
 * Pins what DateUtils2 must do with the server's date text: parse "yyyy-MM-dd HH:mm:ss" and also
 * minute-only text through parse(…, false), give null for another layout and "" for a null date,
 * and label recent times relative to the current clock.
 */
package extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

/** The dates the app shows: publish dates of articles and messages, relative to now. */
public class DateTextTest {
    @Test
    public void serverDatesReadAndShowAsDays() {
        Date date = DateUtils2.parseDate("2021-03-04 05:06:07");
        assertEquals("2021-03-04", DateUtils2.formatDate(date));
        assertEquals("03月04日", DateUtils2.format(date, "MM月dd日"));
        assertEquals("2021-03-04 05:06", DateUtils2.formatDateTime(date));
    }

    @Test
    public void datesWithoutSecondsAndBadDates() {
        assertEquals("2021-03-04", DateUtils2.formatDate(DateUtils2.parse("2021-03-04 05:06", false)));
        assertNull(DateUtils2.parseDate("04/03/2021"));
        assertEquals("", DateUtils2.formatDate(null));
    }

    @Test
    public void recentDatesShowHowLongAgo() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils2.format(new Date(now - 5_000)));
        assertEquals("5分钟前", DateUtils2.format(new Date(now - 5 * 60_000 - 1_000)));
        assertEquals("3小时前", DateUtils2.format(new Date(now - 3 * 3_600_000 - 1_000)));
        // Three days back is beyond the relative labels checked above, so format must fall back to
        // formatDate's plain day; comparing the two keeps the test independent of the date it runs
        // on.
        Date old = new Date(now - 3L * 86_400_000);
        assertEquals(DateUtils2.formatDate(old), DateUtils2.format(old));
    }
}
