package dravano.TT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private static ClubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ClubServer.start(Path.of("stubs/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startShowsPreloadAndTakesModeAndYear() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        GlobalClass global = (GlobalClass) menu.getApplicationContext();
        assertEquals("AACA-GCR Texas Tour 2026", ((TextView) menu.findViewById(R.id.textViewVINlabel1)).getText().toString());
        assertEquals("April 19 - 24, 2026", ((TextView) menu.findViewById(R.id.textViewVINlabel2)).getText().toString());
        assertEquals("L", global.getGlobalMode());
        assertEquals("2026", global.getGlobalEventYr());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
