/*
 * Shows the details of one registration record, with its address, entry data and lookup count, in
 * seven text views of a themed screen. onCreate first applies the dark or light colors through
 * changeMode, which has to run after setContentView because it looks up the layout's views. It
 * then takes the registration id and raw XML from the launching Intent, or from GlobalClass when
 * the id is missing. It parses the XML and writes formatted text for each "reg" element. Any parse
 * or field error is caught and shown as a message in the contact view. The options menu returns to
 * the main menu or opens context help.
 */
package dravano.TT;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ActivityReg extends AppCompatActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);

        // GlobalClass is the application object, so the mode, debug flag, target id, XML and help
        // type read or set here are shared with the app's other activities.
        GlobalClass appGlobalObj  = ((GlobalClass) this.getApplicationContext());


        // Apply the desired mode (dark/light Theme)
        if (!TextUtils.isEmpty(appGlobalObj.getGlobalMode())) {    changeMode(appGlobalObj.getGlobalMode());    }



        /////////////////////////////////////////////////////////////////////////////////
        //                                                                            //
        //                    Incoming Intent Data                                   //
        //                                                                          //
        /////////////////////////////////////////////////////////////////////////////


        // Pull request from inbound intent
        Intent incomingIntent = getIntent();

        // Extract the registration id and the XML data
        String mSessionRegId = incomingIntent.getStringExtra("key1");
        // Each extra is null when the launching Intent did not put it.
        String mRegCount = incomingIntent.getStringExtra("key2");
        String mQueryType = incomingIntent.getStringExtra("key3");
        String mPhpData = incomingIntent.getStringExtra("key4");


        // If the registration id was not passed via the intent, load it from the Global Obj,
        // and the XML data as well if that is missing too.
        if ((mSessionRegId == null || mSessionRegId.isEmpty()) && appGlobalObj.getGlobalTargetVin()!=null && !appGlobalObj.getGlobalTargetVin().isEmpty()) {

            // The global fallback runs only when the Intent gave no id and the global id is
            // non-empty. The XML is taken from GlobalClass only inside this branch, so an Intent
            // that gives an id but no XML leaves mPhpData null.
            mSessionRegId = appGlobalObj.getGlobalTargetVin();

            if ((mPhpData == null || mPhpData.isEmpty()) && appGlobalObj.getGlobalPhpData()!=null && !appGlobalObj.getGlobalPhpData().isEmpty()) {
                // An XML string passed in the Intent takes precedence over the global copy.
                mPhpData =  appGlobalObj.getGlobalPhpData(); }

        }



        /////////////////////////////////////////////////////////////////////////
        //                                                                    //
        //                 TextView Setup and Intent Processing              //
        //                                                                  //
        ////////////////////////////////////////////////////////////////////

        TextView textView0 = (TextView)findViewById(R.id.textView0);
        TextView regNameView = (TextView)findViewById(R.id.textView1);
        TextView addressView = (TextView)findViewById(R.id.textView2);
        TextView contactView = (TextView)findViewById(R.id.textView3);
        TextView entryView = (TextView)findViewById(R.id.textView4);
        TextView otherView = (TextView)findViewById(R.id.textView5);
        TextView linksView = (TextView)findViewById(R.id.textView6);




        // Build xml document from the raw XML text
        try {

            // A null mPhpData makes the StringReader constructor throw a NullPointerException,
            // which lands in the catch block below.
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(new InputSource(new StringReader(mPhpData)));
            // normalize merges adjacent text nodes, so getTextContent returns each field as one
            // string.
            doc.getDocumentElement().normalize();

            // Collects every "reg" element in document order; with none, the loop never runs and
            // the views keep their layout text.
            NodeList nList = doc.getElementsByTagName("reg");
            String myVin = appGlobalObj.getGlobalMyVin();

            // Process XML data
            for (int temp = 0; temp < nList.getLength(); temp++) {

                // In debug mode, logs the index of each record as it is processed.
                if (appGlobalObj.getGlobalDebug()) { Log.d("Debug-AR1 ", String.valueOf(temp));    }

                Node nNode = nList.item(temp);
                // The cast holds because getElementsByTagName returns only Element nodes.
                Element eElement = (Element) nNode;

                // Reference key for reg table "status" field (status indicator):
                //   A = Active
                //   D = Deleted
                //   P = Pending
                //   I = Inactive

                String regStatus = eElement.getElementsByTagName("status").item(0).getTextContent();
                // A missing tag makes item(0) null and getTextContent throw, so each of these
                // required fields sends the whole record to the catch block.
                String regNameFirst = eElement.getElementsByTagName("name_first").item(0).getTextContent();
                String regNameLast = eElement.getElementsByTagName("name_last").item(0).getTextContent();
                String regCity = eElement.getElementsByTagName("city").item(0).getTextContent();
                String regState = eElement.getElementsByTagName("state").item(0).getTextContent();
                String regCountry = eElement.getElementsByTagName("country").item(0).getTextContent();
                String regPlateNumber = eElement.getElementsByTagName("k16").item(0).getTextContent();
                String regYear = eElement.getElementsByTagName("entry_year").item(0).getTextContent();
                String regMake = eElement.getElementsByTagName("entry_make").item(0).getTextContent();
                String regModel = eElement.getElementsByTagName("entry_model").item(0).getTextContent();
                String regColor = eElement.getElementsByTagName("entry_color").item(0).getTextContent();
                String regEntryClass = eElement.getElementsByTagName("entry_class").item(0).getTextContent();

                // The lookup count is kept with its label, ready to drop into the "Notes" line.
                String regLookupCount = "lookup count: "+eElement.getElementsByTagName("k32").item(0).getTextContent();

                String regCreated = eElement.getElementsByTagName("dtCreated").item(0).getTextContent();
                Node modifiedNode = eElement.getElementsByTagName("dtModified").item(0);
                // dtModified is the only optional field: a missing tag gives null here instead of
                // an exception.
                String regModified = modifiedNode == null ? null : modifiedNode.getTextContent();

                // Trim extra blank chars
                regState = regState.trim();

                // Declare local Strings to store incoming values...
                String contactString = "";
                String regStatusDescript = "unknown status";

                if (regModified==null || regModified.isEmpty()) {
                    // The "(unknown)" marker is what lets the date trimming below skip the
                    // substring for this value.
                    regModified = "(unknown)";
                }

                // Maps the one-letter status code to the word shown after the registration id,
                // e.g. "P" becomes "pending".
                switch (regStatus) {
                    case "A": regStatusDescript = "active";
                        break;

                    case "D":  regStatusDescript = "deleted";
                        break;

                    case "I":  regStatusDescript = "inactive";
                        break;

                    case "P":  regStatusDescript = "pending";
                        break;
                }

                // Show "Undetermined" instead of a "0" entry class (ignoring surrounding white space)
                String stripEntryClass = regEntryClass.trim();
                // A class of "0", even padded as " 0 ", is shown as "Undetermined"; any other
                // value is shown as received, untrimmed.
                if (stripEntryClass.equals("0")) { regEntryClass="Undetermined"; }

                // Keep only the date part (first 10 chars) of the timestamps; "(unknown)" is shown whole
                String regCreated_Trim = regCreated.substring(0, 10);
                // A timestamp such as "YYYY-MM-DD hh:mm:ss" keeps only "YYYY-MM-DD". A created or
                // modified value shorter than 10 characters throws StringIndexOutOfBoundsException
                // into the catch block.
                String regModified_Trim = regModified.equals("(unknown)") ? regModified : regModified.substring(0, 10);

                // Build "content" Strings for each entry (the xml objects above and the supporting static text)

                textView0.setText(R.string.version);

                // Every record writes the same views, so with several "reg" elements the last
                // one's values are what remain on screen.
                regNameView.setText("\r\n"+regNameFirst.toUpperCase()+" "+regNameLast.toUpperCase());
                addressView.setText(regCity+", "+regState+", "+regCountry+"\r\n");

                // The contact line is fixed text; no phone or email value is read from the XML.
                contactString = "Phone :  "+"(private)"+"\r\nEmail :  "+"(private)";
                contactView.setText(contactString);

                // The id shown is mSessionRegId from the Intent or GlobalClass, not a value read
                // from the record.
                entryView.setText("\r\nRegistered Entry: \r\n  Registration ID :  #"+mSessionRegId+" ("+regStatusDescript+")\r\n  Vehicle #"+regPlateNumber+"\r\n  "+regYear+" "+regMake+" "+regModel+" ("+regColor+")\r\n  Entry Class :  "+regEntryClass+"\r\n  Registered :  "+regCreated_Trim+"\r\n  Last Update :  "+regModified_Trim);

                otherView.setText("\r\nOther Data: \r\n  Website :  \r\n  Notes :  "+regLookupCount+"\r\n");

                linksView.setText("Links/Additional Information:\r\n  None");


            } // End for loop


        }  catch(Exception e) {

            // If record 2 of 3 throws while its fields are read, the views still hold record 1's
            // text, and only the contact view is replaced by the error message.
            e.printStackTrace();

            String regIdShorter;

            // Determine best value to display to user
            if (mSessionRegId != null && !mSessionRegId.isEmpty()) {
                regIdShorter = mSessionRegId;
            } else {
                // Used when neither the Intent nor GlobalClass supplied an id.
                regIdShorter = "unknown";
            }

            // The message goes into the contact view, so it shows below the name and address that
            // were already set.
            contactView.setText("Data error found for ID "+regIdShorter+" (check modifed date for null). ");

            if (appGlobalObj.getGlobalDebug()) {
                // String.valueOf turns a null exception message into "null" instead of failing.
                Log.d("Debug-AR2 ", String.valueOf(e.getMessage())); }

        }


        // Plate image view
        ImageView myImageView = (ImageView)findViewById(R.id.imageViewPlate);



    } // End onCreate method





    //////////////////////////////////////////////////////////////////////////
    //                                                                      //
    //                       OPTIONS MENU-BAR                              //
    //                  ("About" and "Help" drop-down items)               //
    //                                                                     //
    ////////////////////////////////////////////////////////////////////////

    /** Inflates the options menu (menu_lvl2a) */


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Fills the action bar menu from menu_lvl2a; returning true makes it shown.
        MenuInflater mMenuInflaterObj = getMenuInflater();
        mMenuInflaterObj.inflate(R.menu.menu_lvl2a, menu);

        return true;
    }




    /** Event listener for menu item selection.
     *  Defines the action when a menu item is selected.
     * @param item selected MenuItem
     * @return boolean
     */


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Fetched here because the help branch stores its help type on it.
        GlobalClass appGlobalObj  = ((GlobalClass)this.getApplicationContext());


        // Handle item selection
        switch (item.getItemId()) {

            case R.id.item1:

                Intent intMainMenu = new Intent(this, MainMenu.class);
                // CLEAR_TOP finishes any activities above an existing MainMenu in the task, so the
                // user goes back to that instance and does not open a new one.
                intMainMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Marks the intent with a boolean extra that MainMenu can check on arrival.
                intMainMenu.putExtra("MAIN ACTIVITY", true);
                startActivity(intMainMenu);
                return true;



            case R.id.item2:
                // Context dependant help: Reg class
                appGlobalObj.setGlobalHelpType("ActivityReg");
                // The help type is stored before the start, so it is already set on GlobalClass
                // when the help screen opens.
                Intent intHelp = new Intent(this, ActivityHelp.class);
                intHelp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intHelp.putExtra("HELP", true);
                startActivity(intHelp);
                return true;






            default:
                // Items not handled here, such as the Up button, fall back to the framework's
                // handling.
                return super.onOptionsItemSelected(item);
        }

    }




    /**  Changes the activity's colors (Light "L" or Dark "D" mode).
     *   Target mode is read from the GlobalClass variable.
     */

    public void changeMode(String mMode) {
        // The colors come from the mMode argument; the global mode is read here only for the debug
        // toast.
        GlobalClass appGlobalObj  = ((GlobalClass)getApplicationContext());
        if (appGlobalObj.getGlobalDebug()) {
            Toast.makeText(getBaseContext(), "Debug-AR1 ActivityReg changeMode() " + appGlobalObj.getGlobalMode(), Toast.LENGTH_SHORT).show(); }


            //-----------------------------------------------------------------------
            // Obtain references to different view types (acquired for use by setBackground)
            //-----------------------------------------------------------------------
            View regLayout = findViewById(R.id.regLayout);
            // These are the same seven text views that onCreate fills, so the colors stay in place
            // when their text is set afterward.
            TextView textView0 = (TextView) findViewById(R.id.textView0);
            TextView textView1 = (TextView) findViewById(R.id.textView1);
            TextView textView2 = (TextView) findViewById(R.id.textView2);
            TextView textView3 = (TextView) findViewById(R.id.textView3);
            TextView textView4 = (TextView) findViewById(R.id.textView4);
            TextView textView5 = (TextView) findViewById(R.id.textView5);
            TextView textView6 = (TextView) findViewById(R.id.textView6);


            // Only "D" and "L" change anything; any other value leaves the layout's colors as they
            // are. onCreate calls this only with a non-empty mode, so the switch never gets null
            // from there.
            switch (mMode) {

                // Dark Mode:  deep colors, light/bright text
                case "D":

                    regLayout.setBackgroundColor(getResources().getColor(R.color.colorBg1_dk));

                    textView0.setTextColor(getResources().getColor(R.color.colorText3_dk));
                    textView1.setTextColor(getResources().getColor(R.color.colorText2_dk));
                    textView2.setTextColor(getResources().getColor(R.color.colorText2_dk));
                    // In dark mode the contact, entry and other-data views share one text color,
                    // and the name, address and links views share another.
                    textView3.setTextColor(getResources().getColor(R.color.colorText0_dk));
                    textView4.setTextColor(getResources().getColor(R.color.colorText0_dk));
                    textView5.setTextColor(getResources().getColor(R.color.colorText0_dk));
                    textView6.setTextColor(getResources().getColor(R.color.colorText2_dk));

                    break;

                // Light Mode: lighter colors, darker text
                case "L":


                    regLayout.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));

                    textView0.setTextColor(getResources().getColor(R.color.colorText1_lt));
                    // The light palette pairs views the same way as dark mode: name, address and
                    // links take one color, contact, entry and other data another.
                    textView1.setTextColor(getResources().getColor(R.color.colorText0_lt));
                    textView2.setTextColor(getResources().getColor(R.color.colorText0_lt));
                    textView3.setTextColor(getResources().getColor(R.color.colorText1_lt));
                    textView4.setTextColor(getResources().getColor(R.color.colorText1_lt));
                    textView5.setTextColor(getResources().getColor(R.color.colorText1_lt));
                    textView6.setTextColor(getResources().getColor(R.color.colorText0_lt));

                    break;


            }

    } // end changeMode()







}
