/*
 * Resolves this module's layouts to their binding classes for the data-binding runtime. A resource
 * layout ID is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, and the
 * root view's string tag is then checked against the single tag expected for that layout before
 * the matching binding class is built. Two nested tables, each filled once in a static
 * initializer, serve the reverse directions: tag text back to layout ID, and variable ID back to
 * its name. Layouts it does not know yield null or 0 rather than an error, which lets a merged
 * mapper move on to the next mapper, such as the one listed by collectDependencies.
 */
package com.midenix.driver_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.midenix.driver_android.databinding.ActivityChatBindingImpl;
import com.midenix.driver_android.databinding.ActivityMapBindingImpl;
import com.midenix.driver_android.databinding.ClosedOrdersActivityBindingImpl;
import com.midenix.driver_android.databinding.HomeActivityBindingImpl;
import com.midenix.driver_android.databinding.IncludeHomeOrdersListBindingImpl;
import com.midenix.driver_android.databinding.ItemClosedOrderBindingImpl;
import com.midenix.driver_android.databinding.ItemItemBindingImpl;
import com.midenix.driver_android.databinding.ItemMessageBindingImpl;
import com.midenix.driver_android.databinding.ItemModifierBindingImpl;
import com.midenix.driver_android.databinding.ItemOrderBindingImpl;
import com.midenix.driver_android.databinding.ItemUpdateBindingImpl;
import com.midenix.driver_android.databinding.LandingActivityBindingImpl;
import com.midenix.driver_android.databinding.LanguageSelectionActivityBindingImpl;
import com.midenix.driver_android.databinding.LoginActivityBindingImpl;
import com.midenix.driver_android.databinding.OrderDetailsBindingImpl;
import com.midenix.driver_android.databinding.SettingsActivityBindingImpl;
import com.midenix.driver_android.databinding.SplashActivityBindingImpl;
import com.midenix.driver_android.databinding.UpdateAddressActivityBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's abstract mapper; instances hold no state of their own, since every table
 * below is static.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes 1 through 18, one per binding layout, used only as switch cases; numbering
   * starts at 1 because SparseIntArray.get yields 0 for a missing key, so 0 can mean the layout is
   * not handled here.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYMAP = 2;

  private static final int LAYOUT_CLOSEDORDERSACTIVITY = 3;

  private static final int LAYOUT_HOMEACTIVITY = 4;

  private static final int LAYOUT_INCLUDEHOMEORDERSLIST = 5;

  private static final int LAYOUT_ITEMCLOSEDORDER = 6;

  private static final int LAYOUT_ITEMITEM = 7;

  private static final int LAYOUT_ITEMMESSAGE = 8;

  private static final int LAYOUT_ITEMMODIFIER = 9;

  private static final int LAYOUT_ITEMORDER = 10;

  private static final int LAYOUT_ITEMUPDATE = 11;

  private static final int LAYOUT_LANDINGACTIVITY = 12;

  private static final int LAYOUT_LANGUAGESELECTIONACTIVITY = 13;

  private static final int LAYOUT_LOGINACTIVITY = 14;

  private static final int LAYOUT_ORDERDETAILS = 15;

  private static final int LAYOUT_SETTINGSACTIVITY = 16;

  private static final int LAYOUT_SPLASHACTIVITY = 17;

  private static final int LAYOUT_UPDATEADDRESSACTIVITY = 18;

  /**
   * Maps R.layout IDs to the LAYOUT_ indexes above; sized for its 18 entries and filled once when
   * the class initializes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout added here also needs a case in getDataBinder and an entry in
    // InnerLayoutIdLookup; without the case, a known layout falls out of the switch and yields
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.closed_orders_activity, LAYOUT_CLOSEDORDERSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.include_home_orders_list, LAYOUT_INCLUDEHOMEORDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.item_closed_order, LAYOUT_ITEMCLOSEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.item_item, LAYOUT_ITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.item_modifier, LAYOUT_ITEMMODIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.item_update, LAYOUT_ITEMUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.landing_activity, LAYOUT_LANDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.language_selection_activity, LAYOUT_LANGUAGESELECTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.order_details, LAYOUT_ORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midenix.driver_android.R.layout.update_address_activity, LAYOUT_UPDATEADDRESSACTIVITY);
  }

  /**
   * Builds the binding for a single-root layout: the layout ID picks a case, and the root view's
   * tag must equal that case's text exactly. For example, R.layout.item_order maps to 10, the tag
   * must be "layout/item_order_0", and an ItemOrderBindingImpl is returned; any other tag there
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A lookup miss gives 0, which skips straight to the null return so another mapper can handle
    // the ID.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout is recognized, a view without a tag is a hard error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case repeats one pattern: compare the tag against a string literal, then either build
      // the binding with the same component and view or throw, naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // Calling equals on the literal keeps a non-String tag from throwing here; it simply
          // fails the match and reaches the exception below.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOSEDORDERSACTIVITY: {
          if ("layout/closed_orders_activity_0".equals(tag)) {
            return new ClosedOrdersActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for closed_orders_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITY: {
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHOMEORDERSLIST: {
          if ("layout/include_home_orders_list_0".equals(tag)) {
            return new IncludeHomeOrdersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_orders_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOSEDORDER: {
          if ("layout/item_closed_order_0".equals(tag)) {
            return new ItemClosedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_closed_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEM: {
          if ("layout/item_item_0".equals(tag)) {
            return new ItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFIER: {
          if ("layout/item_modifier_0".equals(tag)) {
            return new ItemModifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modifier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATE: {
          if ("layout/item_update_0".equals(tag)) {
            return new ItemUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGACTIVITY: {
          if ("layout/landing_activity_0".equals(tag)) {
            return new LandingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGESELECTIONACTIVITY: {
          if ("layout/language_selection_activity_0".equals(tag)) {
            return new LanguageSelectionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_selection_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILS: {
          if ("layout/order_details_0".equals(tag)) {
            return new OrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSACTIVITY: {
          if ("layout/settings_activity_0".equals(tag)) {
            return new SettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEADDRESSACTIVITY: {
          if ("layout/update_address_activity_0".equals(tag)) {
            return new UpdateAddressActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_address_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts whose root resolves to several views; only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so indexing views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a recognized layout that passes the tag check still falls
      // through to null; none of the 18 layouts is handled by this variant.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into its R.layout ID; null or unrecognized tags give 0. For example
   * "layout/login_activity_0" yields R.layout.login_activity, while "layout/login_activity_1"
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing, because unboxing the null from a map miss would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR ID, e.g. 12 gives "user"; IDs outside 0 to 14 give null
   * from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the library's base adapters mapper as a dependency, so a merged mapper also consults it;
   * a new one-element list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR ID-to-name table in a nested class so it is filled only when first read, under
   * the JVM's class-initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 matches the fifteen IDs 0 to 14.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Each pair must mirror a constant in BR; adding a variable there without a line here makes
      // convertBrIdToString return null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "branch");
      sKeys.put(2, "customerName");
      sKeys.put(3, "finalOrder");
      sKeys.put(4, "fullyPaid");
      sKeys.put(5, "hideType");
      sKeys.put(6, "item");
      sKeys.put(7, "language");
      sKeys.put(8, "plusCodeBranch");
      sKeys.put(9, "plusCodeCustomer");
      sKeys.put(10, "status");
      sKeys.put(11, "unPaid");
      sKeys.put(12, "user");
      sKeys.put(13, "vatType");
      sKeys.put(14, "welcome");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder, keyed by the same strings; also filled lazily on
   * first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys must match the literals in getDataBinder character for character, since both sides
      // use exact string equality.
      sKeys.put("layout/activity_chat_0", com.midenix.driver_android.R.layout.activity_chat);
      sKeys.put("layout/activity_map_0", com.midenix.driver_android.R.layout.activity_map);
      sKeys.put("layout/closed_orders_activity_0", com.midenix.driver_android.R.layout.closed_orders_activity);
      sKeys.put("layout/home_activity_0", com.midenix.driver_android.R.layout.home_activity);
      sKeys.put("layout/include_home_orders_list_0", com.midenix.driver_android.R.layout.include_home_orders_list);
      sKeys.put("layout/item_closed_order_0", com.midenix.driver_android.R.layout.item_closed_order);
      sKeys.put("layout/item_item_0", com.midenix.driver_android.R.layout.item_item);
      sKeys.put("layout/item_message_0", com.midenix.driver_android.R.layout.item_message);
      sKeys.put("layout/item_modifier_0", com.midenix.driver_android.R.layout.item_modifier);
      sKeys.put("layout/item_order_0", com.midenix.driver_android.R.layout.item_order);
      sKeys.put("layout/item_update_0", com.midenix.driver_android.R.layout.item_update);
      sKeys.put("layout/landing_activity_0", com.midenix.driver_android.R.layout.landing_activity);
      sKeys.put("layout/language_selection_activity_0", com.midenix.driver_android.R.layout.language_selection_activity);
      sKeys.put("layout/login_activity_0", com.midenix.driver_android.R.layout.login_activity);
      sKeys.put("layout/order_details_0", com.midenix.driver_android.R.layout.order_details);
      sKeys.put("layout/settings_activity_0", com.midenix.driver_android.R.layout.settings_activity);
      sKeys.put("layout/splash_activity_0", com.midenix.driver_android.R.layout.splash_activity);
      sKeys.put("layout/update_address_activity_0", com.midenix.driver_android.R.layout.update_address_activity);
    }
  }
}
