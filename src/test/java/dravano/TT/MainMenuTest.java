/*
 * Robolectric tests of MainMenu and the screens it opens. ServerBackedTest gives each test a
 * server on a fresh copy of the data files. Because version.txt and contacts.txt are read again on
 * every request, a test can rewrite them before building an activity and see the change. The tests
 * cover the preload title, the version prompt, the dark mode carried through GlobalClass into the
 * next screen, help on each screen, exit, and the About screen's contact rows. Menu items are
 * fired through select; started and next check and build the activity that the last intent asked
 * for.
 */
package dravano.TT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.ActionBar;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainMenuTest extends ServerBackedTest {

    private static GlobalClass global(Activity activity) {
        return (GlobalClass) activity.getApplicationContext();
    }

    /**
     * The cast holds because changeMode sets backgrounds with setBackgroundColor, which leaves a
     * ColorDrawable.
     */
    private static int background(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void startShowsPreloadAndTakesModeAndYear() {
        MainMenu menu = mainMenu();
        // The title and dates come from the preload reply. The mode starts as "L" and the event
        // year comes from preload.
        assertEquals("AACA-GCR Texas Tour 2026", text(menu, R.id.textViewVINlabel1));
        assertEquals("April 19 - 24, 2026", text(menu, R.id.textViewVINlabel2));
        assertEquals("L", global(menu).getGlobalMode());
        assertEquals("2026", global(menu).getGlobalEventYr());
        assertFalse(global(menu).getGlobalDebug());
    }

    @Test
    public void versionCheckPromptsOnlyForAHigherServerBuild() throws Exception {
        MainMenu menu = mainMenu();
        // With the shipped data no prompt appears, and the app's own build is "6".
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("6", global(menu).getGlobalBuild());

        // The file keeps its header line and '|' separators. Build 7 is above 6, so the next
        // MainMenu prompts and stores the server's version and build date.
        Files.writeString(data.resolve("version.txt"), "value|dt|comm\n7|2021-06-01|2.2\n");
        menu = mainMenu();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("There is a newer version of this application"));
        assertEquals("2.2", global(menu).getGlobalVersion());
        assertEquals("2021-06-01", global(menu).getGlobalBuildDt());
    }

    @Test
    public void darkModeItemTogglesModeAndTheNextScreenOpensInIt() {
        MainMenu menu = mainMenu();
        int light = menu.getResources().getColor(R.color.colorBg1_lt);
        int dark = menu.getResources().getColor(R.color.colorBg2_dk);
        assertEquals(light, background(menu, R.id.MainMenuLayout));

        // select returns the item, so this also checks that MainMenu marks item4 checked itself.
        assertTrue(select(menu, R.id.item4).isChecked());
        assertEquals("D", global(menu).getGlobalMode());
        assertEquals(dark, background(menu, R.id.MainMenuLayout));
        menu.findViewById(R.id.menuButton2).performClick();
        // The mode lives in GlobalClass, so ActivityOrderBy applies the dark colors in its own
        // onCreate.
        assertEquals(dark, background(next(menu, ActivityOrderBy.class), R.id.orderByLayout));
    }

    @Test
    public void helpShowsTheMainMenuTextAndLeadsBack() {
        MainMenu menu = mainMenu();
        select(menu, R.id.item1);
        ActivityHelp help = next(menu, ActivityHelp.class);
        assertTrue(text(help, R.id.textHelpView1).startsWith("\r\nABOUT THIS MOBILE APP:"));

        // On ActivityHelp, item1 returns to MainMenu with CLEAR_TOP, and the home arrow finishes
        // the help screen.
        select(help, R.id.item1);
        assertTrue((started(help, MainMenu.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue((help.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }

    @Test
    public void eachScreenHelpItemShowsItsOwnText() {
        MainMenu menu = mainMenu();
        // Screens and expected help headings are paired by index; each heading follows a leading
        // "\r\n".
        Class<?>[] screens = {ActivityOrderBy.class, ActivityLookupList1.class, ActivityReg.class, ActivityStats.class};
        String[] texts = {"DIRECTOR LISTY HELP", "DIRECTORY LIST HELP", "TEXAS TOUR Registrations", "OPTION 2 - STATISTICS"};
        for (int i = 0; i < screens.length; i++) {
            // Each screen is built directly rather than from the menu. All activities share one
            // application object, so global(menu) sees the help type the screen set. asSubclass is
            // needed because the array holds Class<?>.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            select(screen, R.id.item2);
            assertEquals(screens[i].getSimpleName(), global(menu).getGlobalHelpType());
            assertTrue(text(next(screen, ActivityHelp.class), R.id.textHelpView1).startsWith("\r\n" + texts[i]));
        }
    }

    @Test
    public void exitFinishesTheMenuAndKeepsTheMode() {
        MainMenu menu = mainMenu();
        // Exit finishes MainMenu with a toast and leaves the stored mode untouched.
        select(menu, R.id.item3);
        assertTrue(menu.isFinishing());
        assertEquals("Exiting Application", ShadowToast.getTextOfLatestToast());
        assertEquals("L", global(menu).getGlobalMode());
    }

    @Test
    public void aboutShowsEventDetailsAndContactsInTheirRows() {
        MainMenu menu = mainMenu();
        menu.findViewById(R.id.menuButton4).performClick();
        ActivityAbout about = next(menu, ActivityAbout.class);
        assertTrue(text(about, R.id.textAboutView2b).contains("Event Year : 2026\r\nTitle : AACA-GCR Texas Tour 2026"));
        // Each contact is split at its first colon: the role goes to the "a" view and the rest,
        // with its leading space, to the "b" view.
        assertEquals("PRESIDENT:", text(about, R.id.textAboutCont01a));
        assertEquals(" Alan Porter", text(about, R.id.textAboutCont01b));
        assertEquals("FACEBOOK ADMINISTRATOR:", text(about, R.id.textAboutCont17a));
        assertFalse(text(about, R.id.textAboutView4b).contains("newer version"));
    }

    @Test
    public void aboutPutsValuesZeroAndOneInRowOneAndFlagsEntriesWithoutDelimiter() throws Exception {
        // Rows with value 1 and 0 both target row one. The value-0 row comes last, so it wins.
        // Splitting at the first colon gives "Chair:" and " Second: Part".
        Files.writeString(data.resolve("contacts.txt"), "value|comm\n1|Role: First\n0|Chair: Second: Part\n");
        Files.writeString(data.resolve("version.txt"), "value|dt|comm\n7|2021-06-01|2.2\n");
        MainMenu menu = mainMenu();
        select(menu, R.id.item2);
        ActivityAbout about = next(menu, ActivityAbout.class);
        assertEquals("Chair:", text(about, R.id.textAboutCont01a));
        assertEquals(" Second: Part", text(about, R.id.textAboutCont01b));
        assertTrue(text(about, R.id.textAboutView4b).contains("There is a newer version (2.2)"));

        Files.writeString(data.resolve("contacts.txt"), "value|comm\n3|Role: Name\n4|No colon here\n");
        // Built directly because ActivityAbout fetches contacts again on creation. A row without a
        // colon puts a message with its idx and sort into row one's "b" view, while the row with
        // value 3 still fills row three.
        about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        assertEquals("No delimiter foundidx=4 sort=3", text(about, R.id.textAboutCont01b));
        assertEquals("Role:", text(about, R.id.textAboutCont03a));
    }
}
