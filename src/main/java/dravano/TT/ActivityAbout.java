/*
 * Shows an about screen with fixed text about the club, event details from the application object,
 * contact and build text, and a contact list fetched over the network. onCreate applies the color
 * mode, fills the static views, then reads the server reply line by line. Each line is parsed as
 * XML, and each results entry goes to one of eighteen label/text rows chosen by its numeric value.
 * changeMode holds the dark and light color sets and finds the same views again by id, so it
 * relies on setContentView having already run. The options menu either closes the screen or
 * returns to the main menu.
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

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Every method finds the views by id for itself, so onCreate and changeMode each keep their own
 * local references rather than shared fields.
 */
public class ActivityAbout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first so AppCompat can set up its window before the layout is
        // inflated.
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids every findViewById below relies on; a lookup made before
        // this returns null.
        setContentView(R.layout.activity_about);

        // Casts the application context to GlobalClass, which carries the mode, build, event and
        // debug values read below; the cast throws ClassCastException if the application is
        // another class.
        GlobalClass globalClass = (GlobalClass) getApplicationContext();

        // TextUtils.isEmpty treats both null and "" as empty, and in that case recoloring is
        // skipped and the layout's own colors stay; changeMode must come after setContentView
        // because it finds views by id.
        if (!TextUtils.isEmpty(globalClass.getGlobalMode())) {
            changeMode(globalClass.getGlobalMode());
        }

        // Base address of the contacts service, taken from a string resource; the query string is
        // appended further down.
        String myUrl = getResources().getString(R.string.urlCont);

        // Sections 1 to 4 each pair a heading view (a) with a body view (b); view 0 shows the
        // version line and is reused for the error text.
        TextView textAboutView0 = findViewById(R.id.textAboutView0);
        TextView textAboutView1a = findViewById(R.id.textAboutView1a);
        TextView textAboutView1b = findViewById(R.id.textAboutView1b);
        TextView textAboutView2a = findViewById(R.id.textAboutView2a);
        TextView textAboutView2b = findViewById(R.id.textAboutView2b);
        TextView textAboutView3a = findViewById(R.id.textAboutView3a);
        TextView textAboutView3b = findViewById(R.id.textAboutView3b);
        TextView textAboutView4a = findViewById(R.id.textAboutView4a);
        TextView textAboutView4b = findViewById(R.id.textAboutView4b);
        // Eighteen contact rows, each a label view (a) and a text view (b), filled from the server
        // entries by their numeric value.
        TextView textAboutCont01a = findViewById(R.id.textAboutCont01a);
        TextView textAboutCont01b = findViewById(R.id.textAboutCont01b);
        TextView textAboutCont02a = findViewById(R.id.textAboutCont02a);
        TextView textAboutCont02b = findViewById(R.id.textAboutCont02b);
        TextView textAboutCont03a = findViewById(R.id.textAboutCont03a);
        TextView textAboutCont03b = findViewById(R.id.textAboutCont03b);
        TextView textAboutCont04a = findViewById(R.id.textAboutCont04a);
        TextView textAboutCont04b = findViewById(R.id.textAboutCont04b);
        TextView textAboutCont05a = findViewById(R.id.textAboutCont05a);
        TextView textAboutCont05b = findViewById(R.id.textAboutCont05b);
        TextView textAboutCont06a = findViewById(R.id.textAboutCont06a);
        TextView textAboutCont06b = findViewById(R.id.textAboutCont06b);
        TextView textAboutCont07a = findViewById(R.id.textAboutCont07a);
        TextView textAboutCont07b = findViewById(R.id.textAboutCont07b);
        TextView textAboutCont08a = findViewById(R.id.textAboutCont08a);
        TextView textAboutCont08b = findViewById(R.id.textAboutCont08b);
        TextView textAboutCont09a = findViewById(R.id.textAboutCont09a);
        TextView textAboutCont09b = findViewById(R.id.textAboutCont09b);
        TextView textAboutCont10a = findViewById(R.id.textAboutCont10a);
        TextView textAboutCont10b = findViewById(R.id.textAboutCont10b);
        TextView textAboutCont11a = findViewById(R.id.textAboutCont11a);
        TextView textAboutCont11b = findViewById(R.id.textAboutCont11b);
        TextView textAboutCont12a = findViewById(R.id.textAboutCont12a);
        TextView textAboutCont12b = findViewById(R.id.textAboutCont12b);
        TextView textAboutCont13a = findViewById(R.id.textAboutCont13a);
        TextView textAboutCont13b = findViewById(R.id.textAboutCont13b);
        TextView textAboutCont14a = findViewById(R.id.textAboutCont14a);
        TextView textAboutCont14b = findViewById(R.id.textAboutCont14b);
        TextView textAboutCont15a = findViewById(R.id.textAboutCont15a);
        TextView textAboutCont15b = findViewById(R.id.textAboutCont15b);
        TextView textAboutCont16a = findViewById(R.id.textAboutCont16a);
        TextView textAboutCont16b = findViewById(R.id.textAboutCont16b);
        TextView textAboutCont17a = findViewById(R.id.textAboutCont17a);
        TextView textAboutCont17b = findViewById(R.id.textAboutCont17b);
        TextView textAboutCont18a = findViewById(R.id.textAboutCont18a);
        TextView textAboutCont18b = findViewById(R.id.textAboutCont18b);

        // Joins two string resources into one label, so buildVers X and buildDate Y give "X (Y)".
        String buildStr = getResources().getString(R.string.buildVers) + " (" + getResources().getString(R.string.buildDate) + ")";
        // Starts with the build sentence; the newer-version notice, if any, is appended to it
        // next.
        String bldStr2 = "This is application build " + buildStr + ". " ;

        // Compares the packaged build string with the build held on the application object; any
        // mismatch, including a null there, appends the notice with getGlobalVersion().
        if (!getResources().getString(R.string.build).equals(globalClass.getGlobalBuild())) {
            bldStr2 = bldStr2 + "There is a newer version (" + globalClass.getGlobalVersion() + ") available from the Google Play Store.  Please download today.";
        }


        // Begin XML parse
        try {
            // idx and sort start at 1 and then keep the values of the most recent entry that had a
            // colon; the no-delimiter message reports them, so it shows idx=1 sort=1 only when no
            // earlier entry was split.
            Integer idx=1,sort=1;

            String line;

            String XML_NodeComm;

            BufferedReader bufferedReader;
            DocumentBuilderFactory dbf;
            DocumentBuilder db;
            Document doc;
            NodeList nodeList;
            Element xmlEl;

            // All static texts are set before any network work, so they stay visible if opening or
            // parsing the reply fails; only view 0 is then replaced with Error.
            textAboutView0.setText(R.string.version);
            // Each text begins with \r\n so a blank line separates it from the view above.
            textAboutView1a.setText("\r\nAbout the AACA");
            textAboutView1b.setText("\r\nMission Statement: \r\nAmerica's premiere resource for the collectible vehicle community.  Since 1935, AACA has had one goal: The preservation and enjoyment of automotive history of all types. From Nationals (Meets) and Tours to Regional events, the AACA brings enthusiasts together through exciting National activities, friendship, and Antique Automobile\u2026 an award winning 100-page full color magazine.\r\n");
            textAboutView2a.setText("\r\nAbout This Event ");
            // Each event field is a value held on the application object; through string
            // concatenation a null value prints as the word null.
            textAboutView2b.setText("\r\n" +
                    "Event Year : " + globalClass.getGlobalEventYr() + "\r\n" +
                    "Title : " +  globalClass.getGlobalPreLoad01() + "\r\n" +
                    "Dates : " +  globalClass.getGlobalPreLoad02() + "\r\n" +
                    "Days  : " +  globalClass.getGlobalPreLoad03() + "\r\n " );

            // In debug mode, reads back the event text already set with getText() and appends the
            // fourth preload value to it.
            if (globalClass.getGlobalDebug()) {
                textAboutView2b.setText(textAboutView2b.getText() + "\r\n" +
                        "Preload04=" +  globalClass.getGlobalPreLoad04());
            }

            // Heading for the contact rows that are filled from the reply further down.
            textAboutView3a.setText("\r\nCurrent GCR Club Contacts");
            textAboutView4a.setText("\r\nApplication Contact Information");
            // Embeds another string resource and bldStr2, so the version notice must be settled
            // before this call fixes the text.
            textAboutView4b.setText("\r\nThis application was written and released by appmaker.example" +
                        " with the original release in December of 2020.  It was created to help interested " +
                        "persons access the Gulf Coast Region-Antique Automobile Club of America (GCR-AACA " +
                        getResources().getString(R.string.gcraaca) + ") registration list.\r\n" +
                        "\r\nIt is offered free of charge and is advertisement free.  Updates " +
                        "will be made and new functionality added as needs arise.  " +
                        "Questions and comments are welcomed and " +
                        "can be directed to support@appmaker.example.  \r\n" +
                        "\r\n" + bldStr2 + "\r\n" +
                        "\r\n" +
                        "Thank you, and enjoy using this application.\r\n\r\n " );

            // Builds the request from the base address, a fixed v1=1 parameter and v9 taken from a
            // resource; the resource value is concatenated as it stands, with no URL encoding.
            URL url = new URL(myUrl +
                    "?v1=1" +
                    "&v9=" + getResources().getString(R.string.kTTcont));

            // openStream sends the request and returns the body stream; an unreachable host or
            // malformed address throws into the outer catch.
            bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));

            // Each line of the response is a separate XML document
            while ((line = bufferedReader.readLine()) != null) {
                // A fresh factory and builder are made for every line, because each line is parsed
                // as a document of its own.
                dbf = DocumentBuilderFactory.newInstance();
                try {
                    // Asks the parser to reject DOCTYPE declarations, so a line containing one
                    // throws and ends the whole read through the outer catch; a parser lacking the
                    // feature raises ParserConfigurationException, which is ignored so parsing
                    // continues without it.
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                    // feature not supported by this parser
                }
                db = dbf.newDocumentBuilder();
                // Wraps the single line in a StringReader so the builder reads it as a complete
                // document; a line that is not well-formed XML, an empty line included, throws and
                // stops all remaining lines.
                doc = db.parse(new InputSource(new StringReader(line)));

                // normalize merges adjacent text nodes, so getTextContent below sees each value as
                // one run.
                doc.getDocumentElement().normalize();

                // Every results element in this line's document is one contact entry; a line with
                // none adds nothing.
                nodeList = doc.getElementsByTagName("results");

                // Entries are handled in document order, so a later entry with the same value
                // overwrites the row an earlier one filled.
                for (int nodeListIdx = 0; nodeListIdx < nodeList.getLength(); nodeListIdx++) {

                    xmlEl = (Element) nodeList.item(nodeListIdx);
                    // Only the first comm child is used; a results element without one gets null
                    // from item(0) and throws NullPointerException into the outer catch.
                    XML_NodeComm = xmlEl.getElementsByTagName("comm").item(0).getTextContent();

                    // Entries without a colon are not split and go to the else branch below.
                    if (XML_NodeComm.contains(":")) {
                        String replyDelimiter = ":";
                        // Position of the first colon only; any later colons stay in the content
                        // part.
                        idx = XML_NodeComm.indexOf(replyDelimiter);
                        // The value child picks the row; text that is not an integer throws
                        // NumberFormatException, and a missing value child throws just as a
                        // missing comm does.
                        sort = Integer.parseInt(xmlEl.getElementsByTagName("value").item(0).getTextContent());

                        // Split the text after the first ":" into label and content
                        String firstWord = XML_NodeComm.substring(0, idx+1);
                        // For comm "Role: Text", idx is 4, so firstWord is "Role:" with the colon
                        // kept and restWord is " Text" with its leading space; for "a:b:c" the
                        // parts are "a:" and "b:c".
                        String restWord = XML_NodeComm.substring(idx+1);

                        // Values 0 and 1 both fill row 1, values 2 to 18 fill the row of that
                        // number, and any other value matches no case, so that entry is dropped.
                        switch (sort) {

                            // Whichever of value 0 or value 1 comes later in the reply is what row
                            // 1 shows.
                            case 0:
                                textAboutCont01a.setText(firstWord);
                                textAboutCont01b.setText(restWord);
                                break;

                            case 1:
                                textAboutCont01a.setText(firstWord);
                                textAboutCont01b.setText(restWord);
                                break;
                            case 2:
                                textAboutCont02a.setText(firstWord);
                                textAboutCont02b.setText(restWord);
                                break;
                            case 3:
                                textAboutCont03a.setText(firstWord);
                                textAboutCont03b.setText(restWord);
                                break;
                            case 4:
                                textAboutCont04a.setText(firstWord);
                                textAboutCont04b.setText(restWord);
                                break;
                            case 5:
                                textAboutCont05a.setText(firstWord);
                                textAboutCont05b.setText(restWord);
                                break;
                            case 6:
                                textAboutCont06a.setText(firstWord);
                                textAboutCont06b.setText(restWord);
                                break;
                            case 7:
                                textAboutCont07a.setText(firstWord);
                                textAboutCont07b.setText(restWord);
                                break;
                            case 8:
                                textAboutCont08a.setText(firstWord);
                                textAboutCont08b.setText(restWord);
                                break;
                            case 9:
                                textAboutCont09a.setText(firstWord);
                                textAboutCont09b.setText(restWord);
                                break;
                            case 10:
                                textAboutCont10a.setText(firstWord);
                                textAboutCont10b.setText(restWord);
                                break;
                            case 11:
                                textAboutCont11a.setText(firstWord);
                                textAboutCont11b.setText(restWord);
                                break;
                            case 12:
                                textAboutCont12a.setText(firstWord);
                                textAboutCont12b.setText(restWord);
                                break;
                            case 13:
                                textAboutCont13a.setText(firstWord);
                                textAboutCont13b.setText(restWord);
                                break;
                            case 14:
                                textAboutCont14a.setText(firstWord);
                                textAboutCont14b.setText(restWord);
                                break;
                            case 15:
                                textAboutCont15a.setText(firstWord);
                                textAboutCont15b.setText(restWord);
                                break;
                            case 16:
                                textAboutCont16a.setText(firstWord);
                                textAboutCont16b.setText(restWord);
                                break;
                            case 17:
                                textAboutCont17a.setText(firstWord);
                                textAboutCont17b.setText(restWord);
                                break;
                            // Row 18 is the last one; values above 18 or below 0 pass through the
                            // switch with no effect.
                            case 18:
                                textAboutCont18a.setText(firstWord);
                                textAboutCont18b.setText(restWord);
                                break;

                        } // End Switch by sort value

                    } // End If ":" is found in nodeComm text

                    else {
                        // Without a colon, row 1's text is replaced by a message holding idx and
                        // sort from the last split entry, for example idx=4 sort=3 after a "Role:
                        // Text" entry with value 3; the entry's own text is not shown.
                        textAboutCont01b.setText("No delimiter found" +
                                "idx=" + idx.toString() + " sort=" + sort.toString());

                    } // End Else no ":" is found in nodeComm text

                } // End For Loop through entries found by parser

            } // End While loop processing inputstream
            bufferedReader.close();

        } catch (Exception e) {
            // Any failure in the block, whether from network, parsing or number conversion, lands
            // here; rows filled from earlier entries keep their text and the rest of the reply is
            // not read.
            e.printStackTrace();
            // Overwrites the version text set at the start of the block.
            textAboutView0.setText("Error");
        }
        // End XML parse

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_lvl2b into the action bar; the items it declares are handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_lvl2b, menu);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Handles the up arrow and the main-menu item; any other id goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem action) {
        switch (action.getItemId()) {
            case android.R.id.home:
                // The up arrow only finishes this screen, returning to whatever activity started
                // it.
                finish();
                return true;
            case R.id.item1:

                Intent homeIntent = new Intent(this, MainMenu.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a main menu is already in the task, every
                // activity above it, this one included, is finished before it is shown.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The MAINMENU extra set to true travels with the intent for MainMenu to read.
                homeIntent.putExtra("MAINMENU", true);
                startActivity(homeIntent);
                return true;

        } // End of switch (action.getItemId())

        // Items not matched above are left to the superclass, whose result is returned as is.
        return super.onOptionsItemSelected(action);
    }

    /*
     * Applies the dark ("D") or light ("L") colors to the layout and its text views.
     * Any other mode leaves the colors unchanged.
     */
    public void changeMode(String mode) {
        // The application object is read here only for the debug flag and the mode shown in the
        // toast; the mode actually applied is the parameter.
        GlobalClass globalClass = (GlobalClass) getApplicationContext();

        if (globalClass.getGlobalDebug()) {
            // In debug mode a short toast names the stored mode, which can differ from the mode
            // argument.
            Toast.makeText(getBaseContext(), "Debug-AA1 ActivityAbout changeMode() " + globalClass.getGlobalMode(), Toast.LENGTH_SHORT).show();
        }

        // Looks the views up afresh by id; this needs the layout from setContentView, or each
        // lookup returns null and the first setter throws.
        View aboutLayout = findViewById(R.id.aboutLayout);
        TextView textAboutView0 = findViewById(R.id.textAboutView0);
        LinearLayout stackLayout = findViewById(R.id.stackLayout);
        TextView textAboutView1a = findViewById(R.id.textAboutView1a);
        TextView textAboutView1b = findViewById(R.id.textAboutView1b);
        TextView textAboutView2a = findViewById(R.id.textAboutView2a);
        TextView textAboutView2b = findViewById(R.id.textAboutView2b);
        TextView textAboutView3a = findViewById(R.id.textAboutView3a);
        TextView textAboutView3b = findViewById(R.id.textAboutView3b);
        TextView textAboutView4a = findViewById(R.id.textAboutView4a);
        TextView textAboutView4b = findViewById(R.id.textAboutView4b);
        TextView textAboutCont01a = findViewById(R.id.textAboutCont01a);
        TextView textAboutCont01b = findViewById(R.id.textAboutCont01b);
        TextView textAboutCont02a = findViewById(R.id.textAboutCont02a);
        TextView textAboutCont02b = findViewById(R.id.textAboutCont02b);
        TextView textAboutCont03a = findViewById(R.id.textAboutCont03a);
        TextView textAboutCont03b = findViewById(R.id.textAboutCont03b);
        TextView textAboutCont04a = findViewById(R.id.textAboutCont04a);
        TextView textAboutCont04b = findViewById(R.id.textAboutCont04b);
        TextView textAboutCont05a = findViewById(R.id.textAboutCont05a);
        TextView textAboutCont05b = findViewById(R.id.textAboutCont05b);
        TextView textAboutCont06a = findViewById(R.id.textAboutCont06a);
        TextView textAboutCont06b = findViewById(R.id.textAboutCont06b);
        TextView textAboutCont07a = findViewById(R.id.textAboutCont07a);
        TextView textAboutCont07b = findViewById(R.id.textAboutCont07b);
        TextView textAboutCont08a = findViewById(R.id.textAboutCont08a);
        TextView textAboutCont08b = findViewById(R.id.textAboutCont08b);
        TextView textAboutCont09a = findViewById(R.id.textAboutCont09a);
        TextView textAboutCont09b = findViewById(R.id.textAboutCont09b);
        TextView textAboutCont10a = findViewById(R.id.textAboutCont10a);
        TextView textAboutCont10b = findViewById(R.id.textAboutCont10b);
        TextView textAboutCont11a = findViewById(R.id.textAboutCont11a);
        TextView textAboutCont11b = findViewById(R.id.textAboutCont11b);
        TextView textAboutCont12a = findViewById(R.id.textAboutCont12a);
        TextView textAboutCont12b = findViewById(R.id.textAboutCont12b);
        TextView textAboutCont13a = findViewById(R.id.textAboutCont13a);
        TextView textAboutCont13b = findViewById(R.id.textAboutCont13b);
        TextView textAboutCont14a = findViewById(R.id.textAboutCont14a);
        TextView textAboutCont14b = findViewById(R.id.textAboutCont14b);
        TextView textAboutCont15a = findViewById(R.id.textAboutCont15a);
        TextView textAboutCont15b = findViewById(R.id.textAboutCont15b);
        TextView textAboutCont16a = findViewById(R.id.textAboutCont16a);
        TextView textAboutCont16b = findViewById(R.id.textAboutCont16b);
        TextView textAboutCont17a = findViewById(R.id.textAboutCont17a);
        TextView textAboutCont17b = findViewById(R.id.textAboutCont17b);
        TextView textAboutCont18a = findViewById(R.id.textAboutCont18a);
        TextView textAboutCont18b = findViewById(R.id.textAboutCont18b);

        // A switch on a String matches with equals, so "d" or "l" in lower case change nothing,
        // and a null mode throws NullPointerException; onCreate only calls this with a non-empty
        // mode.
        switch(mode) {
            case "D" :
                // Resources.getColor(int) without a theme returns the fixed color value defined in
                // the resources.
                aboutLayout.setBackgroundColor(getResources().getColor(R.color.colorBg2_dk));
                textAboutView0.setTextColor(getResources().getColor(R.color.colorText2_dk));
                stackLayout.setBackgroundColor(getResources().getColor(R.color.colorBg2_dk));
                // In dark mode the section headings and bodies share one text color, while the
                // contact rows below use a different one.
                textAboutView1a.setTextColor(getResources().getColor(R.color.colorText1_dk));
                textAboutView1b.setTextColor(getResources().getColor(R.color.colorText1_dk));
                textAboutView2a.setTextColor(getResources().getColor(R.color.colorText1_dk));
                textAboutView2b.setTextColor(getResources().getColor(R.color.colorText1_dk));
                textAboutView3a.setTextColor(getResources().getColor(R.color.colorText1_dk));
                textAboutView3b.setTextColor(getResources().getColor(R.color.colorText1_dk));
                textAboutView4a.setTextColor(getResources().getColor(R.color.colorText1_dk));
                textAboutView4b.setTextColor(getResources().getColor(R.color.colorText1_dk));
                textAboutCont01a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont01b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont02a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont02b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont03a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont03b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont04a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont04b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont05a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont05b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont06a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont06b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont07a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont07b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont08a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont08b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont09a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont09b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont10a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont10b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont11a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont11b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont12a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont12b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont13a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont13b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont14a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont14b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont15a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont15b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont16a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont16b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont17a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont17b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont18a.setTextColor(getResources().getColor(R.color.colorText0_dk));
                textAboutCont18b.setTextColor(getResources().getColor(R.color.colorText0_dk));
                break ;

            case "L" :
                // In light mode, unlike dark, the contact rows use the same colorText0_lt as the
                // section text, so only view 0 has its own color.
                aboutLayout.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                textAboutView0.setTextColor(getResources().getColor(R.color.colorText1_lt));
                stackLayout.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                textAboutView1a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutView1b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutView2a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutView2b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutView3a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutView3b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutView4a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutView4b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont01a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont01b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont02a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont02b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont03a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont03b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont04a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont04b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont05a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont05b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont06a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont06b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont07a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont07b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont08a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont08b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont09a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont09b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont10a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont10b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont11a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont11b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont12a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont12b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont13a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont13b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont14a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont14b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont15a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont15b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont16a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont16b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont17a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont17b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont18a.setTextColor(getResources().getColor(R.color.colorText0_lt));
                textAboutCont18b.setTextColor(getResources().getColor(R.color.colorText0_lt));
                break ;

            // Nothing is reset here, so views keep their colors from the layout or from an earlier
            // call.
            default :
        }
    }

}
