package contacts;

import io.reactivex.functions.Consumer;

import app.items.ContentItem;

public final class DialToResultConsumer implements Consumer {
    public final ContactsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ContactsViewModel viewModel = this.viewModel;
        ContentItem item = (ContentItem) obj;
        viewModel.dialToItems.addItem(item);
        viewModel.notifyChanged();
    }

    public DialToResultConsumer(ContactsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
