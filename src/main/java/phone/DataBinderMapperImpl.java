/*
 * Resolves data-binding views to their binding classes. A layout resource id is first turned into
 * a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The view's root tag is then checked against
 * the one tag string expected for that layout before the binding is constructed. getLayoutId works
 * in the reverse direction, from tag string to resource id, through LayoutTags. Both tables are
 * filled in static initializers and list the same fifteen layouts with the same tag strings. A
 * layout missing from the first table gives null from getDataBinder, and a tag missing from the
 * second gives 0 from getLayoutId.
 */
package phone;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ButtonItemBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ClickableCardItemBinding;
import app.ui.binding.AppItemBinding;
import app.ui.binding.AdBannerBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.ControlBarBinding;
import app.ui.binding.ClipboardPanelBinding;
import app.ui.binding.AppsPanelBinding;
import app.ui.binding.DialToPanelBinding;
import app.ui.binding.ProtectionSettingsBinding;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.ImageTextRowBinding;
import app.ui.binding.ToggleRowBinding;
import app.ui.binding.BannerListBinding;

import io.jobtools.jailphone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layouts this mapper does not list produce null from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 15 with no gaps. They start at 1 because SparseIntArray.get returns 0
   * for a missing key, so 0 has to stay free to mean an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTAPPS = 1;

  private static final int LAYOUT_FRAGMENTCOMMINGSOON = 2;

  private static final int LAYOUT_FRAGMENTCONTACTS = 3;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 4;

  private static final int LAYOUT_FRAGMENTDIAL = 5;

  private static final int LAYOUT_FRAGMENTMANAGEAPPS = 6;

  private static final int LAYOUT_FRAGMENTMANAGECONTACTS = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_ITEMAPPINCART = 9;

  private static final int LAYOUT_ITEMAPPININSTALLED = 10;

  private static final int LAYOUT_ITEMCONTACTS = 11;

  private static final int LAYOUT_ITEMDIALBUTTON = 12;

  private static final int LAYOUT_ITEMDIALTOINLIST = 13;

  private static final int LAYOUT_ITEMDIALTOINMANAGE = 14;

  private static final int LAYOUT_ITEMINAPPS = 15;

  /**
   * Keyed by R.layout resource id and valued by the local ids above, with a capacity of 15 for the
   * fifteen puts below. The field is public and mutable, so a put made anywhere else changes which
   * layouts getDataBinder recognizes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comming_soon, LAYOUT_FRAGMENTCOMMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dash_board, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dial, LAYOUT_FRAGMENTDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manageapps, LAYOUT_FRAGMENTMANAGEAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_managecontacts, LAYOUT_FRAGMENTMANAGECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_in_cart, LAYOUT_ITEMAPPINCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_in_installed, LAYOUT_ITEMAPPININSTALLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts, LAYOUT_ITEMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dial_button, LAYOUT_ITEMDIALBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dial_to_in_list, LAYOUT_ITEMDIALTOINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dial_to_in_manage, LAYOUT_ITEMDIALTOINMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_in_apps, LAYOUT_ITEMINAPPS);
  }

  /**
   * The binding library's base adapters mapper is the only dependency, and a fresh instance is
   * created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // An id that is not in the table comes back as 0, for example an R.layout id the table does
    // not list, and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag fails here with a RuntimeException. A non-null tag that differs from the
      // expected string reaches the IllegalArgumentException in its case, and the message includes
      // the received tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_dial maps to 5, so case LAYOUT_FRAGMENTDIAL runs. The
      // tag "layout/fragment_dial_0" builds a ClipboardPanelBinding, and any other tag throws. The
      // binding type for each layout is fixed in its case and does not follow the layout file's
      // name.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new BannerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMINGSOON: {
          if ("layout/fragment_comming_soon_0".equals(tag)) {
            return new AdBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new ContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dash_board_0".equals(tag)) {
            return new ControlBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dash_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAL: {
          if ("layout/fragment_dial_0".equals(tag)) {
            return new ClipboardPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEAPPS: {
          if ("layout/fragment_manageapps_0".equals(tag)) {
            return new AppsPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manageapps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGECONTACTS: {
          if ("layout/fragment_managecontacts_0".equals(tag)) {
            return new DialToPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_managecontacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new ProtectionSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPINCART: {
          if ("layout/item_app_in_cart_0".equals(tag)) {
            return new ImageTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_app_in_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPININSTALLED: {
          if ("layout/item_app_in_installed_0".equals(tag)) {
            return new ImageTextRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_app_in_installed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTS: {
          if ("layout/item_contacts_0".equals(tag)) {
            return new ToggleRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALBUTTON: {
          if ("layout/item_dial_button_0".equals(tag)) {
            return new ButtonItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dial_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALTOINLIST: {
          if ("layout/item_dial_to_in_list_0".equals(tag)) {
            return new CardItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dial_to_in_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALTOINMANAGE: {
          if ("layout/item_dial_to_in_manage_0".equals(tag)) {
            return new ClickableCardItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dial_to_in_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINAPPS: {
          if ("layout/item_in_apps_0".equals(tag)) {
            return new AppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_in_apps is invalid. Received: " + tag);
        }
      }
    }
    // With the table as filled above, this is reached only for ids the table does not list, since
    // each listed id either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a listed layout a missing tag throws; otherwise
      // the method ends in null, so no binding is built from a view array.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gives, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_contacts_0" returns R.layout.item_contacts, while the same name with a
    // "_1" suffix is not a key and gives 0.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Each key here is exactly the string that getDataBinder compares for the same layout, so a tag
   * change has to be made in both places.
   */
  public static class LayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(15);

    static {
      tagToLayoutId.put("layout/fragment_apps_0", R.layout.fragment_apps);
      tagToLayoutId.put("layout/fragment_comming_soon_0", R.layout.fragment_comming_soon);
      tagToLayoutId.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      tagToLayoutId.put("layout/fragment_dash_board_0", R.layout.fragment_dash_board);
      tagToLayoutId.put("layout/fragment_dial_0", R.layout.fragment_dial);
      tagToLayoutId.put("layout/fragment_manageapps_0", R.layout.fragment_manageapps);
      tagToLayoutId.put("layout/fragment_managecontacts_0", R.layout.fragment_managecontacts);
      tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
      tagToLayoutId.put("layout/item_app_in_cart_0", R.layout.item_app_in_cart);
      tagToLayoutId.put("layout/item_app_in_installed_0", R.layout.item_app_in_installed);
      tagToLayoutId.put("layout/item_contacts_0", R.layout.item_contacts);
      tagToLayoutId.put("layout/item_dial_button_0", R.layout.item_dial_button);
      tagToLayoutId.put("layout/item_dial_to_in_list_0", R.layout.item_dial_to_in_list);
      tagToLayoutId.put("layout/item_dial_to_in_manage_0", R.layout.item_dial_to_in_manage);
      tagToLayoutId.put("layout/item_in_apps_0", R.layout.item_in_apps);
    }
  }
}
