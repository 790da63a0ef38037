/*
 * Fills EventFragment's list and empty-box fields from a source view by id, and clears them again
 * on unbind. ButterKnife's findRequiredViewAsType fails at bind time if a view is missing or of
 * the wrong type, and the field description string is used in that error.
 */
package garbedor.golfapp.event;

import garbedor.golfapp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EventFragment_ViewBinding implements Unbinder {
  private EventFragment target;

  @UiThread
  public EventFragment_ViewBinding(EventFragment target, View source) {
    this.target = target;

    target.mEventListView = Utils.findRequiredViewAsType(source, R.id.event_list, "field 'mEventListView'", ListView.class);
    target.emptyLinearBox = Utils.findRequiredViewAsType(source, R.id.dialog_rly, "field 'emptyLinearBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are nulled.
    this.target = null;

    target.mEventListView = null;
    target.emptyLinearBox = null;
  }
}
