package androidx.core;

import java.util.List;

public class ItemChain implements ItemProvider {
    public final List items;

    public ItemChain(List items) {
        this.items = items;
    }

    @Override
    public boolean isFixed() {
        // True only when there is exactly one item and it is fixed; an empty list or several items
        // give false.
        boolean single = true;
        final boolean result;
        if (items.size()  == 1 && ((Item) items.get(0)).isFixed()) {
            result = single;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public ItemHandler createHandler() {
        ItemHandler handler;
        // Reads the first item with no size check, so the list must not be empty here.
        if (((Item) items.get(0)).isFixed()) {
            handler = new FixedItemHandler(items);
        } else {
            handler = new ChainedItemHandler(items);
        }

        return handler;
    }

    @Override
    public List getItems() {
        return items;
    }
}
