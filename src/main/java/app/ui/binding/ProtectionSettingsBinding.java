/*
 * Drives a protection settings screen from an AppsViewModel: it shows or hides the password
 * controls, writes the span count label, attaches one click listener per button and loads a banner
 * into the frame. Changes reach executeBindings as bits in mDirtyFlags: 0x1 when the view model is
 * replaced or reports field 0, 0x2 for field 2, 0x4 for field 1, and 0x8 for the first bind. The
 * nested listeners each hold the current view model, build a dialog or event flow on click, and
 * add the subscription to the view model's compositeDisposable.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.ads.AdConfig;
import l3.rk;
import app.adview.AdBindingAdapter;
import app.dialog.ConfirmDeleteFunction;
import app.dialog.EditTextConfig;
import app.dialog.EditTextDialogSource;
import app.dialog.NewPasswordFunction;
import app.dialog.NonEmptyPasswordPredicate;
import app.dialog.RepeatNewPasswordFunction;
import app.dialog.RepeatPasswordFunction;
import io.jobtools.jailphone.R;
import java.util.Objects;
import phone.data.prefs.Apps;
import phone.data.prefs.Settings;
import app.settings.AppsViewModel;
import app.settings.ClearPasswordAction;
import app.settings.SavePasswordAction;
import app.settings.SaveSpanCountAction;
import app.settings.SetPasswordAction;
import app.settings.SpanCountDialog;
import app.util.BindingAdapters;
import app.validation.MatchValidator;
import app.validation.PredicateValidator;
import app.stream.ValueProvider;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;

public class ProtectionSettingsBinding extends SettingsBindingBase {
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public final androidx.appcompat.widget.AppCompatButton mboundView2;
    public final androidx.appcompat.widget.AppCompatButton mboundView3;
    public final androidx.appcompat.widget.AppCompatButton mboundView4;
    public final androidx.appcompat.widget.AppCompatButton mboundView5;
    public final androidx.appcompat.widget.AppCompatButton mboundView6;
    public final androidx.appcompat.widget.AppCompatButton mboundView7;
    public final androidx.appcompat.widget.AppCompatButton mboundView8;
    public final android.widget.FrameLayout mboundView9;
    // listeners
    public ChangePasswordClickListener mAppsOnChangePasswordAndroidViewViewOnClickListener;
    public OpenSystemSettingsClickListener mAppsOnOpenSystemSettingsAndroidViewViewOnClickListener;
    public ClearAllClickListener mAppsOnClearAppsAndroidViewViewOnClickListener;
    public SpanCountClickListener mAppsOnSpanCountAndroidViewViewOnClickListener;
    public VerifyPreviousPasswordClickListener mAppsOnVerifyPreviousPasswordAndroidViewViewOnClickListener;
    public SetPasswordClickListener mAppsOnSetPasswordAndroidViewViewOnClickListener;
    public ClearTimerClickListener mAppsOnClearAppsAndroidViewViewOnClickListener1;

    public ProtectionSettingsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 1 is one observed local field, the item, whose changes onFieldChange() routes to onChangeItem.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 8 sets only the initial-bind bit. Every mask below includes it, so the first executeBindings()
            // writes every view even with no item.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        AppsViewModel item;
        String spanCountText = null;
        ProtectionSettingsBinding.ClearTimerClickListener appsOnClearAppsAndroidViewViewOnClickListener1 = null;
        boolean passwordSet = false;
        boolean passwordNotSet = false;
        ProtectionSettingsBinding.VerifyPreviousPasswordClickListener appsOnVerifyPreviousPasswordAndroidViewViewOnClickListener = null;
        AdConfig adConfig = null;
        String stringResource = null;
        ProtectionSettingsBinding.SetPasswordClickListener appsOnSetPasswordAndroidViewViewOnClickListener = null;
        ProtectionSettingsBinding.OpenSystemSettingsClickListener appsOnOpenSystemSettingsAndroidViewViewOnClickListener = null;
        ProtectionSettingsBinding.ClearAllClickListener appsOnClearAppsAndroidViewViewOnClickListener = null;
        ProtectionSettingsBinding.ChangePasswordClickListener appsOnChangePasswordAndroidViewViewOnClickListener = null;
        ProtectionSettingsBinding.SpanCountClickListener appsOnSpanCountAndroidViewViewOnClickListener = null;

        // The flags are copied and cleared under the lock, so a field change arriving during this
        // pass sets bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the item is read from this binding; the password and span count come from Settings
        // and Apps at bind time.
        item = this.item;

        // 0xf covers all four bits, so any dirty state enters the computation block.
        if ((dirtyFlags & 0xfL) != 0) {


            // With a null item this block is skipped, so the listener locals stay null and the
            // later 0x9 pass removes every button's listener and gives loadBanner a null config
            // and id.
            if ((dirtyFlags & 0x9L) != 0 && item != null) {
                    // listeners are cached and rebound to the current view model
                    appsOnClearAppsAndroidViewViewOnClickListener1 = ((mAppsOnClearAppsAndroidViewViewOnClickListener1 == null) ? (mAppsOnClearAppsAndroidViewViewOnClickListener1 = new ClearTimerClickListener()) : mAppsOnClearAppsAndroidViewViewOnClickListener1);
                    appsOnClearAppsAndroidViewViewOnClickListener1.value = item;

                    appsOnVerifyPreviousPasswordAndroidViewViewOnClickListener = ((mAppsOnVerifyPreviousPasswordAndroidViewViewOnClickListener == null) ? (mAppsOnVerifyPreviousPasswordAndroidViewViewOnClickListener = new VerifyPreviousPasswordClickListener()) : mAppsOnVerifyPreviousPasswordAndroidViewViewOnClickListener);
                    appsOnVerifyPreviousPasswordAndroidViewViewOnClickListener.value = item;

                    // The banner config and its id below are only assigned here, so they are
                    // recomputed only on a new item or the first bind.
                    adConfig = AdConfig.DEFAULT;

                    appsOnSetPasswordAndroidViewViewOnClickListener = ((mAppsOnSetPasswordAndroidViewViewOnClickListener == null) ? (mAppsOnSetPasswordAndroidViewViewOnClickListener = new SetPasswordClickListener()) : mAppsOnSetPasswordAndroidViewViewOnClickListener);
                    appsOnSetPasswordAndroidViewViewOnClickListener.value = item;

                    appsOnOpenSystemSettingsAndroidViewViewOnClickListener = ((mAppsOnOpenSystemSettingsAndroidViewViewOnClickListener == null) ? (mAppsOnOpenSystemSettingsAndroidViewViewOnClickListener = new OpenSystemSettingsClickListener()) : mAppsOnOpenSystemSettingsAndroidViewViewOnClickListener);
                    appsOnOpenSystemSettingsAndroidViewViewOnClickListener.value = item;

                    stringResource = rk.getString(R.string.admob_banner_id_1);

                    appsOnClearAppsAndroidViewViewOnClickListener = ((mAppsOnClearAppsAndroidViewViewOnClickListener == null) ? (mAppsOnClearAppsAndroidViewViewOnClickListener = new ClearAllClickListener()) : mAppsOnClearAppsAndroidViewViewOnClickListener);
                    appsOnClearAppsAndroidViewViewOnClickListener.value = item;

                    appsOnChangePasswordAndroidViewViewOnClickListener = ((mAppsOnChangePasswordAndroidViewViewOnClickListener == null) ? (mAppsOnChangePasswordAndroidViewViewOnClickListener = new ChangePasswordClickListener()) : mAppsOnChangePasswordAndroidViewViewOnClickListener);
                    appsOnChangePasswordAndroidViewViewOnClickListener.value = item;

                    appsOnSpanCountAndroidViewViewOnClickListener = ((mAppsOnSpanCountAndroidViewViewOnClickListener == null) ? (mAppsOnSpanCountAndroidViewViewOnClickListener = new SpanCountClickListener()) : mAppsOnSpanCountAndroidViewViewOnClickListener);
                    appsOnSpanCountAndroidViewViewOnClickListener.value = item;

            }


            // Mask 0xd is item, field 1 or first bind. Example: if Apps.getSpanCount() returns 3
            // the text is "Apps span count: 3"; with no item it is "Apps span count: 0".
            if ((dirtyFlags & 0xdL) != 0) {

                // read ("Apps span count: ") + (Apps.getSpanCount())
                spanCountText = "Apps span count: " + (item != null ? Apps.getSpanCount() : 0);
            }


            // Mask 0xb is item, field 2 or first bind; for example, a stored password "" gives
            // passwordSet false and passwordNotSet true, and so does a null item.
            if ((dirtyFlags & 0xbL) != 0) {

                // a password counts as set when it is not empty
                passwordSet = item != null && Settings.INSTANCE.getPassword().length() > 0;
                passwordNotSet = !passwordSet;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Views 1 and 2 get passwordNotSet and views 3 and 4 get passwordSet, so the two
            // groups always receive opposite values.
            BindingAdapters.setVisible(this.mboundView1, passwordNotSet);
            BindingAdapters.setVisible(this.mboundView2, passwordNotSet);
            BindingAdapters.setVisible(this.mboundView3, passwordSet);
            BindingAdapters.setVisible(this.mboundView4, passwordSet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // View 2 sets a first password, 3 changes it, 4 verifies then removes it, 5 opens
            // launcher settings, 6 and 7 fire clearTimerEvent and clearAllEvent (on which Settings
            // opens Manage apps and Manage contacts), and 8 edits the span count.
            this.mboundView2.setOnClickListener(appsOnSetPasswordAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(appsOnChangePasswordAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(appsOnVerifyPreviousPasswordAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(appsOnOpenSystemSettingsAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(appsOnClearAppsAndroidViewViewOnClickListener1);
            this.mboundView7.setOnClickListener(appsOnClearAppsAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(appsOnSpanCountAndroidViewViewOnClickListener);
            // The banner is reloaded only on item or first-bind passes, not when field 1 or 2
            // changes.
            AdBindingAdapter.loadBanner(this.mboundView9, adConfig, stringResource);
        }
        // View 8 carries both the span count click listener and this label, but only the label
        // follows field 1 changes.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, spanCountText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((AppsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind. Example: field 1 sets 0x4, which only
     * the 0xd mask includes, so just the span count label is rewritten; field 2 sets 0x2, reaching
     * only the 0xb password views. Other field ids are ignored.
     */
    private boolean onChangeItem(AppsViewModel object, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 1 : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 4, the view model, is accepted; other ids return false without touching state.
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((AppsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable AppsViewModel Item) {
        // Registering before assigning moves observation from the old view model to the new one; a
        // null item leaves field 0 unobserved.
        super.updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 falls in every mask, so a new view model recomputes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * On click, asks for the current password, requires it non-empty and equal to the stored one,
     * then passes it through the new-password and repeat steps before SavePasswordAction(value)
     * receives the result.
     */
    public static class ChangePasswordClickListener implements android.view.View.OnClickListener{
        public AppsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Throws if value was never set; executeBindings() attaches this listener only after giving it a
            // non-null item.
            Objects.requireNonNull(value);
            Context context = arg0.getContext();
            // Read once per click, before any dialog opens, so the match step compares against the
            // value stored at click time.
            String previous = Settings.INSTANCE.getPassword();
            EditTextConfig config = new EditTextConfig();
            config.title = "Input previous password";
            config.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            Single source = Single.create(new EditTextDialogSource(context, config));
            // The dialog source is subscribed on the main thread, where Android dialogs must be
            // shown.
            Single scheduledSource = source.subscribeOn(AndroidSchedulers.mainThread());
            PredicateValidator validator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");
            // Each entered text goes through the non-empty validator, carrying the empty-password
            // message, before any later step sees it.
            Single filteredSource = scheduledSource.map(validator);
            Maybe maybe;
            // take the fused path when the source supports it
            if ((Object) filteredSource instanceof ValueProvider) {
                maybe = ((ValueProvider) (Object) filteredSource).provide();
            } else {
                maybe = new MaybeFromSingle<>(filteredSource);
            }
            // The stored password is matched with the "Mismatched" message, then the result passes
            // through NewPasswordFunction and RepeatNewPasswordFunction in that order, both given
            // the same context.
            Maybe flow = MatchValidator.validate(maybe, previous, "Mismatched").flatMap(new NewPasswordFunction(context)).flatMap(new RepeatNewPasswordFunction(context));
            Disposable disposable = flow.subscribe(new SavePasswordAction(value)::invoke);
            // Adding the subscription to the view model's composite disposable ties its disposal
            // to the view model rather than to this listener.
            value.compositeDisposable.add(disposable);
        }
    }
    /**
     * Starts the home settings screen on API 21 and later and the general settings screen before
     * that; value is only checked for null.
     */
    public static class OpenSystemSettingsClickListener implements android.view.View.OnClickListener{
        public AppsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            Objects.requireNonNull(this.value);
            arg0.getContext()
                    .startActivity(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new Intent("android.settings.HOME_SETTINGS")
                    : new Intent("android.settings.SETTINGS"));
        }
    }
    /**
     * Fires clearAllEvent with a null payload; setValue needs the main thread, which click
     * handlers run on.
     */
    public static class ClearAllClickListener implements android.view.View.OnClickListener{
        public AppsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            Objects.requireNonNull(value);
            value.clearAllEvent.setValue(null);
        }
    }
    /**
     * Subscribing starts the SpanCountDialog source; each value it emits is handed to
     * SaveSpanCountAction.INSTANCE, and the subscription is kept in the view model.
     */
    public static class SpanCountClickListener implements android.view.View.OnClickListener{
        public AppsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            Objects.requireNonNull(value);
            Context context = arg0.getContext();
            SpanCountDialog spanCountDialog = new SpanCountDialog(context, value);
            Disposable disposable = Observable.create(spanCountDialog).subscribe(SaveSpanCountAction.INSTANCE::invoke);
            value.compositeDisposable.add(disposable);
        }
    }
    /**
     * Shares the first steps of the change-password flow, but after the match it passes the value
     * through ConfirmDeleteFunction and hands the result to ClearPasswordAction(value).
     */
    public static class VerifyPreviousPasswordClickListener implements android.view.View.OnClickListener{
        public AppsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            Objects.requireNonNull(value);
            Context context = arg0.getContext();
            String previous = Settings.INSTANCE.getPassword();
            EditTextConfig config = new EditTextConfig();
            config.title = "Input previous password";
            config.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            Single source = Single.create(new EditTextDialogSource(context, config));
            Single scheduledSource = source.subscribeOn(AndroidSchedulers.mainThread());
            PredicateValidator validator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");
            Single filteredSource = scheduledSource.map(validator);
            Maybe maybe;
            // take the fused path when the source supports it
            if ((Object) filteredSource instanceof ValueProvider) {
                maybe = ((ValueProvider) (Object) filteredSource).provide();
            } else {
                maybe = new MaybeFromSingle<>(filteredSource);
            }
            Maybe flow = MatchValidator.validate(maybe, previous, "Mismatched").flatMap(new ConfirmDeleteFunction(context));
            Disposable disposable = flow.subscribe(new ClearPasswordAction(value)::invoke);
            value.compositeDisposable.add(disposable);
        }
    }
    /**
     * Bound to view 2, whose visibility follows passwordNotSet; there is no previous-password read
     * or match step, so the entry only has to be non-empty and pass RepeatPasswordFunction before
     * SetPasswordAction(value) gets it.
     */
    public static class SetPasswordClickListener implements android.view.View.OnClickListener{
        public AppsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            Objects.requireNonNull(value);
            Context context = arg0.getContext();
            EditTextConfig config = new EditTextConfig();
            config.title = "Input password";
            config.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            Single source = Single.create(new EditTextDialogSource(context, config));
            Single scheduledSource = source.subscribeOn(AndroidSchedulers.mainThread());
            PredicateValidator validator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");
            Single filteredSource = scheduledSource.map(validator);
            Maybe maybe;
            // take the fused path when the source supports it
            if ((Object) filteredSource instanceof ValueProvider) {
                maybe = ((ValueProvider) (Object) filteredSource).provide();
            } else {
                maybe = new MaybeFromSingle<>(filteredSource);
            }
            Maybe flow = maybe.flatMap(new RepeatPasswordFunction(context));
            Disposable disposable = flow.subscribe(new SetPasswordAction(value)::invoke);
            value.compositeDisposable.add(disposable);
        }
    }
    /**
     * Same pattern as ClearAllClickListener, but posts a null value to clearTimerEvent.
     */
    public static class ClearTimerClickListener implements android.view.View.OnClickListener{
        public AppsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            Objects.requireNonNull(value);
            value.clearTimerEvent.setValue(null);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
