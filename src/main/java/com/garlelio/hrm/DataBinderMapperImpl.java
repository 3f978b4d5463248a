/*
 * Maps Android layout resource ids and root-view tags to the generated data binding classes for 25
 * layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal
 * number from 1 to 25. That number picks a switch case in getDataBinder, which checks the root
 * view's tag against one literal string before constructing the matching binding. Two nested
 * holder classes supply the reverse lookups: tag string to layout id for getLayoutId, and binding
 * variable id to name for convertBrIdToString. collectDependencies hands back one further mapper
 * from the data binding library's base adapters.
 */
package com.garlelio.hrm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.databinding.ActivityAddBpBgScreenBindingImpl;
import com.garlelio.hrm.databinding.ActivityAddMedicationBindingImpl;
import com.garlelio.hrm.databinding.ActivityBpBgReminderListBindingImpl;
import com.garlelio.hrm.databinding.ActivityCalmDownBindingImpl;
import com.garlelio.hrm.databinding.ActivityMainBindingImpl;
import com.garlelio.hrm.databinding.ActivityMedicareReminderBindingImpl;
import com.garlelio.hrm.databinding.ActivityMedicationReminderViewBindingImpl;
import com.garlelio.hrm.databinding.AddTagActivityBindingImpl;
import com.garlelio.hrm.databinding.BpBgReminderItemsBindingImpl;
import com.garlelio.hrm.databinding.CustomNotificationViewBindingImpl;
import com.garlelio.hrm.databinding.FrgMeasureBindingImpl;
import com.garlelio.hrm.databinding.FrgNewsBindingImpl;
import com.garlelio.hrm.databinding.FrgReminderBindingImpl;
import com.garlelio.hrm.databinding.FrgSettingBindingImpl;
import com.garlelio.hrm.databinding.GoPremiumLayoutBindingImpl;
import com.garlelio.hrm.databinding.HelpActivityBindingImpl;
import com.garlelio.hrm.databinding.ImageMedicationItemBindingImpl;
import com.garlelio.hrm.databinding.MyReminderItemsBindingImpl;
import com.garlelio.hrm.databinding.NewsFeedItemBindingImpl;
import com.garlelio.hrm.databinding.RemindPillTimeDoseLayoutBindingImpl;
import com.garlelio.hrm.databinding.RowListviewHeaderBindingImpl;
import com.garlelio.hrm.databinding.SocialLoginActivityBindingImpl;
import com.garlelio.hrm.databinding.StartMeasuringDialogBindingImpl;
import com.garlelio.hrm.databinding.SummaryActivityBindingImpl;
import com.garlelio.hrm.databinding.UserProfileSettingsActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper that holds no instance state, so every
 * lookup depends only on the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers 1 through 25, one per layout, used as switch labels. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, so 0 can mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYADDBPBGSCREEN = 1;

  private static final int LAYOUT_ACTIVITYADDMEDICATION = 2;

  private static final int LAYOUT_ACTIVITYBPBGREMINDERLIST = 3;

  private static final int LAYOUT_ACTIVITYCALMDOWN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMEDICAREREMINDER = 6;

  private static final int LAYOUT_ACTIVITYMEDICATIONREMINDERVIEW = 7;

  private static final int LAYOUT_ADDTAGACTIVITY = 8;

  private static final int LAYOUT_BPBGREMINDERITEMS = 9;

  private static final int LAYOUT_CUSTOMNOTIFICATIONVIEW = 10;

  private static final int LAYOUT_FRGMEASURE = 11;

  private static final int LAYOUT_FRGNEWS = 12;

  private static final int LAYOUT_FRGREMINDER = 13;

  private static final int LAYOUT_FRGSETTING = 14;

  private static final int LAYOUT_GOPREMIUMLAYOUT = 15;

  private static final int LAYOUT_HELPACTIVITY = 16;

  private static final int LAYOUT_IMAGEMEDICATIONITEM = 17;

  private static final int LAYOUT_MYREMINDERITEMS = 18;

  private static final int LAYOUT_NEWSFEEDITEM = 19;

  private static final int LAYOUT_REMINDPILLTIMEDOSELAYOUT = 20;

  private static final int LAYOUT_ROWLISTVIEWHEADER = 21;

  private static final int LAYOUT_SOCIALLOGINACTIVITY = 22;

  private static final int LAYOUT_STARTMEASURINGDIALOG = 23;

  private static final int LAYOUT_SUMMARYACTIVITY = 24;

  /**
   * Highest internal number; it equals the count of layouts and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_USERPROFILESETTINGSACTIVITY = 25;

  /**
   * Maps R.layout ids, whose values come from the generated R class, to the internal numbers
   * above; it is filled once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs a layout resource with its internal number. A layout missing here makes
    // getDataBinder return null for it even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bp_bg_screen, LAYOUT_ACTIVITYADDBPBGSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_medication, LAYOUT_ACTIVITYADDMEDICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bp_bg_reminder_list, LAYOUT_ACTIVITYBPBGREMINDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calm_down, LAYOUT_ACTIVITYCALMDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medicare_reminder, LAYOUT_ACTIVITYMEDICAREREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_reminder_view, LAYOUT_ACTIVITYMEDICATIONREMINDERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_tag_activity, LAYOUT_ADDTAGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bp_bg_reminder_items, LAYOUT_BPBGREMINDERITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_notification_view, LAYOUT_CUSTOMNOTIFICATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_measure, LAYOUT_FRGMEASURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_news, LAYOUT_FRGNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_reminder, LAYOUT_FRGREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_setting, LAYOUT_FRGSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.go_premium_layout, LAYOUT_GOPREMIUMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_activity, LAYOUT_HELPACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_medication_item, LAYOUT_IMAGEMEDICATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_reminder_items, LAYOUT_MYREMINDERITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_item, LAYOUT_NEWSFEEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remind_pill_time_dose_layout, LAYOUT_REMINDPILLTIMEDOSELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_listview_header, LAYOUT_ROWLISTVIEWHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_login_activity, LAYOUT_SOCIALLOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_measuring_dialog, LAYOUT_STARTMEASURINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_activity, LAYOUT_SUMMARYACTIVITY);
        // Last of 25 entries. Adding a layout needs a new constant, an entry here, a switch case,
        // and a tag entry in InnerLayoutIdLookup, all using the same tag string.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_settings_activity, LAYOUT_USERPROFILESETTINGSACTIVITY);
  }

  /**
   * Builds the binding for a single inflated root view. Worked example: layoutId R.layout.frg_news
   * looks up internal number 12, the view's tag must equal "layout/frg_news_0", and a
   * FrgNewsBindingImpl is returned. The same layout with the tag "layout/frg_news_1" throws
   * IllegalArgumentException. A layout id not in the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for ids that were never registered, and the next test filters
    // those out.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts may be untagged
      // without error.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is rejected with a RuntimeException before
      // any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so the switch never falls through to
      // the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBPBGSCREEN: {
          // equals is called on the literal rather than on the tag, so a tag that is not a String
          // simply fails the match and reaches the throw below.
          if("layout/activity_add_bp_bg_screen_0".equals(tag)) {
            return new ActivityAddBpBgScreenBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation, which uses the
          // tag's toString.
          throw new IllegalArgumentException("The tag for activity_add_bp_bg_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMEDICATION: {
          if("layout/activity_add_medication_0".equals(tag)) {
            return new ActivityAddMedicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_medication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBPBGREMINDERLIST: {
          if("layout/activity_bp_bg_reminder_list_0".equals(tag)) {
            return new ActivityBpBgReminderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bp_bg_reminder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALMDOWN: {
          if("layout/activity_calm_down_0".equals(tag)) {
            return new ActivityCalmDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calm_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICAREREMINDER: {
          if("layout/activity_medicare_reminder_0".equals(tag)) {
            return new ActivityMedicareReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medicare_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICATIONREMINDERVIEW: {
          if("layout/activity_medication_reminder_view_0".equals(tag)) {
            return new ActivityMedicationReminderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medication_reminder_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDTAGACTIVITY: {
          if("layout/add_tag_activity_0".equals(tag)) {
            return new AddTagActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_tag_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BPBGREMINDERITEMS: {
          if("layout/bp_bg_reminder_items_0".equals(tag)) {
            return new BpBgReminderItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bp_bg_reminder_items is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNOTIFICATIONVIEW: {
          if("layout/custom_notification_view_0".equals(tag)) {
            return new CustomNotificationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_notification_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMEASURE: {
          if("layout/frg_measure_0".equals(tag)) {
            return new FrgMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGNEWS: {
          if("layout/frg_news_0".equals(tag)) {
            return new FrgNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGREMINDER: {
          if("layout/frg_reminder_0".equals(tag)) {
            return new FrgReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSETTING: {
          if("layout/frg_setting_0".equals(tag)) {
            return new FrgSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_GOPREMIUMLAYOUT: {
          if("layout/go_premium_layout_0".equals(tag)) {
            return new GoPremiumLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for go_premium_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPACTIVITY: {
          if("layout/help_activity_0".equals(tag)) {
            return new HelpActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEMEDICATIONITEM: {
          if("layout/image_medication_item_0".equals(tag)) {
            return new ImageMedicationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_medication_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYREMINDERITEMS: {
          if("layout/my_reminder_items_0".equals(tag)) {
            return new MyReminderItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_reminder_items is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEEDITEM: {
          if("layout/news_feed_item_0".equals(tag)) {
            return new NewsFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REMINDPILLTIMEDOSELAYOUT: {
          if("layout/remind_pill_time_dose_layout_0".equals(tag)) {
            return new RemindPillTimeDoseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remind_pill_time_dose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLISTVIEWHEADER: {
          if("layout/row_listview_header_0".equals(tag)) {
            return new RowListviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_listview_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALLOGINACTIVITY: {
          if("layout/social_login_activity_0".equals(tag)) {
            return new SocialLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTMEASURINGDIALOG: {
          if("layout/start_measuring_dialog_0".equals(tag)) {
            return new StartMeasuringDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_measuring_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SUMMARYACTIVITY: {
          if("layout/summary_activity_0".equals(tag)) {
            return new SummaryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_activity is invalid. Received: " + tag);
        }
        // Last case; its tag string is the same key used for this layout in InnerLayoutIdLookup,
        // which keeps getLayoutId consistent with this check.
        case  LAYOUT_USERPROFILESETTINGSACTIVITY: {
          if("layout/user_profile_settings_activity_0".equals(tag)) {
            return new UserProfileSettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_settings_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a binding built from an array of root views. A null or empty array returns null at
   * once. For a known layout, it reads only views[0] and throws if that tag is null. Every other
   * path returns null, because the method has no case that constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned even after a known layout passes the tag check.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by turning a root-view tag back into its R.layout id.
   * For example, "layout/help_activity_0" returns R.layout.help_activity, while null or any
   * unlisted tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser under Java class-loading
    // rules, so the HashMap is built only once this method is called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored Integer. The null check keeps an unknown tag from causing a
    // NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a binding variable id; for example, 4 gives
   * "listener" and 10 gives "title". Ids outside 0 to 10 return null, as SparseArray.get does for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the mappers this one depends on: a one-element list holding the base adapters mapper
   * from the data binding library, created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, initialised on first access, that maps binding variable ids 0 to 10 to their
   * names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Keys and names are case-sensitive, so "Title" at 1 and "title" at 10 are two separate
      // variables.
      sKeys.put(1, "Title");
      sKeys.put(0, "_all");
      sKeys.put(2, "feedData");
      sKeys.put(3, "isStartTimer");
      sKeys.put(4, "listener");
      sKeys.put(5, "loadingType");
      sKeys.put(6, "pojoData");
      sKeys.put(7, "pojoTime");
      sKeys.put(8, "remPojo");
      sKeys.put(9, "reminderPojo");
      sKeys.put(10, "title");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; its keys are the same literal tags that
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is the layout path followed by "_0", and each value is the R.layout id. Together
      // they invert the pairing that INTERNAL_LAYOUT_ID_LOOKUP and the switch establish.
      sKeys.put("layout/activity_add_bp_bg_screen_0", R.layout.activity_add_bp_bg_screen);
      sKeys.put("layout/activity_add_medication_0", R.layout.activity_add_medication);
      sKeys.put("layout/activity_bp_bg_reminder_list_0", R.layout.activity_bp_bg_reminder_list);
      sKeys.put("layout/activity_calm_down_0", R.layout.activity_calm_down);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_medicare_reminder_0", R.layout.activity_medicare_reminder);
      sKeys.put("layout/activity_medication_reminder_view_0", R.layout.activity_medication_reminder_view);
      sKeys.put("layout/add_tag_activity_0", R.layout.add_tag_activity);
      sKeys.put("layout/bp_bg_reminder_items_0", R.layout.bp_bg_reminder_items);
      sKeys.put("layout/custom_notification_view_0", R.layout.custom_notification_view);
      sKeys.put("layout/frg_measure_0", R.layout.frg_measure);
      sKeys.put("layout/frg_news_0", R.layout.frg_news);
      sKeys.put("layout/frg_reminder_0", R.layout.frg_reminder);
      sKeys.put("layout/frg_setting_0", R.layout.frg_setting);
      sKeys.put("layout/go_premium_layout_0", R.layout.go_premium_layout);
      sKeys.put("layout/help_activity_0", R.layout.help_activity);
      sKeys.put("layout/image_medication_item_0", R.layout.image_medication_item);
      sKeys.put("layout/my_reminder_items_0", R.layout.my_reminder_items);
      sKeys.put("layout/news_feed_item_0", R.layout.news_feed_item);
      sKeys.put("layout/remind_pill_time_dose_layout_0", R.layout.remind_pill_time_dose_layout);
      sKeys.put("layout/row_listview_header_0", R.layout.row_listview_header);
      sKeys.put("layout/social_login_activity_0", R.layout.social_login_activity);
      sKeys.put("layout/start_measuring_dialog_0", R.layout.start_measuring_dialog);
      sKeys.put("layout/summary_activity_0", R.layout.summary_activity);
      // 25 entries, one per layout handled by getDataBinder, matching the initial capacity passed
      // to the HashMap.
      sKeys.put("layout/user_profile_settings_activity_0", R.layout.user_profile_settings_activity);
    }
  }
}
