package unnamed;

import lantevik.streambox.item.ItemCustomerIptv;

public interface SelectListener {
    void onSelect(ItemCustomerIptv customer);
}
