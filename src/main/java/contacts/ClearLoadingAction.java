package contacts;

import functions.Action;

public final class ClearLoadingAction implements Action {
    public final ContactsViewModel viewModel;

    @Override
    public final void run() {
        ContactsViewModel viewModel = this.viewModel;
        viewModel.loading.j(Boolean.FALSE);
    }

    public ClearLoadingAction(ContactsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
