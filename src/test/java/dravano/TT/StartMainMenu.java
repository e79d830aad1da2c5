/*
 * Runs the entry screen once as a demonstration. It starts the club server on the stubs/data
 * folder itself, builds MainMenu as visible, prints the title, date and button labels, then draws
 * the window into a PNG under target. Native graphics mode renders real pixels, and visible()
 * attaches and lays out the window so the decor view has a size; createBitmap rejects a width or
 * height of zero.
 */
package dravano.TT;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.ClubServer;

/**
 * The start (see README): the club server stand-in, then MainMenu under Robolectric; prints what
 * the main menu shows and draws it to target/main-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainMenu {

    @Test
    public void start() throws Exception {
        ClubServer server = ClubServer.start(Path.of("stubs/data"));
        try {
            MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().visible().get();
            for (int id : new int[] {R.id.textViewVINlabel1, R.id.textViewVINlabel2,
                    R.id.menuButton2, R.id.menuButton3, R.id.menuButton4}) {
                System.out.println("MainMenu shows: " + ((TextView) menu.findViewById(id)).getText());
            }
            View screen = menu.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("target/main-menu.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Screenshot: target/main-menu.png");
        } finally {
            // Stopping in finally frees the port even when a step above fails.
            server.stop();
        }
    }
}
