package dravano.TT;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for choosing one of five list orders and a status filter. Both choices live only in
 * GlobalClass and are never put in the Intent, so the list screen opened next must read them from
 * there.
 */
public class ActivityOrderBy extends AppCompatActivity {

    private Button button1, button2, button3, button4, button5;


    CheckBox listActive;
    CheckBox listPending;
    CheckBox listBoth;  // Status filter checkboxes (Active / Pending / Both)


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before changeMode runs, because changeMode looks up views by id.
        setContentView(R.layout.activity_orderby);

        GlobalClass appGlobalObj  = ((GlobalClass)this.getApplicationContext());

        // Apply the desired mode (dark/light Theme)
        if (!TextUtils.isEmpty(appGlobalObj.getGlobalMode())) {    changeMode(appGlobalObj.getGlobalMode());    }


        //----------------------------------------------------------------------
        // Determine the status filter to include
        //----------------------------------------------------------------------
        listActive = (CheckBox) findViewById(R.id.chkActive);
        listPending = (CheckBox) findViewById(R.id.chkPending);
        listBoth = (CheckBox) findViewById(R.id.chkBoth);

        // Status filter stored in GlobalClass:
        // "A" = Active, "P" = Pending, "B" = Both
        appGlobalObj.setGlobalSearchFilter("B");
        listActive.setChecked(false);
        listPending.setChecked(false);
        listBoth.setChecked(true);

        // Header text views
        TextView mTextView0 = (TextView)findViewById(R.id.textOrderView0);
        TextView mTextView1 = (TextView)findViewById(R.id.textOrderView1);

        //ask system to dismiss the keyboard
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Only the two setText calls are guarded. On failure the header shows "Error" and setup
        // continues.
        try{
            mTextView0.setText(R.string.version);
            // The leading and trailing CR/LF pairs add blank lines around the prompt text.
            mTextView1.setText("\r\n   Select order below to display registrations:\r\n\r\n");

        } catch (Exception e) {  e.printStackTrace(); mTextView0.setText("Error");}


        button1 = (Button) findViewById (R.id.orderButton1);
        button1.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {
                button1Click();
            }
        });

        button2 = (Button) findViewById (R.id.orderButton2);
        button2.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {
                button2Click();
            }
        });

        button3 = (Button) findViewById (R.id.orderButton3);
        button3.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {
                button3Click();
            }
        });

        button4 = (Button) findViewById (R.id.orderButton4);
        button4.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {
                button4Click();
            }
        });

        button5 = (Button) findViewById (R.id.orderButton5);
        button5.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {
                button5Click();
            }
        });



    }



    /** "Click" method for the order buttons */
    public void onClick(View v) {
        // Dispatch on the R.id of the clicked button

        switch (v.getId()) {
            // Maps each order button id to the same handler as the listeners set in onCreate. An
            // unmatched id does nothing.
            case R.id.orderButton1:
                button1Click();
                break;

            case R.id.orderButton2:
                button2Click();
                break;

            case R.id.orderButton3:
                button3Click();
                break;

            case R.id.orderButton4:
                button4Click();
                break;

            case R.id.orderButton5:
                button5Click();
                break;
        }
    }



    /**   Sets search type "U1" and opens the lookup list */

    private void button1Click() {
        // The search type must be stored before startActivity, since it is the only place the
        // chosen order is passed.
        GlobalClass appGlobalObj = ((GlobalClass) this.getApplicationContext());

        // Set global search variable to "U1"
        appGlobalObj.setGlobalSearchType("U1");
        startActivity(new Intent(ActivityOrderBy.this, ActivityLookupList1.class));
    }


    /**   Sets search type "U2" and opens the lookup list */

    public void button2Click() {
        GlobalClass appGlobalObj = ((GlobalClass)this.getApplicationContext());

        // Set global search variable to "U2"
        appGlobalObj.setGlobalSearchType("U2");
        startActivity(new Intent(ActivityOrderBy.this, ActivityLookupList1.class));
    }


    /**   Sets search type "U3" and opens the lookup list */

    public void button3Click() {
        GlobalClass appGlobalObj = ((GlobalClass)this.getApplicationContext());

        // Set global search variable to "U3"
        appGlobalObj.setGlobalSearchType("U3");
        startActivity(new Intent(ActivityOrderBy.this, ActivityLookupList1.class));
    }


    /**    Sets search type "U4" and opens the lookup list */

    public void button4Click() {
        GlobalClass appGlobalObj = ((GlobalClass)this.getApplicationContext());

        // Set global search variable to "U4"
        appGlobalObj.setGlobalSearchType("U4");
        startActivity(new Intent(ActivityOrderBy.this, ActivityLookupList1.class));
    }


    /**    Sets search type "U5" and opens the lookup list */

    public void button5Click() {
        GlobalClass appGlobalObj = ((GlobalClass)this.getApplicationContext());

        // Set global search variable to "U5"
        appGlobalObj.setGlobalSearchType("U5");
        startActivity(new Intent(ActivityOrderBy.this, ActivityLookupList1.class));
    }


    /**  onClick handler for the status checkboxes, dispatched on View.getId.
     *   Checkbox behavior is radio button-style (only one can be chosen at a time).
     *   In addition, this method sets the desired status filter globally.
     * @param view          -- the clicked checkbox
     */

    public void onCheckboxClicked(View view) {
        // The filter is cleared to " " first. If the click unchecked a box, no case below sets it
        // again, so the filter stays " " while no box is checked.
        GlobalClass appGlobalObj  = ((GlobalClass)this.getApplicationContext());


        // Reset the filter; a checked box sets it below
        appGlobalObj.setGlobalSearchFilter(" ");

        switch(view.getId()){
        case R.id.chkActive:
            // isChecked() already reflects the new state when the click handler runs. Checking one
            // box clears the other two, which keeps the three boxes radio-style. Unchecking leaves
            // the others as they are.
            if (listActive.isChecked() ) {
                appGlobalObj.setGlobalSearchFilter("A");
                listPending.setChecked(false);
                listBoth.setChecked(false); }
            break;


        case R.id.chkPending:
            if (listPending.isChecked())  {
                appGlobalObj.setGlobalSearchFilter("P");
                listActive.setChecked(false);
                listBoth.setChecked(false); }
            break;

        case R.id.chkBoth:
            if (listBoth.isChecked()) {
                appGlobalObj.setGlobalSearchFilter("B");
                listActive.setChecked(false);
                listPending.setChecked(false); }
            break;
        }
    }



    //////////////////////////////////////////////////////////////////////////
    //                                                                      //
    //                       OPTIONS MENU-BAR                              //
    //                  ("About" and "Help" drop-down items)               //
    //                                                                     //
    ////////////////////////////////////////////////////////////////////////

    /** Inflates the options menu (menu_lvl2a) */


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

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
        GlobalClass appGlobalObj  = ((GlobalClass)this.getApplicationContext());


        // Handle item selection
        switch (item.getItemId()) {

            case R.id.item1:

                Intent intMainMenu = new Intent(this, MainMenu.class);
                // CLEAR_TOP ends any activities above an existing MainMenu in the task, so this
                // screen is closed rather than left on the back stack. The "ABOUT" extra is passed
                // to MainMenu.
                intMainMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intMainMenu.putExtra("ABOUT", true);
                startActivity(intMainMenu);
                return true;



            case R.id.item2:
                // Context dependant help: Orderby class
                appGlobalObj.setGlobalHelpType("ActivityOrderBy");
                Intent intHelp = new Intent(this, ActivityHelp.class);
                intHelp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intHelp);
                return true;






            default:
                // Unhandled items go to the superclass so default menu handling still applies.
                return super.onOptionsItemSelected(item);
        }

    }







    /**  Changes the activity's colors (Light "L" or Dark "D" mode).
     *   Target mode is read from the GlobalClass variable.
     */

    public void changeMode(String mMode) {
        GlobalClass appGlobalObj  = ((GlobalClass)getApplicationContext());
        // The toast shows the global mode, not the mMode argument, so the two can differ if a
        // caller passes another value.
        if (appGlobalObj.getGlobalDebug()) {
            Toast.makeText(getBaseContext(), "Debug-AOB1 ActivityOrderBy changeMode() " + appGlobalObj.getGlobalMode(), Toast.LENGTH_SHORT).show(); }

        //-----------------------------------------------------------------------
        // Obtain references to different view types (acquired for use by setBackground)
        //-----------------------------------------------------------------------
        View orderBy = findViewById(R.id.orderByLayout);
        TextView textView0 = (TextView)findViewById(R.id.textOrderView0);
        TextView textView1 = (TextView)findViewById(R.id.textOrderView1);

        CheckBox chkActive = (CheckBox)findViewById(R.id.chkActive);
        CheckBox chkPending = (CheckBox)findViewById(R.id.chkPending);
        CheckBox chkBoth = (CheckBox)findViewById(R.id.chkBoth);

        Button orderButton1 = (Button)findViewById(R.id.orderButton1);
        Button orderButton2 = (Button)findViewById(R.id.orderButton2);
        Button orderButton3 = (Button)findViewById(R.id.orderButton3);
        Button orderButton4 = (Button)findViewById(R.id.orderButton4);
        Button orderButton5 = (Button)findViewById(R.id.orderButton5);


        // Only "D" and "L" are handled. Any other value leaves the colors from the layout
        // unchanged.
        switch (mMode) {

            // Dark Mode:  deep colors, light/bright text
            case "D":
                orderBy.setBackgroundColor(getResources().getColor(R.color.colorBg2_dk));

                textView0.setTextColor(getResources().getColor(R.color.colorText3_dk));
                textView1.setTextColor(getResources().getColor(R.color.colorText1_dk));

                chkActive.setTextColor(getResources().getColor(R.color.colorText2_dk));
                chkPending.setTextColor(getResources().getColor(R.color.colorText2_dk));
                chkBoth.setTextColor(getResources().getColor(R.color.colorText2_dk));

                // Button colors
                orderButton1.setBackgroundColor(getResources().getColor(R.color.colorBg6_dk));
                orderButton2.setBackgroundColor(getResources().getColor(R.color.colorBg6_dk));
                orderButton3.setBackgroundColor(getResources().getColor(R.color.colorBg6_dk));
                orderButton4.setBackgroundColor(getResources().getColor(R.color.colorBg6_dk));
                orderButton5.setBackgroundColor(getResources().getColor(R.color.colorBg6_dk));

                orderButton1.setTextColor(getResources().getColor(R.color.colorText5_dk));
                orderButton2.setTextColor(getResources().getColor(R.color.colorText5_dk));
                orderButton3.setTextColor(getResources().getColor(R.color.colorText5_dk));
                orderButton4.setTextColor(getResources().getColor(R.color.colorText5_dk));
                orderButton5.setTextColor(getResources().getColor(R.color.colorText5_dk));
                break;

            // Light Mode: lighter colors, darker text
            case "L":
                orderBy.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                textView0.setTextColor(getResources().getColor(R.color.colorText1_lt));
                textView1.setTextColor(getResources().getColor(R.color.colorText0_lt));
                chkActive.setTextColor(getResources().getColor(R.color.colorText0_lt));
                // Only light mode sets checkbox backgrounds, to the same colorBg1_lt as the
                // layout. In dark mode the checkboxes keep their existing background.
                chkActive.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                chkPending.setTextColor(getResources().getColor(R.color.colorText0_lt));
                chkPending.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));
                chkBoth.setTextColor(getResources().getColor(R.color.colorText0_lt));
                chkBoth.setBackgroundColor(getResources().getColor(R.color.colorBg1_lt));



                orderButton1.setBackgroundColor(getResources().getColor(R.color.colorBg4_lt));
                orderButton2.setBackgroundColor(getResources().getColor(R.color.colorBg4_lt));
                orderButton3.setBackgroundColor(getResources().getColor(R.color.colorBg4_lt));
                orderButton4.setBackgroundColor(getResources().getColor(R.color.colorBg4_lt));
                orderButton5.setBackgroundColor(getResources().getColor(R.color.colorBg4_lt));

                orderButton1.setTextColor(getResources().getColor(R.color.colorText4_lt));
                orderButton2.setTextColor(getResources().getColor(R.color.colorText4_lt));
                orderButton3.setTextColor(getResources().getColor(R.color.colorText4_lt));
                orderButton4.setTextColor(getResources().getColor(R.color.colorText4_lt));
                orderButton5.setTextColor(getResources().getColor(R.color.colorText4_lt));
                break;


        }

    }

}
