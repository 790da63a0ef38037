/*
 * Maps Android layout resource ids and view tags to data-binding classes for ten layouts. A static
 * table turns each resource id into a local code from 1 to 10. getDataBinder uses that code to
 * pick a case, checks the root view's tag against the one string expected for that layout, and
 * builds the matching binding. getLayoutId goes the other way, from a tag string back to a
 * resource id, through a separate map that loads on first use. All lookup tables are filled once
 * in static initializers and are only read afterward.
 */
package garbedor.golfapp;

import garbedor.golfapp.databinding.ActivityFeedbackBindingImpl;
import garbedor.golfapp.databinding.ChildFragment1LayoutBindingImpl;
import garbedor.golfapp.databinding.ChildFragment2LayoutBindingImpl;
import garbedor.golfapp.databinding.ChildFragment3LayoutBindingImpl;
import garbedor.golfapp.databinding.ChildFragment4LayoutBindingImpl;
import garbedor.golfapp.databinding.ChildFragment5LayoutBindingImpl;
import garbedor.golfapp.databinding.ChildFragment6LayoutBindingImpl;
import garbedor.golfapp.databinding.ChildFragment7LayoutBindingImpl;
import garbedor.golfapp.databinding.LaySmileyRatingBindingImpl;
import garbedor.golfapp.databinding.NotificationListElemBindingImpl;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0, which SparseIntArray.get returns for an absent key, can mean
   * the id is not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;
  private static final int LAYOUT_CHILDFRAGMENT1LAYOUT = 2;
  private static final int LAYOUT_CHILDFRAGMENT2LAYOUT = 3;
  private static final int LAYOUT_CHILDFRAGMENT3LAYOUT = 4;
  private static final int LAYOUT_CHILDFRAGMENT4LAYOUT = 5;
  private static final int LAYOUT_CHILDFRAGMENT5LAYOUT = 6;
  private static final int LAYOUT_CHILDFRAGMENT6LAYOUT = 7;
  private static final int LAYOUT_CHILDFRAGMENT7LAYOUT = 8;
  private static final int LAYOUT_LAYSMILEYRATING = 9;
  private static final int LAYOUT_NOTIFICATIONLISTELEM = 10;
  /**
   * Keyed by R.layout id. An entry here needs a matching case in the single-view getDataBinder
   * switch, or that layout falls through to null. It also needs a tag entry in
   * InnerLayoutIdLookup, or it cannot be found by tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_fragment_1_layout, LAYOUT_CHILDFRAGMENT1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_fragment_2_layout, LAYOUT_CHILDFRAGMENT2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_fragment_3_layout, LAYOUT_CHILDFRAGMENT3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_fragment_4_layout, LAYOUT_CHILDFRAGMENT4LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_fragment_5_layout, LAYOUT_CHILDFRAGMENT5LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_fragment_6_layout, LAYOUT_CHILDFRAGMENT6LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_fragment_7_layout, LAYOUT_CHILDFRAGMENT7LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lay_smiley_rating, LAYOUT_LAYSMILEYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_elem, LAYOUT_NOTIFICATIONLISTELEM);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown id yields 0 and skips straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a missing tag fails with the same message for every
      // layout before any per-layout check runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, R.layout.child_fragment_3_layout
      // gives code 4, and only the tag "layout/child_fragment_3_layout_0" builds a
      // ChildFragment3LayoutBindingImpl. A tag such as "layout/child_fragment_3_layout_1" throws
      // IllegalArgumentException instead.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFRAGMENT1LAYOUT: {
          if ("layout/child_fragment_1_layout_0".equals(tag)) {
            return new ChildFragment1LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for child_fragment_1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFRAGMENT2LAYOUT: {
          if ("layout/child_fragment_2_layout_0".equals(tag)) {
            return new ChildFragment2LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for child_fragment_2_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFRAGMENT3LAYOUT: {
          if ("layout/child_fragment_3_layout_0".equals(tag)) {
            return new ChildFragment3LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for child_fragment_3_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFRAGMENT4LAYOUT: {
          if ("layout/child_fragment_4_layout_0".equals(tag)) {
            return new ChildFragment4LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for child_fragment_4_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFRAGMENT5LAYOUT: {
          if ("layout/child_fragment_5_layout_0".equals(tag)) {
            return new ChildFragment5LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for child_fragment_5_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFRAGMENT6LAYOUT: {
          if ("layout/child_fragment_6_layout_0".equals(tag)) {
            return new ChildFragment6LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for child_fragment_6_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFRAGMENT7LAYOUT: {
          if ("layout/child_fragment_7_layout_0".equals(tag)) {
            return new ChildFragment7LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for child_fragment_7_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYSMILEYRATING: {
          if ("layout/lay_smiley_rating_0".equals(tag)) {
            return new LaySmileyRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lay_smiley_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLISTELEM: {
          if ("layout/notification_list_elem_0".equals(tag)) {
            return new NotificationListElemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_elem is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every listed code
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted, and the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here. A known layout whose first view has a tag therefore falls through
      // to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 and never reaches the HashMap.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads and fills its map. An unknown tag such as
    // "layout/foo_0" finds nothing and yields 0, while "layout/lay_smiley_rating_0" yields
    // R.layout.lay_smiley_rating.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, and it maps to "_all". SparseArray.get returns null for any other id,
    // so callers receive null for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding one mapper from the library's baseAdapters package, so
    // callers never share the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a binding-id number to its name. The capacity of 2 is only an initial size, and a single
   * entry is stored.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks. A tag accepted there resolves
     * here to the layout id that selected it, so the two tables must be edited together when a
     * layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);
    static {
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/child_fragment_1_layout_0", R.layout.child_fragment_1_layout);
      sKeys.put("layout/child_fragment_2_layout_0", R.layout.child_fragment_2_layout);
      sKeys.put("layout/child_fragment_3_layout_0", R.layout.child_fragment_3_layout);
      sKeys.put("layout/child_fragment_4_layout_0", R.layout.child_fragment_4_layout);
      sKeys.put("layout/child_fragment_5_layout_0", R.layout.child_fragment_5_layout);
      sKeys.put("layout/child_fragment_6_layout_0", R.layout.child_fragment_6_layout);
      sKeys.put("layout/child_fragment_7_layout_0", R.layout.child_fragment_7_layout);
      sKeys.put("layout/lay_smiley_rating_0", R.layout.lay_smiley_rating);
      sKeys.put("layout/notification_list_elem_0", R.layout.notification_list_elem);
    }
  }
}
