/*
 * Tests the registration path. MainMenu button 2 opens ActivityOrderBy, whose filter boxes and
 * five order buttons set the global search filter and search type. ActivityLookupList1 then
 * fetches and lists the rows, and tapping a row opens ActivityReg for that id. The server filters
 * rows by status and sorts them by type, breaking ties by last and then first name; it raises a
 * registration's lookup count on each lookup. The registration helper hands ActivityReg an XML
 * reply through its intent, so status words and date handling are tested without the server.
 */
package dravano.TT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.ClubServer;

public class RegistrationsTest extends ServerBackedTest {
    /**
     * Index n-1 holds order button n, which sets search type "U"+n.
     */
    private static final int[] ORDER_BUTTONS = {R.id.orderButton1, R.id.orderButton2, R.id.orderButton3,
            R.id.orderButton4, R.id.orderButton5};

    private static ActivityOrderBy orderBy() {
        MainMenu menu = mainMenu();
        menu.findViewById(R.id.menuButton2).performClick();
        return next(menu, ActivityOrderBy.class);
    }

    /** The list that the order button opens, with the filter box clicked first (0 for none). */
    private static ActivityLookupList1 list(int filterBox, int orderButton) {
        ActivityOrderBy orderBy = orderBy();
        // 0 keeps the default filter "B", since no box is clicked.
        if (filterBox != 0) {
            orderBy.findViewById(filterBox).performClick();
        }
        orderBy.findViewById(orderButton).performClick();
        return next(orderBy, ActivityLookupList1.class);
    }

    private static String row(ActivityLookupList1 list, int position) {
        // Reads the adapter's item text directly, so the assertions see exactly the string the
        // list row shows.
        return list.simpleList.getItemAtPosition(position).toString();
    }

    private static boolean checked(ActivityOrderBy orderBy, int id) {
        return ((CheckBox) orderBy.findViewById(id)).isChecked();
    }

    @Test
    public void filterBoxesActAsRadioButtons() {
        ActivityOrderBy orderBy = orderBy();
        GlobalClass global = (GlobalClass) orderBy.getApplicationContext();
        assertEquals("B", global.getGlobalSearchFilter());

        orderBy.findViewById(R.id.chkActive).performClick();
        assertEquals("A", global.getGlobalSearchFilter());
        assertFalse(checked(orderBy, R.id.chkBoth));
        orderBy.findViewById(R.id.chkPending).performClick();
        assertEquals("P", global.getGlobalSearchFilter());
        assertFalse(checked(orderBy, R.id.chkActive));
        // Clicking the checked box again clears every box and leaves a single space as the filter.
        orderBy.findViewById(R.id.chkPending).performClick();
        assertEquals(" ", global.getGlobalSearchFilter());
        assertFalse(checked(orderBy, R.id.chkActive) || checked(orderBy, R.id.chkPending) || checked(orderBy, R.id.chkBoth));
    }

    @Test
    public void eachOrderButtonSetsItsTypeAndOpensTheList() {
        ActivityOrderBy orderBy = orderBy();
        for (int n = 1; n <= 5; n++) {
            // All five clicks go to one screen; started takes the intents in order, so each check
            // sees the intent of its own click.
            orderBy.findViewById(ORDER_BUTTONS[n - 1]).performClick();
            assertEquals("U" + n, ((GlobalClass) orderBy.getApplicationContext()).getGlobalSearchType());
            started(orderBy, ActivityLookupList1.class);
        }
    }

    @Test
    public void listShowsTheActiveRegistrationsOfTheYearByName() {
        ActivityLookupList1 list = list(R.id.chkActive, R.id.orderButton1);
        // Active only, ordered by last name: six rows. A row reads "LAST, First (Id=n)", then the
        // city line, then an empty third line for type U1.
        assertEquals(6, list.simpleList.getCount());
        assertEquals(" ADAMS, Mary      (Id=102) \r\n      Beaumont, TX\r\n       ", row(list, 0));
        assertTrue(row(list, 1).startsWith(" BAKER, John      (Id=101)"));
        assertTrue(row(list, 5).startsWith(" WHITFIELD, Grace      (Id=110)"));
    }

    @Test
    public void rowsAreLaidOutByType() {
        // The second and third lines vary by type: U2 shows city and state, U3 year, make, model
        // and color, U4 make in capitals with model and year, and U5 model in capitals with year,
        // make and color.
        assertEquals(" LAMBERT, Peter      (Id=107) \r\n      Little Rock, AR\r\n       ", row(list(0, R.id.orderButton2), 0));
        assertTrue(row(list(0, R.id.orderButton3), 0).endsWith("\r\n      1923 Ford Model T (Black) "));
        assertTrue(row(list(0, R.id.orderButton4), 0).endsWith("\r\n      BUICK Roadmaster, 1948 "));
        assertTrue(row(list(0, R.id.orderButton5), 0).endsWith("\r\n      BEL AIR, 1957 Chevrolet (Turquoise) "));
    }

    @Test
    public void aFailedListRequestShowsNothingToList() {
        // "Both" is checked by default, so clicking it unchecks it and sends " ". The server has
        // no such filter and answers 400, which leaves the list empty and shows the toast.
        assertEquals(0, list(R.id.chkBoth, R.id.orderButton1).simpleList.getCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Nothing to list"));
    }

    @Test
    public void tappingARowShowsThatRegistration() {
        ActivityLookupList1 list = list(0, R.id.orderButton1);
        int position = 0;
        // Rows are found by id because positions depend on sort order. If no row held Id 103, the
        // loop would run past the end and throw.
        while (!row(list, position).contains("(Id=103)")) {
            position++;
        }
        list.simpleList.performItemClick(null, position, 0);
        ActivityReg reg = next(list, ActivityReg.class);
        assertEquals("\r\nLUIS GARZA", text(reg, R.id.textView1));
        assertEquals("San Antonio, TX, USA\r\n", text(reg, R.id.textView2));
        assertEquals("\r\nRegistered Entry: \r\n  Registration ID :  #103 (pending)\r\n  Vehicle #AACA-88\r\n"
                + "  1948 Buick Roadmaster (Maroon)\r\n  Entry Class :  Undetermined\r\n  Registered :  2025-12-01\r\n"
                + "  Last Update :  2026-02-14", text(reg, R.id.textView4));
        // The server raises the lookup count before answering, so the count shown includes this
        // lookup.
        assertTrue(text(reg, R.id.textView5).contains("lookup count: 2"));
    }

    @Test
    public void registrationShowsStatusWordsAndFlagsABadRecord() {
        String[][] cases = {{"A", "active"}, {"D", "deleted"}, {"I", "inactive"}, {"X", "unknown status"}};
        for (String[] status : cases) {
            // FIELDS ends with an open dtModified tag; each case closes it with its own date text.
            ActivityReg reg = registration("<reg><status>" + status[0] + "</status>" + FIELDS + "2026-02-14 10:45:30</dtModified></reg>");
            assertTrue(text(reg, R.id.textView4).contains("#55 (" + status[1] + ")"));
        }
        // A modified date of only a year is treated as bad data and reported in textView3.
        ActivityReg reg = registration("<reg><status>A</status>" + FIELDS + "2026</dtModified></reg>");
        assertEquals("Data error found for ID 55 (check modifed date for null). ", text(reg, R.id.textView3));
        // Two cases: an empty dtModified element, and no dtModified at all, made by removing its
        // opening tag from FIELDS.
        for (String noDate : new String[] {FIELDS + "</dtModified>", FIELDS.replace("<dtModified>", "")}) {
            reg = registration("<reg><status>A</status>" + noDate + "</reg>");
            assertTrue(text(reg, R.id.textView4).endsWith("Last Update :  (unknown)"));
        }
    }

    private static final String FIELDS = "<name_first>A</name_first><name_last>B</name_last><city>C</city>"
            + "<state>TX</state><country>USA</country><k16>1</k16><entry_year>1930</entry_year><entry_make>Ford</entry_make>"
            + "<entry_model>A</entry_model><entry_color>Red</entry_color><entry_class>3</entry_class><k32>0</k32>"
            + "<dtCreated>2025-01-01 00:00:00</dtCreated><dtModified>";

    private static ActivityReg registration(String xml) {
        // key1 carries the id and key4 the reply XML that ActivityReg reads from its intent.
        Intent intent = new Intent().putExtra("key1", "55").putExtra("key4", xml);
        return Robolectric.buildActivity(ActivityReg.class, intent).setup().get();
    }

    @Test
    public void anIdTheServerDoesNotKnowGivesCouldNotFindEntry() throws Exception {
        // The list is fetched while the server still knows every row. The server must then be
        // restarted, because it reads registrations.txt only when it is built.
        ActivityLookupList1 list = list(0, R.id.orderButton1);
        server.stop();
        Path registrations = data.resolve("registrations.txt");
        // Keeps only the header line, so any id now gets a 404 from the server.
        Files.write(registrations, Files.readAllLines(registrations).subList(0, 1));
        server = ClubServer.start(data);
        list.simpleList.performItemClick(null, 0, 0);
        assertEquals("Error: Could not find entry.", ShadowToast.getTextOfLatestToast());
    }
}
