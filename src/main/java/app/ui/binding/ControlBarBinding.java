/*
 * Binds a ControlBarState to five buttons; four forward a tap to one of the model's actions, and
 * the fifth first runs a password check. setModel, setVariable with id 4 and change events from
 * the observed model set dirty bit 1, and bit 2 marks the first pass. On each pass executeBindings
 * creates the five click listeners once, keeps them in fields, points them at the current model
 * and attaches them to the buttons. PasswordClickListener asks for the stored password through a
 * dialog when one is set, and it keeps its subscription in the model's compositeDisposable.
 */
package app.ui.binding;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.validation.PredicateValidator;

import phone.ui.dashboard.ControlBarState;
import phone.ui.dashboard.PasswordInputMapper;
import phone.ui.dashboard.PasswordResultHandler;

import app.dialog.EditTextConfig;
import app.dialog.EditTextDialogSource;
import app.dialog.NonEmptyPasswordPredicate;
import app.stream.ValueProvider;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;

import io.jobtools.jailphone.R;

import phone.data.prefs.Settings;

import java.util.Objects;

public class ControlBarBinding extends ControlBarBaseBinding {
    /**
     * These listeners are created on the first pass that has a model and reused afterwards; each
     * later pass only swaps their model.
     */
    public FirstActionClickListener firstListener;
    public PasswordClickListener passwordListener;
    public SecondActionClickListener secondListener;
    public ThirdActionClickListener thirdListener;
    public FourthActionClickListener fourthListener;
    /**
     * All bits are set until the constructor narrows them to the first-pass bit 2.
     */
    public long dirtyFlags = -1;

    public ControlBarBinding(DataBindingComponent bindingComponent, View root) {
        // The six bound views are mapped first so that the array can feed the button parameters of
        // the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null));
    }

    private ControlBarBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Mapped index to button: 5 is first, 3 second, 1 third, 4 fourth and 2 fifth, while index
        // 0 is the ConstraintLayout; a change in the layout's view order needs these indexes
        // changed.
        super(bindingComponent, root, 1,
            (AppCompatImageButton) objects[5],
            (AppCompatImageButton) objects[3],
            (AppCompatImageButton) objects[1],
            (AppCompatImageButton) objects[4],
            (AppCompatImageButton) objects[2]);

        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        fourthButton.setTag(null);
        fifthButton.setTag(null);

        final ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);


        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 2;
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
        long dirtySnapshot;
        ControlBarState oldModelSnapshot;

        synchronized (this) {
            dirtySnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        oldModelSnapshot = model;
        FirstActionClickListener firstActionListener = null;
        PasswordClickListener passwordClickListener = null;
        SecondActionClickListener secondActionListener = null;
        ThirdActionClickListener thirdActionListener = null;
        FourthActionClickListener fourthActionListener = null;

        if ((dirtySnapshot & 3) != 0L) {
            // With a null model every listener local stays null, so all five buttons lose their
            // click listeners below.
            if (oldModelSnapshot != null) {
                fourthActionListener = fourthListener;
                thirdActionListener = thirdListener;
                secondActionListener = secondListener;
                passwordClickListener = passwordListener;
                firstActionListener = firstListener;

                if (fourthActionListener == null) {
                    fourthActionListener = new FourthActionClickListener();
                    fourthListener = fourthActionListener;
                }
                fourthActionListener.model = oldModelSnapshot;
                if (firstActionListener == null) {
                    firstActionListener = new FirstActionClickListener();
                    firstListener = firstActionListener;
                }
                firstActionListener.model = oldModelSnapshot;
                if (passwordClickListener == null) {
                    passwordClickListener = new PasswordClickListener();
                    passwordListener = passwordClickListener;
                }
                passwordClickListener.model = oldModelSnapshot;
                if (secondActionListener == null) {
                    secondActionListener = new SecondActionClickListener();
                    secondListener = secondActionListener;
                }
                secondActionListener.model = oldModelSnapshot;
                if (thirdActionListener == null) {
                    thirdActionListener = new ThirdActionClickListener();
                    thirdListener = thirdActionListener;
                }
                thirdActionListener.model = oldModelSnapshot;
            }

        }
        if ((dirtySnapshot & 3) != 0L) {
            // The pairing does not follow the names: firstButton fires thirdAction, secondButton
            // firstAction, thirdButton fourthAction and fourthButton secondAction, while
            // fifthButton opens the password flow.
            this.firstButton.setOnClickListener(thirdActionListener);
            this.secondButton.setOnClickListener(firstActionListener);
            this.thirdButton.setOnClickListener(fourthActionListener);
            this.fourthButton.setOnClickListener(secondActionListener);
            this.fifthButton.setOnClickListener(passwordClickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((ControlBarState) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ControlBarState model) {
        // Local field 0 observes the model; its field-0 events set bit 1 through onChangeModel.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ControlBarState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ControlBarState controlBarState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public static class PasswordClickListener implements View.OnClickListener {
        public ControlBarState model;
        @Override
        public void onClick(View view) {
            ControlBarState controlBarState = model;
            // Throws if the button is tapped before a model has been bound.
            Objects.requireNonNull(controlBarState);

            Maybe<Boolean> confirmMaybe;
            // Ask for the password only when one has been set
            boolean hasPassword = Settings.INSTANCE.getPassword().length() > 0;
            if (hasPassword) {
                Context context = view.getContext();
                EditTextConfig config = new EditTextConfig();
                config.title = "Input Password";

                config.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

                // Nothing is shown until the chain is subscribed below; subscribeOn moves that
                // subscription, and with it the dialog's creation, onto the main thread.
                Single passwordDialog = Single.create(new EditTextDialogSource(context, config));

                Single scheduledPasswordDialog = passwordDialog.subscribeOn(AndroidSchedulers.mainThread());

                PredicateValidator predicateValidator = new PredicateValidator(NonEmptyPasswordPredicate.INSTANCE, "Empty password is not allowed.");

                Single validatedPasswordDialog = scheduledPasswordDialog.map(predicateValidator);

                Maybe passwordMaybe;
                // A Single that also implements ValueProvider supplies its own Maybe; any other
                // Single is wrapped in MaybeFromSingle, which emits that Single's value or error.
                if ((Object) validatedPasswordDialog instanceof ValueProvider) {
                    passwordMaybe = ((ValueProvider) (Object) validatedPasswordDialog).provide();
                } else {
                    passwordMaybe = new MaybeFromSingle<>(validatedPasswordDialog);
                }

                // PasswordInputMapper turns the validated text into the Maybe<Boolean> that
                // decides the result.
                confirmMaybe = passwordMaybe.flatMap(PasswordInputMapper.INSTANCE);
            } else {
                // With no password set, the result is TRUE at once and no dialog is shown.
                confirmMaybe = Maybe.just(Boolean.TRUE);
            }

            // The handler runs only if the chain emits a value.
            Disposable disposable = confirmMaybe.subscribe(new PasswordResultHandler(controlBarState)::invoke);
            // Adding the subscription to the model's compositeDisposable ties its disposal to that
            // model, not to this view.
            controlBarState.compositeDisposable.add(disposable);
        }
    }
    /**
     * Each of these forwarders reads its model, fails fast if it is unset, and calls setValue(null) on
     * one action.
     */
    public static class ThirdActionClickListener implements View.OnClickListener {
        /**
         * Attached to firstButton; executeBindings refreshes this model on every pass.
         */
        public ControlBarState model;
        @Override
        public void onClick(View view) {
            Objects.requireNonNull(model);

            model.thirdAction.setValue(null);
        }
    }
    public static class SecondActionClickListener implements View.OnClickListener {
        /**
         * Attached to fourthButton.
         */
        public ControlBarState model;
        @Override
        public void onClick(View view) {
            Objects.requireNonNull(model);

            model.secondAction.setValue(null);
        }
    }
    public static class FourthActionClickListener implements View.OnClickListener {
        /**
         * Attached to thirdButton.
         */
        public ControlBarState model;
        @Override
        public void onClick(View view) {
            Objects.requireNonNull(model);

            model.fourthAction.setValue(null);
        }
    }
    public static class FirstActionClickListener implements View.OnClickListener {
        /**
         * Attached to secondButton.
         */
        public ControlBarState model;
        @Override
        public void onClick(View view) {
            Objects.requireNonNull(model);

            model.firstAction.setValue(null);
        }
    }
}
