/*
 * Fetches the server's statistics reply for the event year stored in GlobalClass and shows it as
 * indented "comm : value" lines under headings. Each reply line is parsed as its own XML document,
 * and a heading is taken from each results element's code child. onCreate applies the stored mode
 * through changeMode, sets the version text, then reads and formats the whole reply before
 * anything is shown. Any exception while fetching or parsing replaces the version text with
 * "Error" and leaves the counts view as the layout set it. The options menu returns to MainMenu or
 * opens ActivityHelp, with this class set as the help type.
 */
package dravano.TT;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Shows the registration counts of the event year (by US state, by make and a few others) that the
 * club's web server computes. Each reply line is one XML document; each results element is written
 * as "LABEL : COUNT" under the heading of its GROUP.
 */
public class ActivityStats extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before changeMode runs, because changeMode finds its views by id
        // and would get null before it.
        setContentView(R.layout.activity_stats);

        // The application object carries the mode, event year, debug flag and help type that the
        // activities share.
        GlobalClass appGlobalObj  = ((GlobalClass) this.getApplicationContext());

        // Apply the desired mode (dark/light Theme)
        if (!TextUtils.isEmpty(appGlobalObj.getGlobalMode())) {    changeMode(appGlobalObj.getGlobalMode());    }

        TextView textView0 = (TextView) findViewById(R.id.textStatsView0);
        TextView textView1 = (TextView) findViewById(R.id.textStatsView1);

        try {
            // The version is written first so that a later failure can overwrite it with "Error";
            // on success it stays.
            textView0.setText(R.string.version);

            // Request is urlStats?v3=YEAR&v9=kTTstats, using string resources.
            URL url = new URL(getResources().getString(R.string.urlStats) + "?v3=" + appGlobalObj.getGlobalEventYr() + "&v9=" + getResources().getString(R.string.kTTstats));
            // A failed connection or a bad URL throws here and ends in the catch below, so no
            // counts are shown.
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));

            StringBuilder stats = new StringBuilder();
            // Starting empty makes the first results element always print a heading, unless its
            // code is itself empty.
            String group = "";
            String inputLine;

            // Each line is parsed as a separate XML document
            while ((inputLine = in.readLine()) != null) {
                // A new builder is made for every line because each line must be a complete
                // document; a reply that spreads one document over several lines fails to parse
                // and shows "Error".
                DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document doc = db.parse(new InputSource(new StringReader(inputLine)));
                // Merges adjacent text nodes so getTextContent below reads each value whole.
                doc.getDocumentElement().normalize();

                NodeList nodeList = doc.getElementsByTagName("results");
                for (int itr = 0; itr < nodeList.getLength(); itr++) {
                    Element eElement = (Element) nodeList.item(itr);
                    // If a results element has no code child, item(0) is null and the
                    // NullPointerException lands in the catch, so the screen shows "Error".
                    String code = eElement.getElementsByTagName("code").item(0).getTextContent();
                    // Each group gets its heading once, before its first count
                    if (!code.equals(group)) {
                        group = code;
                        // Only the previous group is compared, so a code that comes back after
                        // another group gets a second heading. For example, codes state, state,
                        // make give "\r\nRegistrations by state\r\n", two count lines, then
                        // "\r\nRegistrations by make\r\n".
                        stats.append("\r\n").append(group).append("\r\n");
                    }
                    // For example, comm "TX" with value "6" adds "  TX : 6\r\n".
                    stats.append("  ").append(eElement.getElementsByTagName("comm").item(0).getTextContent())
                            .append(" : ").append(eElement.getElementsByTagName("value").item(0).getTextContent()).append("\r\n");
                }
            }
            in.close();
            // The counts reach the view only after the whole reply is read, so a failure midway
            // shows none of them.
            textView1.setText(stats.toString());
        } catch (Exception e) {
            e.printStackTrace();
            textView0.setText("Error");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lvl2a, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        GlobalClass appGlobalObj  = ((GlobalClass) this.getApplicationContext());

        switch (item.getItemId()) {
            // CLEAR_TOP makes Android finish the activities above an existing MainMenu instead of
            // stacking a new one on top.
            case R.id.item1:
                Intent intMainMenu = new Intent(this, MainMenu.class);
                intMainMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intMainMenu);
                return true;

            case R.id.item2:
                // Context dependant help: Stats class
                appGlobalObj.setGlobalHelpType("ActivityStats");
                Intent intHelp = new Intent(this, ActivityHelp.class);
                intHelp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intHelp);
                return true;

            default:
                // Items not handled above, such as home, go to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**  Changes the activity's colors (Light "L" or Dark "D" mode). */
    public void changeMode(String mMode) {
        GlobalClass appGlobalObj  = ((GlobalClass) getApplicationContext());
        // The toast shows the stored global mode, which can differ from the mMode argument.
        if (appGlobalObj.getGlobalDebug()) {
            Toast.makeText(getBaseContext(), "Debug-AS1 ActivityStats changeMode() " + appGlobalObj.getGlobalMode(), Toast.LENGTH_SHORT).show(); }

        View statsLayout = findViewById(R.id.statsLayout);
        TextView textView0 = (TextView) findViewById(R.id.textStatsView0);
        TextView textView1 = (TextView) findViewById(R.id.textStatsView1);

        // Any value other than "D" or "L" leaves the colors unchanged. A null mMode would throw
        // here, but onCreate only passes a non-empty mode.
        switch (mMode) {
            case "D":
                statsLayout.setBackgroundColor(getResources().getColor(R.color.colorBg2_dk));
                textView0.setTextColor(getResources().getColor(R.color.colorText2_dk));
                textView1.setTextColor(getResources().getColor(R.color.colorText1_dk));
                break;

            case "L":
                statsLayout.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                textView0.setTextColor(getResources().getColor(R.color.colorText1_lt));
                textView1.setTextColor(getResources().getColor(R.color.colorText0_lt));
                break;
        }
    }
}
