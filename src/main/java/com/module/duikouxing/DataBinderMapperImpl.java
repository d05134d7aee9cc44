/*
 * Resolves this module's layout resources to their generated binding classes for Android data
 * binding, and translates between layout tags, layout resource ids and bindable property names. A
 * layout resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that local id and checks the root view's tag before building the
 * binding. getLayoutId runs the reverse path, from a tag string to a resource id, and
 * convertBrIdToString turns a property id into its name. Layouts outside this module's tables
 * yield null or 0, and collectDependencies supplies four other library mappers.
 */
package com.module.duikouxing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.duikouxing.databinding.DuikouxingActivityChooseMaterialBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityChooseMusicBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityChoosePhotoBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityComicEffectsBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityDemoThreeDvideoBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityLipSynchBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityLipSynchDetailBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityLocalMusicBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityTextToVoiceBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityThreeDdetailPhotoBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityThreeDphotoBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityThreeDvideoBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityTutorialBindingImpl;
import com.module.duikouxing.databinding.DuikouxingActivityVedioListBindingImpl;
import com.module.duikouxing.databinding.DuikouxingFragmentLinkMusicBindingImpl;
import com.module.duikouxing.databinding.DuikouxingFragmentLocalMusicBindingImpl;
import com.module.duikouxing.databinding.DuikouxingFragmentMaterialBindingImpl;
import com.module.duikouxing.databinding.DuikouxingFragmentMusicListBindingImpl;
import com.module.duikouxing.databinding.DuikouxingFragmentNakedEyeBindingImpl;
import com.module.duikouxing.databinding.DuikouxingFragmentTowColorBindingImpl;
import com.module.duikouxing.databinding.DuikouxingIncludeHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 21 without gaps. 0 stays unused because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats any value not above 0 as a layout it does not own.
   * Each id must match one INTERNAL_LAYOUT_ID_LOOKUP entry and one switch case in getDataBinder.
   */
  private static final int LAYOUT_DUIKOUXINGACTIVITYCHOOSEMATERIAL = 1;

  private static final int LAYOUT_DUIKOUXINGACTIVITYCHOOSEMUSIC = 2;

  private static final int LAYOUT_DUIKOUXINGACTIVITYCHOOSEPHOTO = 3;

  private static final int LAYOUT_DUIKOUXINGACTIVITYCOMICEFFECTS = 4;

  private static final int LAYOUT_DUIKOUXINGACTIVITYDEMOTHREEDVIDEO = 5;

  private static final int LAYOUT_DUIKOUXINGACTIVITYLIPSYNCH = 6;

  private static final int LAYOUT_DUIKOUXINGACTIVITYLIPSYNCHDETAIL = 7;

  private static final int LAYOUT_DUIKOUXINGACTIVITYLOCALMUSIC = 8;

  private static final int LAYOUT_DUIKOUXINGACTIVITYTEXTTOVOICE = 9;

  private static final int LAYOUT_DUIKOUXINGACTIVITYTHREEDDETAILPHOTO = 10;

  private static final int LAYOUT_DUIKOUXINGACTIVITYTHREEDPHOTO = 11;

  private static final int LAYOUT_DUIKOUXINGACTIVITYTHREEDVIDEO = 12;

  private static final int LAYOUT_DUIKOUXINGACTIVITYTUTORIAL = 13;

  private static final int LAYOUT_DUIKOUXINGACTIVITYVEDIOLIST = 14;

  private static final int LAYOUT_DUIKOUXINGFRAGMENTLINKMUSIC = 15;

  private static final int LAYOUT_DUIKOUXINGFRAGMENTLOCALMUSIC = 16;

  private static final int LAYOUT_DUIKOUXINGFRAGMENTMATERIAL = 17;

  private static final int LAYOUT_DUIKOUXINGFRAGMENTMUSICLIST = 18;

  private static final int LAYOUT_DUIKOUXINGFRAGMENTNAKEDEYE = 19;

  private static final int LAYOUT_DUIKOUXINGFRAGMENTTOWCOLOR = 20;

  private static final int LAYOUT_DUIKOUXINGINCLUDEHEAD = 21;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the initial capacity of 21
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // A new layout needs an entry here, a new local id, a switch case in getDataBinder and a tag
    // entry in InnerLayoutIdLookup, or lookups in one direction will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_choose_material, LAYOUT_DUIKOUXINGACTIVITYCHOOSEMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_choose_music, LAYOUT_DUIKOUXINGACTIVITYCHOOSEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_choose_photo, LAYOUT_DUIKOUXINGACTIVITYCHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_comic_effects, LAYOUT_DUIKOUXINGACTIVITYCOMICEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_demo_three_dvideo, LAYOUT_DUIKOUXINGACTIVITYDEMOTHREEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_lip_synch, LAYOUT_DUIKOUXINGACTIVITYLIPSYNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_lip_synch_detail, LAYOUT_DUIKOUXINGACTIVITYLIPSYNCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_local_music, LAYOUT_DUIKOUXINGACTIVITYLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_text_to_voice, LAYOUT_DUIKOUXINGACTIVITYTEXTTOVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_three_ddetail_photo, LAYOUT_DUIKOUXINGACTIVITYTHREEDDETAILPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_three_dphoto, LAYOUT_DUIKOUXINGACTIVITYTHREEDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_three_dvideo, LAYOUT_DUIKOUXINGACTIVITYTHREEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_tutorial, LAYOUT_DUIKOUXINGACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_activity_vedio_list, LAYOUT_DUIKOUXINGACTIVITYVEDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_fragment_link_music, LAYOUT_DUIKOUXINGFRAGMENTLINKMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_fragment_local_music, LAYOUT_DUIKOUXINGFRAGMENTLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_fragment_material, LAYOUT_DUIKOUXINGFRAGMENTMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_fragment_music_list, LAYOUT_DUIKOUXINGFRAGMENTMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_fragment_naked_eye, LAYOUT_DUIKOUXINGFRAGMENTNAKEDEYE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_fragment_tow_color, LAYOUT_DUIKOUXINGFRAGMENTTOWCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duikouxing_include_head, LAYOUT_DUIKOUXINGINCLUDEHEAD);
  }

  /**
   * Each call returns a new list holding new instances of four other DataBinderMapperImpl classes,
   * from the base adapters package and three library packages. The data-binding runtime can
   * consult these for layout ids that make this class return null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.bravotra.baselib.DataBinderMapperImpl());
    result.add(new com.bravotra.mediapicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. The resource id is mapped to a local id, and the
   * root view's tag must name the same layout with a _0 suffix before the matching BindingImpl is
   * built from the component and view. For example, R.layout.duikouxing_activity_tutorial gives
   * local id 13, and a view tagged "layout/duikouxing_activity_tutorial_0" then yields a new
   * DuikouxingActivityTutorialBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts pass this check; any other id goes straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root fails with RuntimeException before the switch, so no case has to deal
      // with a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case ends in a return or a throw, so no case falls into the next despite having no
      // break. A tag that names another layout or another index suffix throws
      // IllegalArgumentException quoting that tag.
      switch(localizedLayoutId) {
        case  LAYOUT_DUIKOUXINGACTIVITYCHOOSEMATERIAL: {
          if("layout/duikouxing_activity_choose_material_0".equals(tag)) {
            return new DuikouxingActivityChooseMaterialBindingImpl(component, view);
          }
          // For example, a view tagged "layout/duikouxing_include_head_0" passed with the
          // choose-material resource id lands here, and the message ends with "Received:
          // layout/duikouxing_include_head_0".
          throw new IllegalArgumentException("The tag for duikouxing_activity_choose_material is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYCHOOSEMUSIC: {
          if("layout/duikouxing_activity_choose_music_0".equals(tag)) {
            return new DuikouxingActivityChooseMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_choose_music is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYCHOOSEPHOTO: {
          if("layout/duikouxing_activity_choose_photo_0".equals(tag)) {
            return new DuikouxingActivityChoosePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYCOMICEFFECTS: {
          if("layout/duikouxing_activity_comic_effects_0".equals(tag)) {
            return new DuikouxingActivityComicEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_comic_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYDEMOTHREEDVIDEO: {
          if("layout/duikouxing_activity_demo_three_dvideo_0".equals(tag)) {
            return new DuikouxingActivityDemoThreeDvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_demo_three_dvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYLIPSYNCH: {
          if("layout/duikouxing_activity_lip_synch_0".equals(tag)) {
            return new DuikouxingActivityLipSynchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_lip_synch is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYLIPSYNCHDETAIL: {
          if("layout/duikouxing_activity_lip_synch_detail_0".equals(tag)) {
            return new DuikouxingActivityLipSynchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_lip_synch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYLOCALMUSIC: {
          if("layout/duikouxing_activity_local_music_0".equals(tag)) {
            return new DuikouxingActivityLocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYTEXTTOVOICE: {
          if("layout/duikouxing_activity_text_to_voice_0".equals(tag)) {
            return new DuikouxingActivityTextToVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_text_to_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYTHREEDDETAILPHOTO: {
          if("layout/duikouxing_activity_three_ddetail_photo_0".equals(tag)) {
            return new DuikouxingActivityThreeDdetailPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_three_ddetail_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYTHREEDPHOTO: {
          if("layout/duikouxing_activity_three_dphoto_0".equals(tag)) {
            return new DuikouxingActivityThreeDphotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_three_dphoto is invalid. Received: " + tag);
        }
        // three_dvideo and demo_three_dvideo are separate layouts with separate local ids, 12 and
        // 5, and separate binding classes.
        case  LAYOUT_DUIKOUXINGACTIVITYTHREEDVIDEO: {
          if("layout/duikouxing_activity_three_dvideo_0".equals(tag)) {
            return new DuikouxingActivityThreeDvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_three_dvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYTUTORIAL: {
          if("layout/duikouxing_activity_tutorial_0".equals(tag)) {
            return new DuikouxingActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGACTIVITYVEDIOLIST: {
          if("layout/duikouxing_activity_vedio_list_0".equals(tag)) {
            return new DuikouxingActivityVedioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_activity_vedio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGFRAGMENTLINKMUSIC: {
          if("layout/duikouxing_fragment_link_music_0".equals(tag)) {
            return new DuikouxingFragmentLinkMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_fragment_link_music is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGFRAGMENTLOCALMUSIC: {
          if("layout/duikouxing_fragment_local_music_0".equals(tag)) {
            return new DuikouxingFragmentLocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_fragment_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGFRAGMENTMATERIAL: {
          if("layout/duikouxing_fragment_material_0".equals(tag)) {
            return new DuikouxingFragmentMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_fragment_material is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGFRAGMENTMUSICLIST: {
          if("layout/duikouxing_fragment_music_list_0".equals(tag)) {
            return new DuikouxingFragmentMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_fragment_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGFRAGMENTNAKEDEYE: {
          if("layout/duikouxing_fragment_naked_eye_0".equals(tag)) {
            return new DuikouxingFragmentNakedEyeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_fragment_naked_eye is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIKOUXINGFRAGMENTTOWCOLOR: {
          if("layout/duikouxing_fragment_tow_color_0".equals(tag)) {
            return new DuikouxingFragmentTowColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_fragment_tow_color is invalid. Received: " + tag);
        }
        // The last case covers the include-head layout, local id 21, the highest value in the
        // table.
        case  LAYOUT_DUIKOUXINGINCLUDEHEAD: {
          if("layout/duikouxing_include_head_0".equals(tag)) {
            return new DuikouxingIncludeHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duikouxing_include_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every one of
    // the 21 cases above returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id; a null tag, or a tag that
   * InnerLayoutIdLookup does not hold, yields 0. For example, "layout/duikouxing_include_head_0"
   * gives R.layout.duikouxing_include_head, while "layout/duikouxing_include_head_1" gives 0
   * because only _0 tags are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that nested class is not
    // loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the tag map is built on
    // the first non-null call. The Integer is unboxed only after the null check on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding spread over several root views. Every input that does not throw gets
   * null back: a null or empty array returns at once, and a known layout whose first view has no
   * tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and nothing follows the check, so a tagged view
      // still reaches the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a bindable property id to its name through InnerBrLookup. SparseArray.get returns null
   * for an id with no entry, so any id other than 0 or 1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so the SparseArray is filled only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys mirror the BR constants _all and clickListener; capacity 2 equals the number of
      // entries put here.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * Holds the tag-to-resource map behind a nested class, so its static block runs on first use by
   * getLayoutId rather than when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 21 is the number of tags put below, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same literal that
      // getDataBinder compares against, so the two places must be edited together.
      sKeys.put("layout/duikouxing_activity_choose_material_0", R.layout.duikouxing_activity_choose_material);
      sKeys.put("layout/duikouxing_activity_choose_music_0", R.layout.duikouxing_activity_choose_music);
      sKeys.put("layout/duikouxing_activity_choose_photo_0", R.layout.duikouxing_activity_choose_photo);
      sKeys.put("layout/duikouxing_activity_comic_effects_0", R.layout.duikouxing_activity_comic_effects);
      sKeys.put("layout/duikouxing_activity_demo_three_dvideo_0", R.layout.duikouxing_activity_demo_three_dvideo);
      sKeys.put("layout/duikouxing_activity_lip_synch_0", R.layout.duikouxing_activity_lip_synch);
      sKeys.put("layout/duikouxing_activity_lip_synch_detail_0", R.layout.duikouxing_activity_lip_synch_detail);
      sKeys.put("layout/duikouxing_activity_local_music_0", R.layout.duikouxing_activity_local_music);
      sKeys.put("layout/duikouxing_activity_text_to_voice_0", R.layout.duikouxing_activity_text_to_voice);
      sKeys.put("layout/duikouxing_activity_three_ddetail_photo_0", R.layout.duikouxing_activity_three_ddetail_photo);
      sKeys.put("layout/duikouxing_activity_three_dphoto_0", R.layout.duikouxing_activity_three_dphoto);
      sKeys.put("layout/duikouxing_activity_three_dvideo_0", R.layout.duikouxing_activity_three_dvideo);
      sKeys.put("layout/duikouxing_activity_tutorial_0", R.layout.duikouxing_activity_tutorial);
      sKeys.put("layout/duikouxing_activity_vedio_list_0", R.layout.duikouxing_activity_vedio_list);
      sKeys.put("layout/duikouxing_fragment_link_music_0", R.layout.duikouxing_fragment_link_music);
      sKeys.put("layout/duikouxing_fragment_local_music_0", R.layout.duikouxing_fragment_local_music);
      sKeys.put("layout/duikouxing_fragment_material_0", R.layout.duikouxing_fragment_material);
      sKeys.put("layout/duikouxing_fragment_music_list_0", R.layout.duikouxing_fragment_music_list);
      sKeys.put("layout/duikouxing_fragment_naked_eye_0", R.layout.duikouxing_fragment_naked_eye);
      sKeys.put("layout/duikouxing_fragment_tow_color_0", R.layout.duikouxing_fragment_tow_color);
      sKeys.put("layout/duikouxing_include_head_0", R.layout.duikouxing_include_head);
    }
  }
}
