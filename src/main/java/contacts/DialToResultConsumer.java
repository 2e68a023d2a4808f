/*
 * Appends each mapped ContentItem to the view model's dialToItems adapter and calls notifyChanged,
 * once for each item emitted.
 */
package contacts;

import io.reactivex.functions.Consumer;

import app.items.ContentItem;

public final class DialToResultConsumer implements Consumer {
    public final ContactsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        viewModel.dialToItems.addItem((ContentItem) obj);
        viewModel.notifyChanged();
    }

    public DialToResultConsumer(ContactsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
