/*
 * Kotlin function object of arity 1, as the super call states. On TRUE it sets fifthAction, which
 * DashboardFragment turns into opening Settings; FALSE does nothing.
 */
package phone.ui.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the protected screen when the password check passed.
 */
public final class PasswordResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ControlBarState state;

    public PasswordResultHandler(ControlBarState state) {
        super(1);
        this.state = state;
    }

    @Override
    public Unit invoke(Boolean passed) {
        // passed is unboxed, so it must not be null.
        if (passed) {
            state.fifthAction.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
