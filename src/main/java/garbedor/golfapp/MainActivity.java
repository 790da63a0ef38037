/*
 * This activity hosts the app: a navigation drawer whose items swap fragments into one content
 * container, an action-bar menu, entry points for push and beacon notifications, and setup for
 * beacon monitoring. Every screen change goes through updateCurrentView, which can first empty the
 * fragment back stack and can record the change so that Back returns to the previous screen.
 * Drawer items clear the stack, while drill-downs such as a chosen course or a scorecard push onto
 * it. At creation the launch intent may choose the first screen instead of the club screen, and a
 * url extra is opened in a browser both at creation and when a new intent arrives. The location
 * permission and the activity passed to GolfApplication are refreshed on each resume and cleared
 * on pause, and a Bluetooth check runs once at creation.
 */
package garbedor.golfapp;

import garbedor.golfapp.about.FragmentAboutApp;
import garbedor.golfapp.about.FragmentNotification;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.CourseInfo;
import garbedor.golfapp.api.beans.MaleAndFemaleValue;
import garbedor.golfapp.api.beans.User;
import garbedor.golfapp.booking.TeeBookingFragment;
import garbedor.golfapp.club.ClubFragment;
import garbedor.golfapp.contact.ContactFragment;
import garbedor.golfapp.course.CourseFragment;
import garbedor.golfapp.course.selection.CourseSelectionFragment;
import garbedor.golfapp.course.selection.CourseSelectionListener;
import garbedor.golfapp.event.EventFragment;
import garbedor.golfapp.feedback.FeedbackFragment;
import garbedor.golfapp.food.FoodFragment;
import garbedor.golfapp.golftell.GolftellFragment;
import garbedor.golfapp.myaccount.MyAccountFragment;
import garbedor.golfapp.photos.PhotosFragment;
import garbedor.golfapp.promo.PromoFragment;
import garbedor.golfapp.scorecard.MatchPlayCompute;
import garbedor.golfapp.scorecard.SavedScoreCardFragment;
import garbedor.golfapp.scorecard.ScoreCardFragment;
import garbedor.golfapp.scorecard.ScoreCardGameFragment;
import garbedor.golfapp.scorecard.StablefordCompute;
import garbedor.golfapp.social.SocialFragment;
import garbedor.golfapp.weather.WeatherFragment;
import garbedor.golfapp.web.WebViewFragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.altbeacon.beacon.BeaconManager;

/**
 * Drawer clicks arrive through the NavigationView listener and course choices arrive through
 * CourseSelectionListener, and both end in updateCurrentView.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, CourseSelectionListener {


    private static final String TAG = "MainActivity";

    /**
     * This request code is passed to requestPermissions and matched in onRequestPermissionsResult,
     * and any other code goes to super.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    /**
     * Assigned in onCreate before checkExtrasFromPush runs, because that method checks drawer
     * items on it.
     */
    private NavigationView mNavigationView;
    /** The location explanation is shown once per activity, not again on each resume. */
    private boolean mLocationPermissionAsked;

    //region Life Cycle Methods
    //==============================================================================================
    //==============================================================================================
    // Life Cycle Methods
    //==============================================================================================
    //==============================================================================================



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Once the toolbar is the support action bar, getSupportActionBar in updateActionBarTitle
        // returns it.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar and opens or closes the drawer, and
        // syncState makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);
        // Sets a static Resources handle for StringUtils before any fragment is created below.
        StringUtils.sRes = getResources();

        // checkExtrasFromPush returns true only when it has already shown the events or promotions
        // screen. Any other case, including a missing or unknown section, falls back to the club
        // screen.
        if (!checkExtrasFromPush()) {
            // Set the default item to be checked.
            mNavigationView.setCheckedItem(R.id.menu_club);
            updateCurrentView(new ClubFragment());
            updateActionBarTitle(R.string.club);
        }

        // These two checks run once per creation, unlike the location check, which runs on every
        // resume.
        verifyBluetooth();
        checkBeaconNotification();
    }

    /**
     * Acts only on API 23 and later, where location is a runtime permission, and on older versions
     * it does nothing. When the permission is granted, it passes this activity to GolfApplication.
     * When it is not, it shows an explanation dialog whose OK button starts the system request,
     * and the answer arrives in onRequestPermissionsResult.
     */
    private void checkLocationPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The fully qualified android.Manifest is needed because this package has its own
            // Manifest class, and the simple name would resolve to that class.
            if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The flag is not saved in the instance state, so a recreated activity starts with
                // it set to false.
                if (mLocationPermissionAsked) {
                    return;
                }
                mLocationPermissionAsked = true;
                // The ContextThemeWrapper applies R.style.AlertDialog to the dialog, as the other
                // dialogs in this class do.
                final AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog)).create();
                alertDialog.setTitle("This app needs location access");
                alertDialog.setMessage("Please grant location access so this app can detect beacons in the background.");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                        "OK",
                        new DialogInterface.OnClickListener() {
                            // requestPermissions exists only from API 23, and the outer SDK check
                            // means this listener is only created on those versions.
                            @TargetApi(Build.VERSION_CODES.M)
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                                        PERMISSION_REQUEST_COARSE_LOCATION);
                            }
                        });
                alertDialog.show();
            } else {
                ((GolfApplication)getApplicationContext()).setMonitoringActivity(this);
            }
        }
    }

    /**
     * When the current intent carries a url extra, this opens it in a browser through
     * Utils.openBrowser. Without extras, or without the url key, it only logs.
     */
    private void checkBeaconNotification() {

        if(getIntent() == null || getIntent().getExtras() == null ){
            Log.e(TAG,"intent extras null");
            return;
        }

        if(getIntent().getExtras().containsKey("url")){

            Utils.openBrowser(this,getIntent().getStringExtra("url"));
            Log.e(TAG,getIntent().getExtras().getString("url"));
            Log.e(TAG,getIntent().getExtras().getString("uuid"));
            // With both extras removed, a later call on the same intent finds no url, so each
            // intent opens its URL at most once.
            getIntent().removeExtra("url");
            getIntent().removeExtra("uuid");

        }else {
            Log.e(TAG,"not contains url");
        }
    }


    /**
     * Handles only PERMISSION_REQUEST_COARSE_LOCATION: a grant passes this activity to
     * GolfApplication, and a denial shows an information dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_COARSE_LOCATION: {
                // A cancelled request gives an empty array: it counts as not granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "coarse location permission granted");
                    ((GolfApplication)getApplicationContext()).setMonitoringActivity(MainActivity.this);
                } else {
                    // After a denial the explanation is not shown again in this instance, because
                    // mLocationPermissionAsked is already true.
                    final AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog)).create();
                    alertDialog.setTitle("Functionality limited");
                    alertDialog.setMessage("Since location access has not been granted, this app will not be able to discover beacons when in the background.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                            "OK",
                            new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    alertDialog.show();
                }
                // Returns so that the handled result does not also reach super.
                return;
            }
            default:
                // Any other request code was a fragment's (SocialFragment asks for storage).
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Reads the section extra from the launch intent: "event" opens the events screen, and
     * "promotion" opens the promotions screen with the sub-section forwarded when present. For
     * example, section "promotion" with a sub-section string gives PromoFragment a Bundle holding
     * that string under Constant.SUB_SECTION. Any other section value, or no section extra,
     * returns false.
     */
    private boolean checkExtrasFromPush(){

        if(getIntent() != null && getIntent().hasExtra(Constant.SECTION)){
            // See if we have been started by a notification.
            String section = getIntent().getStringExtra(Constant.SECTION);
            String subsection = null;
            if(getIntent().hasExtra(Constant.SECTION)) {
                subsection = getIntent().getStringExtra(Constant.SUB_SECTION);
            }

            if(section.equals("event")){
                mNavigationView.setCheckedItem(R.id.menu_events);
                updateCurrentView(new EventFragment());
                updateActionBarTitle(R.string.events);
                return true;
            }else if(section.equals("promotion")){
                mNavigationView.setCheckedItem(R.id.menu_promos);
                // Arguments are attached only when a sub-section exists, so otherwise getArguments
                // on this PromoFragment returns null.
                Fragment promoFragment = new PromoFragment();
                if(subsection != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.SUB_SECTION, subsection);
                    promoFragment.setArguments(bundle);
                }
                updateCurrentView(promoFragment);
                updateActionBarTitle(R.string.promotions);
                return true;
            }
        }

        return false;
    }

    private void launchMatchPlayTest(){
        List<int[]> p= new ArrayList<>();
        p.add(new int []{5,6,7,5,2,1,8,4,4,   6,4,5,3,5,8,4,5,5});
        p.add(new int []{6,5,2,6,3,4,5,3,4,   5,5,5,3,4,4,8,5,2});

        User user1=new User();
        user1.gender = "male";
        user1.handicap = "10";
        user1.name = "playerA";

        User user2=new User();

        user2.gender = "male";
        user2.handicap = "5";
        user2.name = "playerB";

        List<User> player=new ArrayList<>();
        player.add(user1);
        player.add(user2);

        List<Course> c= new ArrayList<>();
        int r[]={4,5,3,4,5,4,3,5,4,4,4,4,3,5,3,4,3,4};
        int si[]={1,5,2,16,4,18,11,10,12,3,15,6,13,9,7,8,14,17};
        for(int i=0;i<18;i++){
            Course course=new Course();
            MaleAndFemaleValue md=new MaleAndFemaleValue();
            md.male = r[i];
            course.par = md;

            md=new MaleAndFemaleValue();
            md.male = si[i];
            course.strokeIndex = md;
            c.add(course);
        }

        Log.e("aa","MatchPlayCompute");

        MatchPlayCompute m=new MatchPlayCompute();
        m.findWinner(c,player,p);
    }

    private void launchStablefordTest(){

        List<int[]> p= new ArrayList<>();
        p.add(new int []{5,6,7,5,2,1,8,4,4,   6,7,5,3,5,8,4,5,5});
        p.add(new int []{6,5,2,6,3,3,5,6,4,   5,2,3,2,4,4,5,5,2});

        User user1=new User();
        user1.gender = "male";
        user1.handicap = "10";
        user1.name = "playerA";

        User user2=new User();

        user2.gender = "male";
        user2.handicap = "5";
        user2.name = "playerB";

        List<User> player=new ArrayList<>();
        player.add(user1);
        player.add(user2);

        List<Course> c= new ArrayList<>();
        int r[]={4,5,3,4,5,4,3,5,4,   4,4,4,3,5,3,4,3,4};
        int si[]={1,5,2,16,4,18,11,10,12,3,15,6,13,9,7,8,14,17};

        for(int i=0;i<18;i++){
            Course course=new Course();
            MaleAndFemaleValue md=new MaleAndFemaleValue();
            md.male = r[i];
            course.par = md;

            md=new MaleAndFemaleValue();
            md.male = si[i];
            course.strokeIndex = md;

            c.add(course);
        }

        Log.e("aa","MatchPlayCompute");

        MatchPlayCompute m=new MatchPlayCompute();
        m.findWinner(c,player,p);

        Log.e("aa","StablefordCompute");
        for(int i=0;i<player.size();i++)
        {
            StablefordCompute s=new StablefordCompute();
            int pts=s.computeScore(c,player.get(i),p.get(i));

            Log.e("aa","Player " + (i+1)+" : "+pts+" pts");
        }
    }


    /**
     * An open drawer is closed, and nothing else happens. Otherwise each FeedbackFragment in the
     * manager gets onBackPressed, and the loop stops at the first one that reports the press
     * consumed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            // First check for feedback consumption.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof FeedbackFragment) {
                    boolean consumed = ((FeedbackFragment) fragment).onBackPressed();
                    if (consumed) {
                        break;
                    }
                }
            }

            // super pops only a non-empty back stack, so at a root screen the press does nothing
            // and Back does not finish this activity from here.
            int count = getSupportFragmentManager().getBackStackEntryCount();

            if (count > 0) {
                super.onBackPressed();
            }
        }
    }


    /**
     * Maps each drawer item to a screen. Custom and web items send their title to AnalyticsHelper,
     * then a per-item bool resource chooses between an in-app WebViewFragment and an external
     * ACTION_VIEW intent for the configured URL. The other known items replace the content with a
     * new fragment and clear the back stack.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        switch(item.getItemId()){
            case  R.id.custom_menu_item_1:
                AnalyticsHelper.customMenu(getString(R.string.CustomMenuTitle1));
                if(getResources().getBoolean(R.bool.CustomMenuOpenInApp1)){
                    // WebViewFragment gets the item's URL string resource, and the bar shows the
                    // same item's title.
                    updateCurrentView(WebViewFragment.newInstance(getString(R.string.CustomMenuURL1)));
                    updateActionBarTitle(R.string.CustomMenuTitle1);
                }else{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.CustomMenuURL1))));
                }
                break;
            case  R.id.custom_menu_item_2:
                AnalyticsHelper.customMenu(getString(R.string.CustomMenuTitle2));
                if(getResources().getBoolean(R.bool.CustomMenuOpenInApp2)){
                    updateCurrentView(WebViewFragment.newInstance(getString(R.string.CustomMenuURL2)));
                    updateActionBarTitle(R.string.CustomMenuTitle2);
                }else{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.CustomMenuURL2))));
                }
                break;
            case  R.id.custom_menu_item_3:
                AnalyticsHelper.customMenu(getString(R.string.CustomMenuTitle3));
                if(getResources().getBoolean(R.bool.CustomMenuOpenInApp3)){
                    updateCurrentView(WebViewFragment.newInstance(getString(R.string.CustomMenuURL3)));
                    updateActionBarTitle(R.string.CustomMenuTitle3);
                }else{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.CustomMenuURL3))));
                }
                break;
            case R.id.menu_web_item_1:
                AnalyticsHelper.customMenu(getString(R.string.webMenuTitle1));
                if(getResources().getBoolean(R.bool.webMenuOpenInApp1)){
                    updateCurrentView(WebViewFragment.newInstance(getString(R.string.webMenuURL1)));
                    updateActionBarTitle(R.string.webMenuTitle1);
                }else{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.webMenuURL1))));
                }
                break;
            case R.id.menu_web_item_2:
                AnalyticsHelper.customMenu(getString(R.string.webMenuTitle2));
                if(getResources().getBoolean(R.bool.webMenuOpenInApp2)){
                    updateCurrentView(WebViewFragment.newInstance(getString(R.string.webMenuURL2)));
                    updateActionBarTitle(R.string.webMenuTitle2);
                }else{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.webMenuURL2))));
                }
                break;
            case R.id.menu_web_item_3:
                AnalyticsHelper.customMenu(getString(R.string.webMenuTitle3));
                if(getResources().getBoolean(R.bool.webMenuOpenInApp3)){
                    // This item acts only when its bool is true, and it launches another app
                    // instead of a URL. When the bool is false, only the analytics call and the
                    // drawer close happen.
                    openAppViaUrlSchema();
                }
                break;

            case R.id.menu_booking:
                updateCurrentView(new TeeBookingFragment());
                updateActionBarTitle(R.string.booking);
                break;
            case  R.id.menu_events:
                updateCurrentView(new EventFragment());
                updateActionBarTitle(R.string.events);
                break;
            case R.id.menu_promos:
                updateCurrentView(new PromoFragment());
                updateActionBarTitle(R.string.promotions);
                break;
            case R.id.menu_social:
                updateCurrentView(new SocialFragment());
                updateActionBarTitle(R.string.social);
                break;
            case R.id.menu_weather:
                updateCurrentView(new WeatherFragment());
                updateActionBarTitle(R.string.weather);
                break;
            case  R.id.menu_feedback:
                updateCurrentView(new FeedbackFragment());
                // The feedback and Golftell screens show an empty title.
                updateActionBarTitle("");
                break;
            case R.id.menu_contact:
                updateCurrentView(new ContactFragment());
                updateActionBarTitle(R.string.contact);
                break;
            case  R.id.menu_club:
                updateCurrentView(new ClubFragment());
                updateActionBarTitle(R.string.club);
                break;
            case R.id.menu_course:
                // showCourseHome chooses the fragment but leaves the title alone, so the title is
                // set here.
                showCourseHome();
                updateActionBarTitle(R.string.course);
                break;
            case R.id.menu_food:
                updateCurrentView(new FoodFragment());
                updateActionBarTitle(R.string.food);
                break;
            case R.id.menu_photos:
                updateCurrentView(new PhotosFragment());
                updateActionBarTitle(R.string.photos);
                break;
            case R.id.menu_account:
                updateCurrentView(new MyAccountFragment());
                updateActionBarTitle(R.string.account);
                break;
            case R.id.golftell:
                updateCurrentView(GolftellFragment.newInstance());
                updateActionBarTitle("");
                break;
            // An unknown id changes nothing, but the drawer still closes below.
            default:
                break;
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);


        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the item as selected in the drawer.
        return true;
    }

    /**
     * Opens the app that handles a fixed custom-scheme URI in a new task, or that app's store
     * listing when nothing handles the URI.
     */
    private void openAppViaUrlSchema() {
        String url = "brs://launch";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // queryIntentActivities lists every activity that can handle the intent. Checking first
        // avoids startActivity throwing ActivityNotFoundException when no handler is installed.
        boolean isIntentSafe = !getPackageManager().queryIntentActivities(intent, 0).isEmpty();

        if (isIntentSafe) {
            startActivity(intent);
        } else {
            // Not installed: open its store listing instead.
            String appPackageName = "com.brsgolf.members";
            // Builds a Google Play listing URI for the fixed package name and opens it with
            // ACTION_VIEW.
            Uri showAppStoreListing = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, showAppStoreListing);
            startActivity(storeIntent);
        }
    }

    //endregion

    //region Show Fragment Methods
    //==============================================================================================
    //==============================================================================================
    // Show Fragment Methods
    //==============================================================================================
    //==============================================================================================

    public void showScoreCardGame(Bundle bundle,CourseInfo courseInfo) {
        // Copying the bundle keeps COURSE_INFO out of the caller's Bundle, but the copy is
        // shallow, so the values themselves are shared.
        Bundle scoreBundle = new Bundle(bundle);
        scoreBundle.putParcelable(Constant.COURSE_INFO,courseInfo);

        Fragment fragment = new ScoreCardGameFragment();
        fragment.setArguments(scoreBundle);
        // Clears the back stack and records nothing, so Back from the game does not return to
        // earlier screens.
        updateCurrentView(fragment,false,true);
        updateActionBarTitle(R.string.empty);
    }

    /**
     * Unlike showScoreCardGame, this uses the caller's bundle as the fragment's arguments without
     * copying it.
     */
    public void showSavedScoreCardGame(Bundle bundle) {
        Fragment fragment =  new  SavedScoreCardFragment();
        fragment.setArguments(bundle);

        updateCurrentView(fragment);
        updateActionBarTitle(R.string.empty);
    }

    public void showScoreCardFragment(CourseInfo courseInfo){
        // Pushes onto the back stack without clearing it, so Back returns to the screen shown
        // before, and the title is left unchanged.
        updateCurrentView(ScoreCardFragment.newInstance(courseInfo),true,false);
    }

    /**
     * The isMultiCourseEnabled bool resource chooses between a course list and the single course
     * screen, and both start from an empty back stack.
     */
    public void showCourseHome() {

        if (getResources().getBoolean(R.bool.isMultiCourseEnabled)) {
            updateCurrentView(new CourseSelectionFragment(),false,true);
        }
        else {
            updateCurrentView(new CourseFragment(),false,true);
        }
    }


    //endregion

    //region Listener Methods
    //==============================================================================================
    //==============================================================================================
    // Listener Methods
    //==============================================================================================
    //==============================================================================================



    @Override
    public void onCourseSelected(CourseInfo course) {
        // Pushing instead of clearing keeps the selection list one Back press away: the stack
        // count goes from 0 to 1, and Back pops it to return to the list.
        updateCurrentView(CourseFragment.newInstance(course),true,false);
    }

    //endregion

    //region Private Methods
    //==============================================================================================
    //==============================================================================================
    // Fragment Clear/Init
    //==============================================================================================
    //==============================================================================================

    private void updateActionBarTitle(int titleStringID) {
        // Callers get an empty title with R.string.empty in this overload or with "" in the String
        // overload.
        String title = getString(titleStringID);
        getSupportActionBar().setTitle(title);
    }

    private void updateActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    private void updateCurrentView(Fragment fragment) {
        updateCurrentView(fragment,false,true);
    }

    /**
     * Replaces whatever is in R.id.content_main with the fragment. needBackStackClear pops every
     * recorded entry first, and addToBackStack records this replace under a null name so that Back
     * undoes it. The callers in this class pass only (false, true) for top-level screens and
     * (true, false) for drill-downs.
     */
    private void updateCurrentView(Fragment fragment,boolean addToBackStack,boolean needBackStackClear) {


        if(needBackStackClear) {
            clearFragmentBackstack();
        }

        if(addToBackStack) {
            // commit is asynchronous, so the new fragment appears when the manager runs its
            // pending transactions.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).addToBackStack(null).commit();
        }else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commit();
        }

        // Makes the options menu rebuild through onCreateOptionsMenu after each switch.
        invalidateOptionsMenu();
    }

    /**
     * Pops everything up to and including the oldest entry in one step. The immediate pop finishes
     * before the caller commits its next replace, so that replace starts from an empty stack. For
     * example, with 2 entries, popping entry 0 inclusively leaves 0.
     */
    private void clearFragmentBackstack() {
        FragmentManager manager = getSupportFragmentManager();
        int backStackCount = manager.getBackStackEntryCount();
        if (backStackCount > 0) {
            FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(0);
            manager.popBackStackImmediate(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GolfApplication application = ((GolfApplication)getApplicationContext());
        // The permission check runs on every resume; while it is not granted the explanation is
        // shown on the first resume only, so the resume after a denial does not show it again.
        checkLocationPermission();
        // Set even when the permission is missing, and onPause sets it back to null, so the
        // application holds this activity only between resume and pause.
        application.setMonitoringActivity(this);
        // enableMonitoring is called on every resume, after the activity is set.
        application.enableMonitoring();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((GolfApplication) getApplicationContext()).setMonitoringActivity(null);
    }

    /**
     * When checkAvailability returns false, Bluetooth is switched off and the dialog asks the user
     * to enable it. A RuntimeException from the check is reported as no Bluetooth LE support.
     * Neither dialog stops the activity from continuing.
     */
    private void verifyBluetooth() {

        try {
            if (!BeaconManager.getInstanceForApplication(this).checkAvailability()) {
                final AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog)).create();
                alertDialog.setTitle("Bluetooth not enabled");
                alertDialog.setMessage("Please enable bluetooth in settings and restart this application.");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                        "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        } catch (RuntimeException e) {
            final AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog)).create();
            alertDialog.setTitle("Bluetooth LE not available");
            alertDialog.setMessage("Sorry, this device does not support Bluetooth LE.");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                    "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflated again after every invalidateOptionsMenu call in updateCurrentView.
        getMenuInflater().inflate(R.menu.about_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The about and notification items each open a dialog fragment under its own tag and
        // return true as handled, and any other id goes to super.
        if (item.getItemId() == R.id.about_app){
            FragmentAboutApp about = FragmentAboutApp.newInstance();
            if (getSupportFragmentManager() != null)
            about.show(getSupportFragmentManager(), "dialog2");
            return true;
        } else if (item.getItemId() == R.id.notification){
            FragmentNotification notificationDialog = FragmentNotification.newInstance();
            if (getSupportFragmentManager() != null)
                notificationDialog.show(getSupportFragmentManager(), "notification");
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A beacon notification tapped while this instance exists arrives here.
        setIntent(intent);
        checkBeaconNotification();
    }


    //endregion

}
