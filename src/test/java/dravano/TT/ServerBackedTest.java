package dravano.TT;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import stubs.ClubServer;

/** Runs each test against a fresh club server stand-in on a copy of stubs/data. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerBackedTest {
    protected Path data;
    protected ClubServer server;

    @Before
    public void startServer() throws IOException {
        data = Files.createTempDirectory("club");
        try (Stream<Path> files = Files.list(Path.of("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        server = ClubServer.start(data);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static MainMenu mainMenu() {
        return Robolectric.buildActivity(MainMenu.class).setup().get();
    }

    /** Selects an item of the activity's own options menu. */
    protected static MenuItem select(Activity activity, int id) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        activity.onOptionsItemSelected(item);
        return item;
    }

    /** The intent that the given activity started last, which must be for the given class. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity that the given one started last, which must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
