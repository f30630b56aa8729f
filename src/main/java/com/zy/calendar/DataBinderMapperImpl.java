/*
 * Turns a layout resource id and its root view into the matching binding class for the seventeen
 * layouts listed here. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant. The root view's tag is then checked against the expected "layout/<name>_0" string, and
 * only after that is the binding built. getLayoutId works the other way, from a tag string back to
 * the layout id, through InnerLayoutIdLookup. The two tables and the switch list the same layouts,
 * so all of them must change together when a layout is added or removed.
 */
package com.zy.calendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.databinding.ActivityCalBindingImpl;
import com.zy.calendar.databinding.ActivityFkBindingImpl;
import com.zy.calendar.databinding.ActivityHomeBindingImpl;
import com.zy.calendar.databinding.ActivityInfoBindingImpl;
import com.zy.calendar.databinding.ActivityInfoSxBindingImpl;
import com.zy.calendar.databinding.ActivityJqBindingImpl;
import com.zy.calendar.databinding.ActivityNotebookBindingImpl;
import com.zy.calendar.databinding.ActivitySplashBindingImpl;
import com.zy.calendar.databinding.ActivityWebBindingImpl;
import com.zy.calendar.databinding.FragmentHomeBindingImpl;
import com.zy.calendar.databinding.FragmentJqBindingImpl;
import com.zy.calendar.databinding.FragmentMyBindingImpl;
import com.zy.calendar.databinding.FragmentSxBindingImpl;
import com.zy.calendar.databinding.ItemJq1BindingImpl;
import com.zy.calendar.databinding.ItemJqBindingImpl;
import com.zy.calendar.databinding.ItemNoteBindingImpl;
import com.zy.calendar.databinding.ItemSx1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17, one per layout. They must stay above zero and distinct, because
   * SparseIntArray.get returns 0 for a missing key and 0 therefore means the layout is not handled
   * here.
   */
  public static final int LAYOUT_ACTIVITYCAL = 1;

  public static final int LAYOUT_ACTIVITYFK = 2;

  public static final int LAYOUT_ACTIVITYHOME = 3;

  public static final int LAYOUT_ACTIVITYINFO = 4;

  public static final int LAYOUT_ACTIVITYINFOSX = 5;

  public static final int LAYOUT_ACTIVITYJQ = 6;

  public static final int LAYOUT_ACTIVITYNOTEBOOK = 7;

  public static final int LAYOUT_ACTIVITYSPLASH = 8;

  public static final int LAYOUT_ACTIVITYWEB = 9;

  public static final int LAYOUT_FRAGMENTHOME = 10;

  public static final int LAYOUT_FRAGMENTJQ = 11;

  public static final int LAYOUT_FRAGMENTMY = 12;

  public static final int LAYOUT_FRAGMENTSX = 13;

  public static final int LAYOUT_ITEMJQ = 14;

  public static final int LAYOUT_ITEMJQ1 = 15;

  public static final int LAYOUT_ITEMNOTE = 16;

  public static final int LAYOUT_ITEMSX1 = 17;

  /**
   * Maps R.layout ids to the local constants above. It is sized for its 17 entries and filled
   * once, when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Example: R.layout.activity_cal maps to 1, so getDataBinder reaches the LAYOUT_ACTIVITYCAL
    // case. A layout left out of this block gets null from getDataBinder even if its binding class
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cal, LAYOUT_ACTIVITYCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fk, LAYOUT_ACTIVITYFK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_sx, LAYOUT_ACTIVITYINFOSX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jq, LAYOUT_ACTIVITYJQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notebook, LAYOUT_ACTIVITYNOTEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jq, LAYOUT_FRAGMENTJQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sx, LAYOUT_FRAGMENTSX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jq, LAYOUT_ITEMJQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jq1, LAYOUT_ITEMJQ1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note, LAYOUT_ITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sx1, LAYOUT_ITEMSX1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call with two mappers: the data binding base adapters one and
    // another module's one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sztle.admodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * For a known layout, a null tag on the root view throws RuntimeException and a tag from another
   * layout throws IllegalArgumentException. Layout ids outside the table skip the tag check and
   * return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is not in the table, and the next check turns that into a null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers every value the table can return, 1 through 17, so each known id either
      // returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAL: {
          // The string constant is on the left, so a tag that is not a String compares false and
          // ends in the IllegalArgumentException below, not a cast error.
          if ("layout/activity_cal_0".equals(tag)) {
            return new ActivityCalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFK: {
          if ("layout/activity_fk_0".equals(tag)) {
            return new ActivityFkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOSX: {
          if ("layout/activity_info_sx_0".equals(tag)) {
            return new ActivityInfoSxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_sx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJQ: {
          if ("layout/activity_jq_0".equals(tag)) {
            return new ActivityJqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEBOOK: {
          if ("layout/activity_notebook_0".equals(tag)) {
            return new ActivityNotebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJQ: {
          if ("layout/fragment_jq_0".equals(tag)) {
            return new FragmentJqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSX: {
          if ("layout/fragment_sx_0".equals(tag)) {
            return new FragmentSxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sx is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJQ: {
          if ("layout/item_jq_0".equals(tag)) {
            return new ItemJqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJQ1: {
          if ("layout/item_jq1_0".equals(tag)) {
            return new ItemJq1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jq1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTE: {
          if ("layout/item_note_0".equals(tag)) {
            return new ItemNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSX1: {
          if ("layout/item_sx1_0".equals(tag)) {
            return new ItemSx1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sx1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Works in reverse of the table lookup: a tag such as "layout/item_note_0" gives
   * R.layout.item_note, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, since HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This is the form for several views. A null or empty array returns null at once. For a known
   * layout the first view must carry a tag, but no binding is built for any layout here, so every
   * path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Only id 0 has a name, "_all". SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return InnerBrLookup.sKeys.get(localizedId);
  }

  /**
   * Holds the single id-to-name entry that convertBrIdToString reads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys are the exact tag strings that getDataBinder compares against, so a renamed tag must
   * change in both places. It has 17 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_cal_0", R.layout.activity_cal);
      sKeys.put("layout/activity_fk_0", R.layout.activity_fk);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_info_sx_0", R.layout.activity_info_sx);
      sKeys.put("layout/activity_jq_0", R.layout.activity_jq);
      sKeys.put("layout/activity_notebook_0", R.layout.activity_notebook);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_jq_0", R.layout.fragment_jq);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_sx_0", R.layout.fragment_sx);
      sKeys.put("layout/item_jq_0", R.layout.item_jq);
      sKeys.put("layout/item_jq1_0", R.layout.item_jq1);
      sKeys.put("layout/item_note_0", R.layout.item_note);
      sKeys.put("layout/item_sx1_0", R.layout.item_sx1);
    }
  }
}
