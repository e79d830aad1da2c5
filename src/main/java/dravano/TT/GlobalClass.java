package dravano.TT;

import android.app.Application;
import android.os.StrictMode;

/* Global variables shared across the TT mobile application. */

public class GlobalClass extends Application {

    /**
     * Fields live on the Application object, so their values last for the whole process and are
     * shared by every activity. MainMenu casts getApplicationContext() to this class, which throws
     * ClassCastException unless this is the app's application class.
     */
    private String mGlobalTargetVin;  // VIN selected for lookup
    private String mGlobalMyVin;      // Own VIN
    private String mGlobalMyPw;       // Own password
    private String mGlobalSearchType; // Search mode
    private String mGlobalSearchFilter;
    private String mGlobalHelpType;

    private String mGlobalPhpData;    // PHP data

    private String mGlobalVersion;    // Version text from the server
    private String mGlobalBuild;      // Build number from the server
    private String mGlobalBuildDt;    // Build date from the server

    private String mGlobalPreLoad01;  // Preload item 1 - main menu label text
    private String mGlobalPreLoad02;  // Preload item 2 - main menu label text
    private String mGlobalPreLoad03;  // Preload item 3
    /**
     * MainMenu reads fixed positions: char 0 'T' turns debug on, char 1 gives the mode letter, and
     * chars 2 to 5 give the event year. For example, "TL" plus four year digits means debug on and
     * mode "L". The value needs at least six characters.
     */
    private String mGlobalPreLoad04;  // Preload item 4 - debug flag, mode [Light, Dark] and event year

    /**
     * Holds "L" or "D" once the options menu has run. It is taken from preload item 4 only while
     * still empty.
     */
    private String mGlobalMode;

    /**
     * Starts false so debug checks made before preload succeed. Callers unbox it directly, so a
     * null here would throw on the next check.
     */
    private Boolean mGlobalDebug = false;

    private String mGlobalEventYr;

    /**
     * Every screen reads the club's server on the main thread, as MainMenu allows it. The process
     * can start again on another screen than MainMenu, so the same policy is set here.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    public String getGlobalTargetVin() {
        return mGlobalTargetVin;
    }

    public void setGlobalTargetVin(String s) {
        this.mGlobalTargetVin = s;
    }

    public String getGlobalMyVin() {
        return mGlobalMyVin;
    }

    public void setGlobalMyVin(String s) {
        this.mGlobalMyVin = s;
    }

    public String getGlobalMyPw() {
        return mGlobalMyPw;
    }

    public void setGlobalMyPw(String s) {
        this.mGlobalMyPw = s;
    }

    public String getGlobalSearchType() {
        return mGlobalSearchType;
    }

    public void setGlobalSearchType(String s) {
        this.mGlobalSearchType = s;
    }

    public String getGlobalSearchFilter() {
        return mGlobalSearchFilter;
    }

    public void setGlobalSearchFilter(String s) {
        this.mGlobalSearchFilter = s;
    }

    public String getGlobalHelpType() {
        return mGlobalHelpType;
    }

    public void setGlobalHelpType(String s) {
        this.mGlobalHelpType = s;
    }

    public String getGlobalPhpData() {
        return mGlobalPhpData;
    }

    public void setGlobalPhpData(String s) {
        this.mGlobalPhpData = s;
    }

    public String getGlobalVersion() {
        return mGlobalVersion;
    }

    public void setGlobalVersion(String s) {
        this.mGlobalVersion = s;
    }

    public String getGlobalBuild() {
        return mGlobalBuild;
    }

    public void setGlobalBuild(String s) {
        this.mGlobalBuild = s;
    }

    public String getGlobalBuildDt() {
        return mGlobalBuildDt;
    }

    public void setGlobalBuildDt(String s) {
        this.mGlobalBuildDt = s;
    }

    public String getGlobalPreLoad01() {
        return mGlobalPreLoad01;
    }

    public void setGlobalPreLoad01(String s) {
        this.mGlobalPreLoad01 = s;
    }

    public String getGlobalPreLoad02() {
        return mGlobalPreLoad02;
    }

    public void setGlobalPreLoad02(String s) {
        this.mGlobalPreLoad02 = s;
    }

    public String getGlobalPreLoad03() {
        return mGlobalPreLoad03;
    }

    public void setGlobalPreLoad03(String s) {
        this.mGlobalPreLoad03 = s;
    }

    public String getGlobalPreLoad04() {
        return mGlobalPreLoad04;
    }

    public void setGlobalPreLoad04(String s) {
        this.mGlobalPreLoad04 = s;
    }

    public String getGlobalMode() {
        return mGlobalMode;
    }

    public void setGlobalMode(String s) {  this.mGlobalMode = s;}

    public Boolean getGlobalDebug() {
        return mGlobalDebug;
    }

    public void setGlobalDebug(Boolean b) {
        this.mGlobalDebug = b;
    }

    public String getGlobalEventYr() { return mGlobalEventYr;}

    public void setGlobalEventYr(String s) {this.mGlobalEventYr = s;}
}
