/*
 * Shows help text for the screen that opened it, colored by the app-wide light or dark mode.
 * Callers store a help-type name in the shared application object before starting this activity;
 * ActivityLookupList1 stores "ActivityLookupList1", for example. onCreate applies the mode, puts
 * the version string in the header, and picks the body text by comparing that stored name against
 * a fixed set of screen names. The menu either closes the screen or returns to the main menu.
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

public class ActivityHelp extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        GlobalClass gc = (GlobalClass) getApplicationContext();
        // Debug toasts appear only when the shared debug flag is set.
        if (gc.getGlobalDebug()) { Toast.makeText(getBaseContext(), "Debug-AH1 ActivityHelp onCreate()", Toast.LENGTH_SHORT).show(); }

        // Now change the colors...
        if (!TextUtils.isEmpty(gc.getGlobalMode())) {
            String mode = gc.getGlobalMode();
            // Now change the colors...
            changeMode(mode);
        }

        // Now dynamically fill in the text portion of the info...
        TextView tv = (TextView) findViewById(R.id.textHelpView0);
        TextView tvb = (TextView) findViewById(R.id.textHelpView1);
        try {
            // The header always shows the version resource, whichever help text follows.
            tv.setText(R.string.version);


            // These are separate if statements rather than an else-if chain; when no name matches,
            // the body keeps the text defined in the layout.
            if (gc.getGlobalHelpType() == "MainMenu") {
                tvb.setText("\r\nABOUT THIS MOBILE APP:\r\n\r\nThis new AACA-GCR Texas Tour Mobile App is for Android phone users. It is offered by the Texas Tour Committee free of charge and without advertisements.  \r\n\r\nThank you for downloading and using this new Mobile App \r\n\r\n");
            }

            if (gc.getGlobalHelpType() == "ActivityOrderBy") {
                tvb.setText("\r\nDIRECTOR LISTY HELP:\r\n\r\nFirst choose they type of filter you would like (the three check boxes across the top, choose ONE).\r\n\r\nNext choose the order in which to display results (the five vertical buttons).  \r\n\r\nResults will be displayed, filtered as chosen, and ordered as per your selection.\r\n\r\n");
            }

            if (gc.getGlobalHelpType() == "ActivityLookupList1") {
                tvb.setText("\r\nDIRECTORY LIST HELP:\r\n\r\nSelect any item listed to display details about that particular registered entry.\r\n\r\n");
            }


            // The statistics help embeds the club-site string resource inside its text.
            if (gc.getGlobalHelpType()  == "ActivityStats") {
                tvb.setText("\r\nOPTION 2 - STATISTICS:\r\n\r\nThis selection displays current registration counts of various attributes, including by US state and by make, as well as some other miscellaneous interesting counts.  \r\n\r\nThis is available on the Texas club site (" + getResources().getString(R.string.gcraaca) + "), and this is a subset of that.  \r\n\r\n");
            }
            
            if (gc.getGlobalHelpType()  == "ActivityReg") {
                tvb.setText("\r\nTEXAS TOUR Registrations:\r\n\r\nThis display shows you information about registrations on file.  \r\n\r\n");
            }
        }
        catch (Exception e) {
            // Any exception leaves the body as it was and replaces the header with "Error".
            e.printStackTrace();
            tv.setText("Error");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lvl2b, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.item1:
                Intent intent = new Intent(this, MainMenu.class);
                // CLEAR_TOP reuses an existing MainMenu in the back stack and drops the activities
                // above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAINMENU", true);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Only the outer layout and the two text views are recolored; a mode other than "L" or "D"
     * changes nothing.
     */
    public void changeMode(String mode) {
        // mode=L or D depending upon light or dark backgrounds
        GlobalClass gc = (GlobalClass) getApplicationContext();
        if (gc.getGlobalDebug()) { Toast.makeText(getBaseContext(), "Debug-AH2 ActivityHelp changeMode() " + gc.getGlobalMode(), Toast.LENGTH_SHORT).show(); }

        View nLayout = findViewById(R.id.helpLayout);
        TextView tv0 = (TextView) findViewById(R.id.textHelpView0);
        TextView tv1 = (TextView) findViewById(R.id.textHelpView1);

        switch (mode) {
            case "L": {
                nLayout.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                tv0.setTextColor(getResources().getColor(R.color.colorText1_lt));
                tv1.setTextColor(getResources().getColor(R.color.colorText0_lt));
                break;
            }
            case "D": {
                nLayout.setBackgroundColor(getResources().getColor(R.color.colorBg2_dk));
                tv0.setTextColor(getResources().getColor(R.color.colorText2_dk));
                tv1.setTextColor(getResources().getColor(R.color.colorText1_dk));
                break;
            }
        }
    }

}
