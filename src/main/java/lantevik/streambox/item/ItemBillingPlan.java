/*
 * Immutable value for one purchasable plan, built by ItemBilling.fromJson. The constructor
 * replaces every null string with "", so all getters return non-null text. Prices and day counts
 * stay as text, and the class is Serializable with a fixed serialVersionUID.
 */
package lantevik.streambox.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * A single billing plan.
 */
public class ItemBillingPlan implements Serializable {

    /**
     * A declared value keeps the serialization version stable instead of one computed from the
     * class shape.
     */
    private static final long serialVersionUID = 1L;

    @NonNull private final String id;
    @NonNull private final String name;
    @NonNull private final String description;
    /**
     * The day count stays exactly as the server sent it; parse it before comparing or computing
     * with it.
     */
    @NonNull private final String days;
    @NonNull private final String price; // formatted string from server
    @NonNull private final String currency;
    /**
     * The only field without a null case; the caller decides its value before construction.
     */
    private final boolean hasCheckout;

    public ItemBillingPlan(@Nullable String id, @Nullable String name,
                           @Nullable String description, @Nullable String days,
                           @Nullable String price, @Nullable String currency,
                           boolean hasCheckout) {
        this.id = id == null ? "" : id;
        this.name = name == null ? "" : name;
        this.description = description == null ? "" : description;
        this.days = days == null ? "" : days;
        this.price = price == null ? "" : price;
        this.currency = currency == null ? "" : currency;
        this.hasCheckout = hasCheckout;
    }

    @NonNull public String getId() { return id; }
    @NonNull public String getName() { return name; }
    @NonNull public String getDescription() { return description; }
    @NonNull public String getDays() { return days; }
    @NonNull public String getPrice() { return price; }
    @NonNull public String getCurrency() { return currency; }
    public boolean hasCheckout() { return hasCheckout; }
}
