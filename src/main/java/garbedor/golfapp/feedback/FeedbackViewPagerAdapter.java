/*
 * Pager adapter that maps positions 0 to 6 to the seven feedback page fragments, making a fresh
 * fragment on each getItem call.
 */
package garbedor.golfapp.feedback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The seven feedback pages. A new adapter creates new pages, so setting one clears every answer.
 */
public class FeedbackViewPagerAdapter extends FragmentStatePagerAdapter {

    public FeedbackViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position n gives page n + 1; position 6 and any other value fall to the default,
        // ChildFragment7.
        switch (position) {
            case 0:
                return new ChildFragment1();
            case 1:
                return new ChildFragment2();
            case 2:
                return new ChildFragment3();
            case 3:
                return new ChildFragment4();
            case 4:
                return new ChildFragment5();
            case 5:
                return new ChildFragment6();
            default:
                return new ChildFragment7();
        }
    }

    @Override
    public int getCount() {
        // Positions 0 to 6; raising this without a new case would make each extra position another
        // ChildFragment7.
        return 7;
    }
}
