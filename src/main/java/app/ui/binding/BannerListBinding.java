/*
 * Binds a HeaderModel to a list of app entries, an empty-state text and a banner frame. Both the
 * header and its loading LiveData are observed, and their changes set dirty bits that
 * executeBindings turns into view updates. The loading value decides whether the list's emptiness
 * is checked at all; while it is true, the empty text stays hidden. The header's adapter supplies
 * the list contents and, on each pass, decides whether the list or the empty text shows. The first
 * pass also sets the span count from Apps and hides the banner frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adview.AdBindingAdapter;

import app.util.BindingAdapters;

import app.model.AppEntry;
import header.HeaderModel;

import app.ads.AdConfig;

import io.jobtools.jailphone.R;

import l3.rk;

import phone.data.prefs.Apps;

/**
 * Binds the header list: a RecyclerView, an empty-state text and a banner container. Dirty bits: 1
 * means loading changed, 2 means header set or changed, 4 means first full pass, and 16 is derived
 * in executeBindings for the empty text.
 */
public class BannerListBinding extends HeaderBindingBase {

    /**
     * All bits are set until the constructor narrows them to the first-pass bit 4.
     */
    public long dirtyFlags = -1;

    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textView;

    public BannerListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 here matches the two local field ids handled in onFieldChange: 0 for loading, 1 for header.
        super(bindingComponent, root, 2);

        // Four bound views: index 0 is the outer LinearLayout, 1 the list, 2 the empty text and 3
        // the ad frame.
        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 4, null);
        LinearLayout layout = (LinearLayout) objects[0];
        layout.setTag(null);
        recyclerView = (RecyclerView) objects[1];
        recyclerView.setTag(null);
        textView = (AppCompatTextView) objects[2];
        textView.setTag(null);
        adContainer = (FrameLayout) objects[3];
        adContainer.setTag(null);

        View viewRoot = root;
        viewRoot.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 4;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void executeBindings() {
        HeaderModel oldModelSnapshot;
        long dirtySnapshot;
        synchronized (this) {
            dirtySnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        oldModelSnapshot = header;
        BindingListAdapter<AppEntry, AppItemBaseBinding> listAdapter = null;
        LiveData liveData = null;
        String adUnitId = null;
        boolean isRecyclerViewVisible = false, isAdVisible = false, isTextViewVisible = false;
        AdConfig adConfig = null;
        int spanCount;

        if ((dirtySnapshot & 7) != 0L) {
            if (oldModelSnapshot != null) {
                liveData = oldModelSnapshot.loading;
            }
            // Moves local field 0 onto the current header's loading LiveData, or off it when there
            // is no header, so later values reach onChangeLoading.
            updateLiveDataRegistration(0, liveData);

            Boolean showBanner = liveData != null ? (Boolean) liveData.getValue() : null;
            // safeUnbox turns null into false, so a missing header or an unset loading value
            // counts as not loading, and isAdVisible becomes true.
            isAdVisible = !safeUnbox(showBanner);

            // Bit 0x10: the empty text also depends on the adapter's content
            if ((dirtySnapshot & 7) != 0L) {
                if (isAdVisible) {
                    // When not loading, bit 16 asks for the adapter's emptiness below; while
                    // loading, bit 8 is set instead and the empty text ends up hidden.
                    dirtySnapshot |= 16;
                } else {
                    dirtySnapshot |= 8;
                }
            }

            // Bits 2 or 4 mean the header was replaced or this is the first pass, so its adapter
            // and banner settings are read again.
            if ((dirtySnapshot & 6) != 0L) {
                if (oldModelSnapshot != null) {
                    adConfig = AdConfig.DEFAULT;
                    adUnitId = rk.getString(R.string.admob_banner_id_1);
                    listAdapter = oldModelSnapshot.adapter;
                }
                if (listAdapter != null) {
                    // The list is shown only when the adapter exists and has items; with no
                    // adapter it stays hidden.
                    isRecyclerViewVisible = listAdapter.hasItems();
                }
            }

        }
        // The span count is read from Apps only on the first pass; otherwise 0 is held, but it is
        // never applied because bit 4 is clear.
        if ((dirtySnapshot & 4) != 0L) {
            spanCount = Apps.getSpanCount();
        } else {
            spanCount = 0;
        }

        int finalSpanCount = spanCount;
        if ((dirtySnapshot & 16) != 0L) {
            // When only loading changed (bit 1), the block above did not fetch the adapter, so it
            // is read from the header here.
            if (oldModelSnapshot != null) {
                listAdapter = oldModelSnapshot.adapter;
            }
            if (listAdapter != null) {
                isTextViewVisible = !listAdapter.hasItems();
            }
        }
        boolean visibleTextView = isTextViewVisible;
        // Example: loading false with an empty adapter gives isAdVisible true, bit 16 and
        // isTextViewVisible true, so the text shows; loading true hides it whatever the adapter
        // holds, and a null adapter also leaves it hidden.
        if ((dirtySnapshot & 7) != 0) {
            if (isAdVisible) {
                visibleTextView = isTextViewVisible;
            } else visibleTextView = false;
        }

        if ((dirtySnapshot & 6) != 0L) {
            BindingAdapters.setVisible(recyclerView, isRecyclerViewVisible);
            BindingAdapters.setAdapter(recyclerView, listAdapter);
            // Called with a null config and a null unit id when there is no header.
            AdBindingAdapter.loadBanner(adContainer, adConfig, adUnitId);
        }
        if ((dirtySnapshot & 4) != 0L) {
            BindingAdapters.setSpanCount(recyclerView, finalSpanCount);
            // On the first pass bit 4 also passes the bits-6 test above, so loadBanner runs on the
            // frame just before it is hidden here.
            BindingAdapters.setVisible(adContainer, false);
        }
        if ((dirtySnapshot & 7) != 0L) {
            BindingAdapters.setVisible(textView, visibleTextView);

        }

    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (4 == variableId) {
            setHeader((HeaderModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable HeaderModel header) {
        // Local field 1 observes the header itself; onChangeHeader turns its field-0 events into
        // bit 2.
        updateRegistration(1, header);
        this.header = header;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeHeader((HeaderModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 alone makes the next pass re-read loading and the empty text only, leaving
                // the list's adapter, the list's visibility and the banner untouched.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(HeaderModel header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 redoes everything except the span count and the frame hiding, which run
                // only on the first pass.
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
