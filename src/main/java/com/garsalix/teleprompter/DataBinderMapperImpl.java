/*
 * Maps this app module's layout resources to their view-binding classes and answers the matching
 * reverse lookups, as a DataBinderMapper subclass. A layout resource id is first turned into a
 * small local index through a static table, a switch on that index checks the root view's tag, and
 * a matching tag yields a new binding object. Two lazily loaded nested tables serve the reverse
 * queries: tag string to layout id, and variable id to variable name. A list of mappers from other
 * modules is returned so their layouts can be resolved as well.
 */
package com.garsalix.teleprompter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsalix.teleprompter.databinding.ActivityCourseInscriptionBindingImpl;
import com.garsalix.teleprompter.databinding.ActivityEditCutterManSucceedBindingImpl;
import com.garsalix.teleprompter.databinding.ActivityEditDragScaleSucceedBindingImpl;
import com.garsalix.teleprompter.databinding.FragmentCutItemBindingImpl;
import com.garsalix.teleprompter.databinding.FragmentCutSameBindingImpl;
import com.garsalix.teleprompter.databinding.ItemChangeBgFooterBindingImpl;
import com.garsalix.teleprompter.databinding.ItemCutBindingImpl;
import com.garsalix.teleprompter.databinding.RecyclerCutterManSucceedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 8; 0 is kept free because the lookup table returns 0 for any
   * layout id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYCOURSEINSCRIPTION = 1;

  private static final int LAYOUT_ACTIVITYEDITCUTTERMANSUCCEED = 2;

  private static final int LAYOUT_ACTIVITYEDITDRAGSCALESUCCEED = 3;

  private static final int LAYOUT_FRAGMENTCUTITEM = 4;

  private static final int LAYOUT_FRAGMENTCUTSAME = 5;

  private static final int LAYOUT_ITEMCHANGEBGFOOTER = 6;

  private static final int LAYOUT_ITEMCUT = 7;

  private static final int LAYOUT_RECYCLERCUTTERMANSUCCEED = 8;

  /**
   * Translates a resource layout id, whose value is assigned by the build, into one of the dense
   * local indices above so the switch can use constant cases.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalix.teleprompter.R.layout.activity_course_inscription, LAYOUT_ACTIVITYCOURSEINSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalix.teleprompter.R.layout.activity_edit_cutter_man_succeed, LAYOUT_ACTIVITYEDITCUTTERMANSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalix.teleprompter.R.layout.activity_edit_drag_scale_succeed, LAYOUT_ACTIVITYEDITDRAGSCALESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalix.teleprompter.R.layout.fragment_cut_item, LAYOUT_FRAGMENTCUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalix.teleprompter.R.layout.fragment_cut_same, LAYOUT_FRAGMENTCUTSAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalix.teleprompter.R.layout.item_change_bg_footer, LAYOUT_ITEMCHANGEBGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalix.teleprompter.R.layout.item_cut, LAYOUT_ITEMCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalix.teleprompter.R.layout.recycler_cutter_man_succeed, LAYOUT_RECYCLERCUTTERMANSUCCEED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not listed in the static block reads back as 0, which skips the whole branch and
    // ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root view is what identifies the layout variant, so a root without
      // one cannot be matched and fails right away rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSEINSCRIPTION: {
          // Only the exact tag string is accepted; for example, a view whose layout id gives index
          // 7 must carry "layout/item_cut_0" to yield an ItemCutBindingImpl, and any other tag
          // throws with the received value in the message.
          if("layout/activity_course_inscription_0".equals(tag)) {
            return new ActivityCourseInscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_inscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCUTTERMANSUCCEED: {
          if("layout/activity_edit_cutter_man_succeed_0".equals(tag)) {
            return new ActivityEditCutterManSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_cutter_man_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDRAGSCALESUCCEED: {
          if("layout/activity_edit_drag_scale_succeed_0".equals(tag)) {
            return new ActivityEditDragScaleSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_drag_scale_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUTITEM: {
          if("layout/fragment_cut_item_0".equals(tag)) {
            return new FragmentCutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cut_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUTSAME: {
          if("layout/fragment_cut_same_0".equals(tag)) {
            return new FragmentCutSameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cut_same is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEBGFOOTER: {
          if("layout/item_change_bg_footer_0".equals(tag)) {
            return new ItemChangeBgFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_bg_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUT: {
          if("layout/item_cut_0".equals(tag)) {
            return new ItemCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERCUTTERMANSUCCEED: {
          if("layout/recycler_cutter_man_succeed_0".equals(tag)) {
            return new RecyclerCutterManSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_cutter_man_succeed is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not hold.
    return null;
  }

  /**
   * Variant for layouts that inflate to several root views; the tag is read from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tagged first view still falls through
      // to the null return; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0, the same value used elsewhere in
    // this class for an unknown layout.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers class initialization of InnerLayoutIdLookup on first use, so its
    // table is built only when a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so callers get null rather than an
    // exception for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 10 equals the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.bravotra.camera.DataBinderMapperImpl());
    result.add(new com.bravotra.cutterman.DataBinderMapperImpl());
    result.add(new com.bravotra.mediapicker.DataBinderMapperImpl());
    result.add(new com.bravotra.puzzcommon.DataBinderMapperImpl());
    result.add(new com.bravotra.puzzlemodel.DataBinderMapperImpl());
    result.add(new com.solnero.imageeffectuisdk.DataBinderMapperImpl());
    result.add(new com.module.duikouxing.DataBinderMapperImpl());
    result.add(new com.zaltevio.inscriptionuimodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable ids and their names; id 0 maps to "_all" and ids 1 and 2 to the two named
   * variables.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "windowPermissionActivity");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each key is the exact tag string the switch there
   * accepts, and each value is the layout resource id that leads to that case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_course_inscription_0", com.garsalix.teleprompter.R.layout.activity_course_inscription);
      sKeys.put("layout/activity_edit_cutter_man_succeed_0", com.garsalix.teleprompter.R.layout.activity_edit_cutter_man_succeed);
      sKeys.put("layout/activity_edit_drag_scale_succeed_0", com.garsalix.teleprompter.R.layout.activity_edit_drag_scale_succeed);
      sKeys.put("layout/fragment_cut_item_0", com.garsalix.teleprompter.R.layout.fragment_cut_item);
      sKeys.put("layout/fragment_cut_same_0", com.garsalix.teleprompter.R.layout.fragment_cut_same);
      sKeys.put("layout/item_change_bg_footer_0", com.garsalix.teleprompter.R.layout.item_change_bg_footer);
      sKeys.put("layout/item_cut_0", com.garsalix.teleprompter.R.layout.item_cut);
      sKeys.put("layout/recycler_cutter_man_succeed_0", com.garsalix.teleprompter.R.layout.recycler_cutter_man_succeed);
    }
  }
}
