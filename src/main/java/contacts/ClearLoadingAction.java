/*
 * Sets the view model's loading flag back to false when run; it is the finally step of the dial-to
 * item stream.
 */
package contacts;

import io.reactivex.functions.Action;

public final class ClearLoadingAction implements Action {
    public final ContactsViewModel viewModel;

    @Override
    public final void run() {
        viewModel.loading.setValue(Boolean.FALSE);
    }

    public ClearLoadingAction(ContactsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
