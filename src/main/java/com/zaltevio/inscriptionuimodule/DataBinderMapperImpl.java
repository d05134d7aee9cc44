/*
 * Maps this module's ten layout resources to their data binding classes and translates between
 * layout ids, root view tags and bindable property names. A static table turns each R.layout id
 * into a local index from 1 to 10. getDataBinder uses that index and the root view's tag to choose
 * and construct the matching binding. getLayoutId turns a tag back into a layout id, and
 * convertBrIdToString turns a property id into its name. collectDependencies returns two more
 * mappers: the base adapters mapper and the one in com.chad.library.
 */
package com.zaltevio.inscriptionuimodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so index 0 means the layout does not belong to
   * this module. The indices 1 to 10 must match the case labels in getDataBinder.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.activity_create_inscription, 1);
    layoutIds.put(R.layout.activity_edit_inscription, 2);
    layoutIds.put(R.layout.activity_import_documents, 3);
    layoutIds.put(R.layout.activity_inscription_detail, 4);
    layoutIds.put(R.layout.activity_inscription_main, 5);
    layoutIds.put(R.layout.activity_window_permission, 6);
    layoutIds.put(R.layout.fragment_create_inscription, 7);
    layoutIds.put(R.layout.fragment_edit_inscription, 8);
    layoutIds.put(R.layout.fragment_inscription_list, 9);
    layoutIds.put(R.layout.include_head, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id from another module gives 0 here, skips the whole block and ends in the final
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag decides which binding is built, so an untagged view throws before any
      // binding is created.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Adding a layout means adding the same entry in layoutIds, in this switch and in
      // LayoutTags. If one is missing, either null is returned or the tag check throws.
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout.activity_create_inscription maps to index 1. If the tag equals
          // "layout/activity_create_inscription_0", an ActivityCreateInscriptionBindingImpl is
          // returned. Any other tag throws IllegalArgumentException instead of building a binding
          // for the wrong layout.
          if ("layout/activity_create_inscription_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.ActivityCreateInscriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_inscription is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_edit_inscription_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.ActivityEditInscriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_inscription is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_import_documents_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.ActivityImportDocumentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_documents is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_inscription_detail_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.ActivityInscriptionDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inscription_detail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_inscription_main_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.ActivityInscriptionMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inscription_main is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_window_permission_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.ActivityWindowPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_window_permission is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_create_inscription_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.FragmentCreateInscriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_inscription is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_edit_inscription_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.FragmentEditInscriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_inscription is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_inscription_list_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.FragmentInscriptionListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inscription_list is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/include_head_0".equals(tag)) {
            return new com.zaltevio.inscriptionuimodule.databinding.IncludeHeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked for null. None of the layouts are
    // handled here as several root views, so a tagged first view still leads to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Matches the whole string exactly. For example, "layout/include_head_0" gives
    // R.layout.include_head, while "layout/include_head" gives 0.
    Integer tmpVal = LayoutTags.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id. For example, 0 gives "_all", 2 gives
    // "windowPermissionActivity" and 3 gives null.
    String tmpVal = BrNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class, so the table is built only when convertBrIdToString first uses it. Its
   * keys 0 to 2 match the values in BrIds.
   */
  private static class BrNames {
    static final SparseArray<String> brNames = new SparseArray<String>(3);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "clickListener");
      brNames.put(2, "windowPermissionActivity");
    }
  }

  /**
   * Reverse lookup from a tag to its layout id. Each key must be the same string that
   * getDataBinder compares against for that layout.
   */
  private static class LayoutTags {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(10);
    static {
      layoutIdByTag.put("layout/activity_create_inscription_0", com.zaltevio.inscriptionuimodule.R.layout.activity_create_inscription);
      layoutIdByTag.put("layout/activity_edit_inscription_0", com.zaltevio.inscriptionuimodule.R.layout.activity_edit_inscription);
      layoutIdByTag.put("layout/activity_import_documents_0", com.zaltevio.inscriptionuimodule.R.layout.activity_import_documents);
      layoutIdByTag.put("layout/activity_inscription_detail_0", com.zaltevio.inscriptionuimodule.R.layout.activity_inscription_detail);
      layoutIdByTag.put("layout/activity_inscription_main_0", com.zaltevio.inscriptionuimodule.R.layout.activity_inscription_main);
      layoutIdByTag.put("layout/activity_window_permission_0", com.zaltevio.inscriptionuimodule.R.layout.activity_window_permission);
      layoutIdByTag.put("layout/fragment_create_inscription_0", com.zaltevio.inscriptionuimodule.R.layout.fragment_create_inscription);
      layoutIdByTag.put("layout/fragment_edit_inscription_0", com.zaltevio.inscriptionuimodule.R.layout.fragment_edit_inscription);
      layoutIdByTag.put("layout/fragment_inscription_list_0", com.zaltevio.inscriptionuimodule.R.layout.fragment_inscription_list);
      layoutIdByTag.put("layout/include_head_0", com.zaltevio.inscriptionuimodule.R.layout.include_head);
    }
  }
}
