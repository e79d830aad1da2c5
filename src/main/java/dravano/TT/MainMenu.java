/*
 * The main menu activity gets its label text and settings from the club's server, opens the other
 * screens and applies a light or dark color scheme. onCreate clears the target VIN, allows network
 * reads on the main thread, runs preload() to fill the shared GlobalClass fields, wires the three
 * buttons, then runs versionCheck() against the server's build number. The mode that preload()
 * stores is read by onCreateOptionsMenu to set the check mark on the mode menu item and to call
 * changeMode(), which recolors the views and writes the preloaded texts into the labels.
 * GlobalClass outlives this activity, so values set here stay in place for every later screen and
 * for any re-creation of this one.
 */
package dravano.TT;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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

/** This activity leads to the different menu choices available in the application. */
public class MainMenu extends AppCompatActivity {

    public static final String EXTRA_NUMBER = "dravano.dod20.EXTRA_NUMBER";
    public static final String EXTRA_TEXT  = "dravano.dod20.EXTRA_TEXT";

    private Button button2;
    private Button button3;
    private Button button4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // The cast holds only because GlobalClass is this app's Application subclass; any other
        // Application type would throw ClassCastException here.
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // The target VIN is reset to empty each time the main menu is created, so a VIN chosen on
        // another screen does not carry back into a new session.
        globalVariable.setGlobalTargetVin("");  // Initialize global VIN

        // Network is accessed on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Without permitAll, the URL streams opened by preload() and versionCheck() on this thread
        // would throw NetworkOnMainThreadException.
        StrictMode.setThreadPolicy(policy);
        // preload() has to come before the debug log and before the menu is built, since it is
        // what sets the debug flag, the mode and the label texts.
        preload();
        if (globalVariable.getGlobalDebug()) { Log.d("Debug-1 OnCreate ", "GlobalMode=" + globalVariable.getGlobalMode()); }


        // Listener buttons
        button2 = (Button) findViewById(R.id.menuButton2);
        // Each listener calls its buttonNClick method directly, so a tap here starts the screen
        // without the toasts in onClick(View).
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button2Click();
            }
        });

        button3 = (Button) findViewById(R.id.menuButton3);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button3Click();
            }
        });

        button4 = (Button) findViewById(R.id.menuButton4);
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button4Click();
            }
        });

        // Check for a new version
        versionCheck();
    }

    // Preload the fields
    public void preload () {
        String kTTpre = "";
        String urlPre = "";

        URL url;

        // ***************************************************************************************
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // Before preload() finishes the debug flag is still false unless an earlier run set it, so
        // on a first start this line logs nothing.
        if (globalVariable.getGlobalDebug() == true) { Log.d("Debug-.1 ", "GlobalMode=" + globalVariable.getGlobalMode()); }

        urlPre = getResources().getString(R.string.urlPre);

        try {
            kTTpre = getResources().getString(R.string.kTTpre);
            // The request sends the kTTpre resource string as parameter v9; the server is expected
            // to answer with one complete XML document per line of text.
            url = new URL(urlPre + "?v9=" + kTTpre);
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(url.openStream()));
            String inputLine;

            // Each line is parsed as a separate XML document
            while ((inputLine = in.readLine()) != null) {

                // A new parser is built for every line because each line is parsed on its own; a
                // line that is not well-formed XML throws and ends the whole read in the catch.
                DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();

                InputSource inputSource = new InputSource(new StringReader(inputLine));
                Document doc = db.parse(inputSource);

                doc.getDocumentElement().normalize();

                // Only elements named results are read; any other element in a line is ignored.
                NodeList nodeList = doc.getElementsByTagName("results");

                // iterate the results
                for (int itr = 0; itr < nodeList.getLength(); itr++) {
                    Element eElement = (Element) nodeList.item(itr);
                    // The first code child picks which preload slot gets the first comm child's
                    // text; a results element with no code or no comm child makes item(0) return
                    // null and the call throws into the catch, and a code seen twice keeps its
                    // last value.
                    switch (eElement.getElementsByTagName("code").item(0).getTextContent()) {
                        case "api:TTpreload01":
                            globalVariable.setGlobalPreLoad01(eElement.getElementsByTagName("comm").item(0).getTextContent());
                            break;
                        case "api:TTpreload02":
                            globalVariable.setGlobalPreLoad02(eElement.getElementsByTagName("comm").item(0).getTextContent());
                            break;
                        case "api:TTpreload03":
                            globalVariable.setGlobalPreLoad03(eElement.getElementsByTagName("comm").item(0).getTextContent());
                            break;
                        case "api:TTpreload04":         // Preload item 4 - debug flag, mode and event year
                            globalVariable.setGlobalPreLoad04(eElement.getElementsByTagName("comm").item(0).getTextContent());
                            break;
                        default:
                            break;
                    }
                }
            }
            in.close();
        } catch (Exception e) {
            // If formatting error, report something - ASSUME a format error.

            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Nothing to list, did you select Active or Pending or Both?", Toast.LENGTH_LONG).show();
            Log.d("  Nothing to list ", String.valueOf(e.getMessage()) );

            // Slots filled before the failure keep their values; the first slot is replaced by an
            // error text, which changeMode() later shows in the first label.
            globalVariable.setGlobalPreLoad01("Error in MainMenu.java (preLoad).");
        }

        // Set debug globally
        if (globalVariable.getGlobalPreLoad04().charAt(0) == 'T') {
            globalVariable.setGlobalDebug(true);
        }

        // Set mode globally
        if (TextUtils.isEmpty(globalVariable.getGlobalMode())) {
            // The mode comes from the server only when none is stored, so a mode picked from the
            // options menu survives a re-creation of this activity.
            globalVariable.setGlobalMode(String.valueOf(globalVariable.getGlobalPreLoad04().charAt(1)));
        }
        if (globalVariable.getGlobalDebug()) { Log.d("Debug-.2 ", "GlobalMode=" + globalVariable.getGlobalMode()); }

         // Set year globally.
        globalVariable.setGlobalEventYr(globalVariable.getGlobalPreLoad04().substring(2,6));

    }

    // Compare the local build number with the one published on the server
    public void versionCheck() {
        String phpVersion = "";
        String phpBuildDt = "";
        String phpComm = "";

        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if (globalVariable.getGlobalDebug()) { Log.d("Debug-3 versionCheck ", "GlobalMode=" + globalVariable.getGlobalMode()); }

        try {
            String urlVers = getResources().getString(R.string.urlVers);
            // Parameter v1 names the version API and v9 carries the kTTver resource string.
            URL url = new URL(urlVers + "?v1=api:TTversion&v9=" + getResources().getString(R.string.kTTver));
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(url.openStream()));

            String inputLine;

            while ((inputLine = in.readLine()) != null) {

                // As in preload(), each line of the reply is parsed as its own XML document.
                DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();

                InputSource inputSource = new InputSource(new StringReader(inputLine));
                Document doc = db.parse(inputSource);

                doc.getDocumentElement().normalize();

                NodeList nodeList = doc.getElementsByTagName("version"); // XML label

                // iterate the results
                for (int itr = 0; itr < nodeList.getLength(); itr++) {
                    // Every version element overwrites the three values, so when several arrive
                    // only the last one counts; each needs value, dt and comm children, or item(0)
                    // is null and the catch runs.
                    Element eElement = (Element) nodeList.item(itr);
                    phpVersion  = eElement.getElementsByTagName("value").item(0).getTextContent();
                    phpBuildDt  = eElement.getElementsByTagName("dt").item(0).getTextContent();
                    phpComm     = eElement.getElementsByTagName("comm").item(0).getTextContent();
                }
            }
            in.close();
            // The comm text becomes the version string and value becomes the build number; they
            // are stored before the comparison, so they stay set even if the number then fails to
            // parse.
            globalVariable.setGlobalVersion(phpComm);
            globalVariable.setGlobalBuild(phpVersion);
            globalVariable.setGlobalBuildDt(phpBuildDt);
            // The build strings are compared as integers: a local build of 41 against a server
            // build of 42 shows the notice, while 42 against 42 shows nothing. When no version
            // element arrived, the empty build string makes Integer.valueOf throw and the catch
            // only logs.
            if (Integer.valueOf(getResources().getString(R.string.build)) < Integer.valueOf(globalVariable.getGlobalBuild())) {
                Toast.makeText(getApplicationContext(), "There is a newer version of this application available from the Playstore, please download today. ", Toast.LENGTH_LONG).show();
                Log.d("New version 1 ", "strVersion=" + phpComm + ", build=" + getResources().getString(R.string.build) );
            }
        } catch (Exception e) {
            // If formatting error, report something - ASSUME a format error.
            e.printStackTrace();
            // phpComm is still empty here if the failure came before any version element was read.
            Log.d("NewVers2 strVersion", phpComm);
        }
    }

    // Listener buttons
    public void onClick(View view) {

        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if (globalVariable.getGlobalDebug()) { Log.d("Debug-4 OnClick ", "GlobalMode=" + globalVariable.getGlobalMode()); }

        switch(view.getId()){

            // A toast names the engine being opened, then the same buttonNClick method the
            // listeners use starts the screen.
            case R.id.menuButton2:
                Toast.makeText(getApplicationContext(), "Accessing Lookup Engine...", Toast.LENGTH_LONG).show();
                button2Click();
                break;

            case R.id.menuButton3:
                Toast.makeText(getApplicationContext(), "Accessing GLOBAL Statistics...", Toast.LENGTH_LONG).show();
                button3Click();
                break;

            case R.id.menuButton4:
                // The target VIN is cleared before the About screen opens, unlike the other two
                // buttons.
                globalVariable.setGlobalTargetVin("");
                Toast.makeText(getApplicationContext(), "Accessing Messaging Engine...", Toast.LENGTH_LONG).show();
                button4Click();
                break;

        }

    }
    public void button2Click() {
        Intent intent = new Intent(MainMenu.this, ActivityOrderBy.class);
        startActivity(intent);
    }

    public void button3Click() {    // Stats
        // getBaseContext is used for this toast where other toasts use the application context;
        // both show the same message.
        Toast.makeText(getBaseContext(), "Gathering Tour Data...", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this, ActivityStats.class);
        startActivity(intent);
    }

    public void button4Click() {  // About
        Intent intent = new Intent(MainMenu.this, ActivityAbout.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) { // Set options menu for standard items
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if (globalVariable.getGlobalDebug()) { Log.d("Debug-5 OnCreateOptMenu", "GlobalMode=" + globalVariable.getGlobalMode()); }
        getMenuInflater().inflate(R.menu.menu, menu);

        // item4 is the mode toggle: checked stands for dark mode "D" and unchecked for light mode
        // "L".
        MenuItem itemDaylight = menu.findItem(R.id.item4);
        if (globalVariable.getGlobalDebug()) { Log.d("Debug-6  ", "GlobalMode=" + globalVariable.getGlobalMode()); }

        // Set the checked state based on mode
        if (TextUtils.isEmpty(globalVariable.getGlobalMode()) == false) {
            // Only "L" counts as light; any other non-empty mode is rewritten to "D" and checked,
            // so a server letter such as "X" ends up as dark.
            if (globalVariable.getGlobalMode().equals("L")) {      // Light mode
                itemDaylight.setChecked(false);
                globalVariable.setGlobalMode("L");
                if (globalVariable.getGlobalDebug()) { Log.d("Debug-9  ", "GlobalMode=" + globalVariable.getGlobalMode()); }
            } else {
                itemDaylight.setChecked(true);
                globalVariable.setGlobalMode("D");
                if (globalVariable.getGlobalDebug()) { Log.d("Debug-10  ", "GlobalMode=" + globalVariable.getGlobalMode()); }
            }
            // changeMode() runs only when a mode is stored, and since it is the only code that
            // fills the two labels, they stay blank otherwise.
            changeMode(globalVariable.getGlobalMode());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {   // Options menu items
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if (globalVariable.getGlobalDebug()) { Log.d("Debug-11 OnOptionsItemS", "GlobalMode=" + globalVariable.getGlobalMode()); }

        switch (item.getItemId()) {
            case R.id.item1:        // Help menu item

                // "MainMenu" is stored as the help type in GlobalClass so it is already set when
                // ActivityHelp starts.
                globalVariable.setGlobalHelpType("MainMenu");
                Intent intentHelp1 = new Intent(this, ActivityHelp.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of the target screen
                // and closes the activities above it instead of stacking a new copy.
                intentHelp1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentHelp1);
                return true;

            case R.id.item2:        // About menu item

                Intent intentAbout = new Intent(this, ActivityAbout.class);
                intentAbout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The extra ABOUT=true is set only on this path; the button path to ActivityAbout
                // sends no extras.
                intentAbout.putExtra("ABOUT",true);
                startActivity(intentAbout);
                return true;

            case R.id.item3:        // Exit menu item
                Toast.makeText(this, "Exiting Application", Toast.LENGTH_SHORT).show();
                // finishAffinity() closes this activity together with the activities below it in
                // the task that share its affinity.
                finishAffinity();
                return true;

            case R.id.item4:
                // The check mark still shows the old state here: checked means dark is active, so
                // the tap switches to light, and then the mark is flipped to match.
                if (item.isChecked()) {
                    changeMode("L");
                } else {
                    changeMode("D");
                }
                item.setChecked(!item.isChecked());         // Last item before break
                // This case breaks out of the switch and reaches the shared return true below,
                // whereas the other handled items return directly.
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void changeMode(String newMode) {    // Modes: [Dark, Light]
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();

        if (globalVariable.getGlobalDebug()) {
            Toast.makeText(getBaseContext(), "Debug-MM1 MainMenu changeMode() " + globalVariable.getGlobalMode(), Toast.LENGTH_SHORT).show();
        }

        if (globalVariable.getGlobalDebug()) { Log.d("Debug-12 changeMode", "GlobalMode=" + globalVariable.getGlobalMode()); }

        // The views are looked up again on every call instead of reusing the button fields, so
        // this method works with whatever the current layout holds.
        View verticalLayout = findViewById(R.id.MainMenuLayout);
        TextView view00 = (TextView) findViewById(R.id.textViewVINlabel1);
        TextView view01 = (TextView) findViewById(R.id.textViewVINlabel2);
        TextView view02 = (TextView) findViewById(R.id.textViewVINlabel3);

        TextView textStats1   = (TextView)  findViewById(R.id.textStats1View0);
        Button button2        = (Button)    findViewById(R.id.menuButton2);
        Button button3        = (Button)    findViewById(R.id.menuButton3);
        Button button4        = (Button)    findViewById(R.id.menuButton4);

        // A mode other than "L" or "D" matches neither case and leaves every color and the stored
        // mode unchanged, though the label texts below are still set.
        switch(newMode) {
            case "L":
                globalVariable.setGlobalMode("L");
                verticalLayout.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                view00.setTextColor(getResources().getColor(R.color.colorText0_lt));
                view01.setTextColor(getResources().getColor(R.color.colorText3));
                view02.setTextColor(getResources().getColor(R.color.colorText1_lt));
                textStats1.setTextColor(getResources().getColor(R.color.colorText1_lt));

                button2.setBackgroundColor(getResources().getColor(R.color.colorBg4_lt));
                button3.setBackgroundColor(getResources().getColor(R.color.colorBg4_lt));
                button4.setBackgroundColor(getResources().getColor(R.color.colorBg4_lt));

                button2.setTextColor(getResources().getColor(R.color.colorText4_lt));
                button3.setTextColor(getResources().getColor(R.color.colorText4_lt));
                button4.setTextColor(getResources().getColor(R.color.colorText4_lt));
                break;

            case "D":
                globalVariable.setGlobalMode("D");
                verticalLayout.setBackgroundColor(getResources().getColor(R.color.colorBg2_dk));
                view00.setTextColor(getResources().getColor(R.color.colorText2));
                view01.setTextColor(getResources().getColor(R.color.colorText1_dk));
                view02.setTextColor(getResources().getColor(R.color.colorBg5_dk));
                textStats1.setTextColor(getResources().getColor(R.color.colorBg4_dk));
                button2.setBackgroundColor(getResources().getColor(R.color.colorBg6_dk));
                button3.setBackgroundColor(getResources().getColor(R.color.colorBg6_dk));
                button4.setBackgroundColor(getResources().getColor(R.color.colorBg6_dk));

                button2.setTextColor(getResources().getColor(R.color.colorBg0_dk));
                button3.setTextColor(getResources().getColor(R.color.colorBg0_dk));
                button4.setTextColor(getResources().getColor(R.color.colorBg0_dk));
                break;

        }

        // The labels are rewritten on every mode change, so a preload error text in the first slot
        // appears here as well.
        view00.setText(globalVariable.getGlobalPreLoad01());
        view01.setText(globalVariable.getGlobalPreLoad02());
    }
}
