/*
 * Data-binding base for a bar of five image buttons. It receives the five buttons from the
 * concrete binding's constructor, keeps them in final fields and holds the ControlBarState model,
 * whose setter ControlBarBinding implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import phone.ui.dashboard.ControlBarState;

public abstract class ControlBarBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final AppCompatImageButton firstButton;
    @NonNull
    public final AppCompatImageButton secondButton;
    @NonNull
    public final AppCompatImageButton thirdButton;
    @NonNull
    public final AppCompatImageButton fourthButton;
    @NonNull
    public final AppCompatImageButton fifthButton;

    /**
     * The current model; executeBindings points each button's click listener at it.
     */
    public ControlBarState model;

    /**
     * The parameters are positional; ControlBarBinding decides which mapped view goes to each one.
     */
    public ControlBarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageButton firstButton
        , AppCompatImageButton secondButton
        , AppCompatImageButton thirdButton
        , AppCompatImageButton fourthButton
        , AppCompatImageButton fifthButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    public abstract void setModel(@Nullable ControlBarState model);
}
