/*
 * Sets the view model's loading flag to true; it is used as the on-subscribe callback, so its
 * argument, the Disposable, is ignored.
 */
package contacts;

import io.reactivex.functions.Consumer;

public final class LoadingOnSuccessConsumer implements Consumer {
    public final ContactsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        viewModel.loading.setValue(Boolean.TRUE);
    }

    public LoadingOnSuccessConsumer(ContactsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
