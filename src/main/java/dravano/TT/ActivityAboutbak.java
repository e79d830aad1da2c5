/*
 * Shows an information screen with club, application and contact text, colored to match the
 * app-wide light or dark mode held in the shared application object. onCreate first inflates the
 * layout and applies the mode through changeMode. It then fills four heading/body pairs of text
 * views, ending with a build line that adds an update notice when the globally stored build
 * differs from the bundled one. The options menu either closes the screen or jumps back to the
 * main menu.
 */
package dravano.TT;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All shared values (mode, build, version, preload text, debug flag) come from GlobalClass,
 * reached by casting the application context, so the app's application class must be GlobalClass.
 */
public class ActivityAboutbak extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before changeMode or any findViewById call, otherwise the lookups
        // return null and the color and text calls fail.
        setContentView(R.layout.activity_about);

        GlobalClass gc = (GlobalClass) getApplicationContext();

        // TextUtils.isEmpty treats both null and "" as empty, so without a stored mode the
        // layout's own colors stay in place.
        if (!TextUtils.isEmpty(gc.getGlobalMode())) {
            String mode = gc.getGlobalMode();
            // Now change the colors...
            changeMode(mode);
        }


        // Now dynamically fill in the text portion of the info...
        TextView tv = (TextView) findViewById(R.id.textAboutView0);
        TextView tva = (TextView) findViewById(R.id.textAboutView1a);
        TextView tvb = (TextView) findViewById(R.id.textAboutView1b);
        TextView tvc = (TextView) findViewById(R.id.textAboutView2a);
        TextView tvd = (TextView) findViewById(R.id.textAboutView2b);

        TextView tve = (TextView) findViewById(R.id.textAboutView3a);
        TextView tvf = (TextView) findViewById(R.id.textAboutView3b);
        TextView tvg = (TextView) findViewById(R.id.textAboutView4a);
        TextView tvh = (TextView) findViewById(R.id.textAboutView4b);

        // Built from two string resources; for a version resource of 2.1 and a date resource of
        // Mar-1 this gives "This is application build 2.1 (Mar-1). ".
        String buildStr = "This is application build " + getResources().getString(R.string.buildVers) + " (" + getResources().getString(R.string.buildDate) + "). ";

        // Plain string inequality, so any mismatch adds the notice, not only a higher number; a
        // null global build also counts as different because equals(null) is false.
        if (!getResources().getString(R.string.build).equals(gc.getGlobalBuild())) {
            buildStr = buildStr + "There is a newer version (" + gc.getGlobalVersion() + ") available from the Google Play Store.  Please download today.";
        }
        // Any exception while filling the views logs its stack trace and replaces the header with
        // "Error"; views already filled keep their text.
        try {
            tv.setText(R.string.version);
            // Each heading and body starts with a line break so a blank line separates the
            // sections.
            tva.setText("\r\nAbout the AACA");
            tvb.setText("\r\nMission Statement: America's premiere resource for the collectible vehicle community.  Since 1935, AACA has had one goal: The preservation and enjoyment of automotive history of all types. From Nationals (Meets) and Tours to Regional events, the AACA brings enthusiasts together through exciting National activities, friendship, and Antique Automobile… an award winning 100-page full color magazine.\r\n");

            // The heading is completed from the preload value in the shared object rather than
            // from a resource.
            tvc.setText("\r\nAbout the " + gc.getGlobalPreLoad01());
            tvd.setText("\r\n12/9/2020  This application was created to help interested persons access the Gulf Coast Region-Antique Automobile Club of America (GCR-AACA " + getResources().getString(R.string.gcraaca) + ") registration list.\r\n ");



            tve.setText("\r\nClub Contacts:");
            // Fixed roster text, one role per line with CRLF breaks; it lives only in this string,
            // so roster changes are made here.
            tvf.setText("\r\nPRESIDENT :  Alan Porter\r\n" +
                    "Vice PRESIDENT :  Beth Carver\r\n" +
                    "SECRETARY :   Carla Dunn\r\n" +
                    "TREASURER :   Dana Ellis \r\n" +
                    "Past PRESIDENT :   Alan Porter \r\n" +
                    "Mini TOUR CHAIRMAN :   (open) \r\n" +
                    "PATE DIRECTOR :   Frank Hale \r\n" +
                    "Alt. PATE DIRECTOR :   Gus Ingram \r\n" +
                    "2nd Yr DIRECTOR PSN 1 :   Hank Jensen \r\n" +
                    "2nd Yr DIRECTOR PSN 2 :   Ian Lowe \r\n" +
                    "1st Yr DIRECTOR PSN 1 :   Jack Moore \r\n" +
                    "2st Yr DIRECTOR PSN 2 :   Kyle Nash  \r\n" +
                    "CLUB HOSTES :   (open) \r\n" +
                    "SUNSHINE LADY :   Lena Ortiz\r\n" +
                    "Antique Expression Editor :   Dana Ellis\r\n" +
                    "WEB ADMINISTRATOR :   Kyle Nash\r\n" +
                    "FACEBOOK ADMINISTRATOR :    Mia Quinn-Reyes\r\n ");




            tvg.setText("\r\nApplication Contact Information:");
            // The build line, with any update notice, is placed at the end of the contact section.
            tvh.setText("\r\nThis application was written and released by AppMaker.example with the original release in December of 2020.  It is offered free of charge and advertisement free.  Updates will be made and new functionality added as needs arise.  Questions and comments are welcomed and can be directed to contact@appmaker.example.  \r\n\r\n" + buildStr + "\r\n\r\nThank you, and enjoy using this application.\r\n\r\n ");

        }
        catch (Exception e) {
            e.printStackTrace();
            tv.setText("Error");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the entries of menu_lvl2b and lets the superclass decide whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_lvl2b, menu);
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // The Up/home button simply finishes this screen, returning to whichever activity
            // started it.
            case android.R.id.home:
                finish();
                return true;
            case R.id.item1:
                Intent intent = new Intent(this, MainMenu.class);
                // With CLEAR_TOP, an existing MainMenu in the back stack is brought forward and
                // the activities above it are removed, instead of another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAINMENU", true);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Expects "L" or "D"; any other value matches no case and leaves all colors unchanged. A null
     * mode would make the string switch throw, so callers pass a non-empty value as onCreate does.
     */
    public void changeMode(String mode) {
        // mode=L or D depeding upon light or dark backgrounds
        GlobalClass gc = (GlobalClass) getApplicationContext();
        // When the global debug flag is on, a short toast shows the mode being applied.
        if (gc.getGlobalDebug()) { Toast.makeText(getBaseContext(), "Debug-AA1 ActivityAbout changeMode() " + gc.getGlobalMode(), Toast.LENGTH_SHORT).show(); }
        View lay0 = findViewById(R.id.aboutLayout);

        TextView tv = (TextView) findViewById(R.id.textAboutView0);
        LinearLayout lay1 = (LinearLayout) findViewById(R.id.stackLayout);
        TextView tva = (TextView) findViewById(R.id.textAboutView1a);
        TextView tvb = (TextView) findViewById(R.id.textAboutView1b);
        TextView tvc = (TextView) findViewById(R.id.textAboutView2a);
        TextView tvd = (TextView) findViewById(R.id.textAboutView2b);
        TextView tve = (TextView) findViewById(R.id.textAboutView3a);
        TextView tvf = (TextView) findViewById(R.id.textAboutView3b);
        TextView tvg = (TextView) findViewById(R.id.textAboutView4a);
        TextView tvh = (TextView) findViewById(R.id.textAboutView4b);

        switch (mode) {
            case "L": {
                // The header view gets its own text color, while all eight body and heading views
                // share a second color.
                lay0.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                tv.setTextColor(getResources().getColor(R.color.colorText1_lt));
                // The inner stack layout gets the same background as the outer layout so no layout
                // default shows through.
                lay1.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                tva.setTextColor(getResources().getColor(R.color.colorText0_lt));
                tvb.setTextColor(getResources().getColor(R.color.colorText0_lt));
                tvc.setTextColor(getResources().getColor(R.color.colorText0_lt));
                tvd.setTextColor(getResources().getColor(R.color.colorText0_lt));
                tve.setTextColor(getResources().getColor(R.color.colorText0_lt));
                tvf.setTextColor(getResources().getColor(R.color.colorText0_lt));
                tvg.setTextColor(getResources().getColor(R.color.colorText0_lt));
                tvh.setTextColor(getResources().getColor(R.color.colorText0_lt));
                break;
            }
            case "D": {
                lay0.setBackgroundColor(getResources().getColor(R.color.colorBg2_dk));
                tv.setTextColor(getResources().getColor(R.color.colorText2_dk));
                lay1.setBackgroundColor(getResources().getColor(R.color.colorBg2_dk));
                tva.setTextColor(getResources().getColor(R.color.colorText1_dk));
                tvb.setTextColor(getResources().getColor(R.color.colorText1_dk));
                tvc.setTextColor(getResources().getColor(R.color.colorText1_dk));
                tvd.setTextColor(getResources().getColor(R.color.colorText1_dk));
                tve.setTextColor(getResources().getColor(R.color.colorText1_dk));
                tvf.setTextColor(getResources().getColor(R.color.colorText1_dk));
                tvg.setTextColor(getResources().getColor(R.color.colorText1_dk));
                tvh.setTextColor(getResources().getColor(R.color.colorText1_dk));
                break;
            }
        }
    }



}
