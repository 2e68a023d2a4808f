package contacts;

import functions.Consumer;

import items.ContentItem;

public final class DialToResultConsumer implements Consumer {
    public final ContactsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ContactsViewModel viewModel = this.viewModel;
        ContentItem item = (ContentItem) obj;
        viewModel.dialToItems.addItem(item);
        viewModel.notifyChange();
    }

    public DialToResultConsumer(ContactsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
