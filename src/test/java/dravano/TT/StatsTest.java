/*
 * Follows MainMenu button 3 to ActivityStats and checks the version line, the grouped counts and
 * the statistics help.
 */
package dravano.TT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StatsTest extends ServerBackedTest {

    @Test
    public void button3ShowsTheCountsOfTheYearAndItsHelp() {
        MainMenu menu = mainMenu();
        menu.findViewById(R.id.menuButton3).performClick();
        ActivityStats stats = next(menu, ActivityStats.class);
        assertEquals(menu.getString(R.string.version), text(stats, R.id.textStatsView0));
        String counts = text(stats, R.id.textStatsView1);
        // The server groups into a TreeMap, so labels come sorted within each group, and the
        // state, make and status groups follow in that order.
        assertTrue(counts, counts.startsWith("\r\nRegistrations by state\r\n  AR : 1\r\n  LA : 2\r\n  OK : 1\r\n  TX : 6\r\n"
                + "\r\nRegistrations by make\r\n  Buick : 2\r\n"));
        assertTrue(counts, counts.contains("  Ford : 3\r\n"));
        assertTrue(counts, counts.endsWith("\r\nRegistrations by status\r\n  Active : 6\r\n  Deleted : 1\r\n  Inactive : 1\r\n  Pending : 2\r\n"));

        select(stats, R.id.item2);
        assertTrue(text(next(stats, ActivityHelp.class), R.id.textHelpView1).startsWith("\r\nOPTION 2 - STATISTICS"));
    }
}
