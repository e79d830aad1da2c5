/*
 * Fetches a filtered list of registrations from a remote script and shows one three-line entry per
 * record in a ListView. The query is built from the search type, filter and event year held in the
 * shared application object, and the search type also selects how the vehicle line of each entry
 * is worded. Tapping an entry reads the id back out of the entry's text and fetches that
 * registration's detail record. The raw record and the id are stored in the shared object, and
 * ActivityReg is opened. The light or dark mode chooses both the screen layout and the row layout.
 */
package dravano.TT;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ActivityLookupList1 extends AppCompatActivity {


    /**
     * Bound in onCreate and read again by the click listener to get the tapped entry's text.
     */
    ListView simpleList;

    /**
     * Backing list for the adapter; each entry's "(Id=...)" text is parsed back by the click
     * listener, so the entry format and that parsing must change together.
     */
    ArrayList<String> resultsList2 = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalClass gc = (GlobalClass) getApplicationContext();

        // Choose the layout, based upon light or dark mode...
        Toast.makeText(getApplicationContext(), "Select or Scroll...", Toast.LENGTH_LONG).show();

        if (!TextUtils.isEmpty(gc.getGlobalMode())) {
            String mode = gc.getGlobalMode();

            // "L" selects the light layout; "D" and any other non-empty value fall through to the
            // dark one.
            switch (mode) {
                case "L": {
                    setContentView(R.layout.activity_lookup_list2);
                    break;
                }
                case "D":
                default: {
                    setContentView(R.layout.activity_lookup_list1);
                    break;
                }
            }
        }

        String urlParms, urlRdym;
        urlRdym = getResources().getString(R.string.urlRdym);


        Object[] mlist;

        // Looked up by the same id in either layout, so both layouts must define listView2.
        simpleList = (ListView)findViewById(R.id.listView2);
        simpleList.setItemsCanFocus(false);
        simpleList.setClickable(false);

        // Each row reuses the chosen screen layout and writes the entry text into its textView1; a
        // mode other than "L" or "D" leaves the adapter null.
        ArrayAdapter arrayAdapter = null;
        String mode = gc.getGlobalMode();
        switch (mode) {
            case "L": {
                arrayAdapter = new ArrayAdapter<String>(this, R.layout.activity_lookup_list2, R.id.textView1, resultsList2);
                break;
            }
            case "D": {
                arrayAdapter = new ArrayAdapter<String>(this, R.layout.activity_lookup_list1, R.id.textView1, resultsList2);
                break;
            }
        }


        // Keeps the soft keyboard from opening when the list appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        try {
            // For search type U3 the query reads like
            // urlRdym?v1=U3&v2=<filter>&v3=<year>&v4=1&v9=<key resource>; the values are appended
            // exactly as stored.
            urlParms = urlRdym + "?v1=" + gc.getGlobalSearchType() + "&v2=" + gc.getGlobalSearchFilter() + "&v3=" + gc.getGlobalEventYr() + "&v4=1&v9=" + getResources().getString(R.string.kTTrdym);

            URL url2 = new URL(urlParms);

            BufferedReader in = new BufferedReader(new InputStreamReader(url2.openStream()));

            String inputLine;
            String disppara1 = "";
            String disppara="";

            // Read the response line by line and parse each line...
            while ((inputLine = in.readLine()) != null) {

                // Parse XML from string...
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                // Entity references are kept as nodes instead of being replaced by their expanded
                // text.
                dbFactory.setExpandEntityReferences(false);
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                Document doc = dBuilder.parse(new InputSource(new StringReader(inputLine)));

                doc.getDocumentElement().normalize();

                NodeList nl1 = doc.getElementsByTagName("results");

                // Now scan the resulting XML for the fields we want
                for (int j = 0; j < nl1.getLength(); j++) {
                    Element el1 = (Element) nl1.item(j);

                    // Reads the first element of each tag; a record missing any of these nine tags
                    // throws here and ends the whole load in the catch below.
                    String nodeid = el1.getElementsByTagName("id").item(0).getTextContent();
                    String nodelastname = el1.getElementsByTagName("lastName").item(0).getTextContent();
                    String nodefirstname = el1.getElementsByTagName("firstName").item(0).getTextContent();
                    String nodecity = el1.getElementsByTagName("city").item(0).getTextContent();
                    String nodestate = el1.getElementsByTagName("state").item(0).getTextContent();
                    String nodeyear = el1.getElementsByTagName("entry_year").item(0).getTextContent();
                    String nodemake = el1.getElementsByTagName("entry_make").item(0).getTextContent();
                    String nodemodel = el1.getElementsByTagName("entry_model").item(0).getTextContent();
                    String nodecolor = el1.getElementsByTagName("entry_color").item(0).getTextContent();

                    // U3, U4 and U5 each format the vehicle line differently; for make "ford",
                    // model "A" and year "1930", U4 gives "FORD A, 1930". Any other type keeps the
                    // previous record's line, or "" for the first record.
                    if (gc.getGlobalSearchType().equals("U3")) {
                        disppara1 = nodeyear + " " + nodemake + " " + nodemodel + " (" + nodecolor + ")";
                    }

                    if (gc.getGlobalSearchType().equals("U4")) {
                        disppara1 = nodemake.toUpperCase() + " " + nodemodel + ", " + nodeyear;
                    }
                    if (gc.getGlobalSearchType().equals("U5")) {
                        disppara1 = nodemodel.toUpperCase() + ", " + nodeyear + " " + nodemake + " (" + nodecolor + ")";
                    }


                    // Gives " LAST, First      (Id=57) ", then the trimmed city and state, then
                    // the vehicle line, each on an indented line.
                    disppara = " " + nodelastname.toUpperCase() + ", " + nodefirstname + "      (Id=" + nodeid + ") \r\n      " + nodecity.trim() + ", " + nodestate.trim() + "\r\n      " + disppara1 + " ";
                    resultsList2.add(disppara);
                }

            }
            in.close();

            // The adapter is attached only after every line has been read, so all rows appear at
            // once.
            simpleList.setAdapter(arrayAdapter);
            mlist = resultsList2.toArray();
            // Logs each entry under a tag that includes its index, for tracing what was listed.
            for (Integer i = 0; i < mlist.length; ++i)  { Log.d("Debug-AL1 " + String.valueOf(i), (String) mlist[i]); }
        }
        catch(Exception e){
            e.printStackTrace();
            // Network, URL and parse failures all reach this point; the toast hints at a missing
            // connection or a skipped choice on the previous screen.
            Toast.makeText(getApplicationContext(), "Nothing to list, are you connected to the Internet?\r\n\r\nOr, did you select Active, Pending or Both on the prevous activity?", Toast.LENGTH_LONG).show();
            Log.d("Debug-AL2 ", String.valueOf(e.getMessage()));
            // Adds a placeholder entry to the backing list.
            resultsList2.add("Error in ActivityLookupList1...");
        }

        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long i) {
                GlobalClass gc = (GlobalClass) getApplicationContext();
                String itemValue = simpleList.getItemAtPosition(position).toString();
                // An empty entry is replaced by a placeholder so the id search below still has a
                // string to scan.
                if (TextUtils.isEmpty(itemValue)) {
                    itemValue = "Err-1 No Value Found";
                }

                Log.d("Debug-AL3 ", "Position :"+position+"  itemValue="+itemValue);
                String myid2 = "";
                int myIdBegin=0, myIdEnd=0;
                // The id lies between "(Id=" and the next ")"; the search starts at index 4, after
                // the entry's leading space and the start of the last name. For "...(Id=57) ..."
                // the substring after the 4-character marker is "57".
                myIdBegin = itemValue.indexOf("(Id=",4);
                myIdEnd = itemValue.indexOf(")", myIdBegin);
                myid2 = itemValue.substring(myIdBegin + 4, myIdEnd);

                try {
                    String  urlParms, urlReg;

                    urlReg = getResources().getString(R.string.urlReg);
                    // The detail query sends the tapped id plus two stored values from the shared
                    // object and a key from resources.
                    urlParms = urlReg + "?v1=" + myid2 + "&v2=" + gc.getGlobalMyVin() + "&v3=" + gc.getGlobalMyPw() + "&v9=" + getResources().getString(R.string.kTTreg);


                    URL url2 = new URL(urlParms);

                    BufferedReader in = new BufferedReader(new InputStreamReader(url2.openStream()));

                    String inputLine;

                    // Read the response line by line and keep the data of each line...
                    while ((inputLine = in.readLine()) != null) {

                        // Parse XML from string...
                        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                        dbFactory.setExpandEntityReferences(false);
                        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                        // Parsing only checks that the line is valid XML; a failure jumps to the
                        // catch below and the detail screen is not opened.
                        Document doc = dBuilder.parse(new InputSource(new StringReader(inputLine)));

                        doc.getDocumentElement().normalize();
                        // Both values are written once per response line, so when several lines
                        // arrive the last one is kept.
                        gc.setGlobalTargetVin(myid2);
                        gc.setGlobalPhpData(inputLine);
                    }
                    in.close();
                }
                catch(Exception e){
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: Could not find entry.", Toast.LENGTH_LONG).show();
                    resultsList2.add("Error in TTreg.php...");
                    Log.d("Debug-AL4 ", String.valueOf(e.getMessage()));
                    // Returning here skips run(), so a failed lookup stays on the list.
                    return;
                }

                // Open the registration details activity
                run();
            }
        });
    }

    /**
     * Opens ActivityReg, which follows the values just stored in the shared object; failures are
     * only logged and the list stays on screen.
     */
    private void run() {
        try {
            Intent reg1 = new Intent(this, ActivityReg.class);
            startActivity(reg1);
        }
        catch(Exception e){
            e.printStackTrace();
            Log.d("Debug-AL5 ", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the entries of menu_lvl2a, which include the help item handled below.
        getMenuInflater().inflate(R.menu.menu_lvl2a, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        GlobalClass gc = (GlobalClass) getApplicationContext();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.item1: {
                Intent intent = new Intent(this, MainMenu.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TOP reuses an existing MainMenu instead of stacking a new one.
                intent.putExtra("MAIN ACTIVITY", true);
                startActivity(intent);
                return true;
            }
            case R.id.item2: {
                // The help type must be stored before starting ActivityHelp, which reads it in
                // onCreate to pick this screen's text.
                gc.setGlobalHelpType("ActivityLookupList1");
                Intent intent = new Intent(this, ActivityHelp.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("HELP", true);
                startActivity(intent);

                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
