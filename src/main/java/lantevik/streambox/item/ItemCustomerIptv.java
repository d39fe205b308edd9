/*
 * Serializable service entry and the element type of CustomerAccountsListener results. Eleven
 * strings are fixed at construction and stored as passed, nulls included. Three client-side
 * fields, favourite, added-by-customer and sort order, start at false, false and 0 and change only
 * through their setters after construction. Because the object is Serializable, those changeable
 * fields travel with it whenever it is serialized.
 */
package lantevik.streambox.item;

import java.io.Serializable;

public class ItemCustomerIptv implements Serializable {

    /**
     * All eleven strings, including dates and durations, stay as text; none of them is parsed or
     * checked here.
     */
    private final String serviceId;
    private final String serviceName;
    private final String trialStatus;
    private final String userType;
    private final String userName;
    private final String userPassword;
    private final String dnsBase;
    private final String purchaseUrl;
    private final String trialDuration;
    private final String trialExpiresOn;
    private final String expiryDate;

    // Mutable client-side state
    private boolean isFavorite = false;
    private boolean addedByCustomer = false; // true for entries the customer added
    /**
     * A plain int with no range rule here; equal values are allowed, so any ordering by it has to
     * break ties itself.
     */
    private int sortOrder = 0; // display order

    public ItemCustomerIptv(String serviceId, String serviceName, String trialStatus,
                            String userType, String userName, String userPassword,
                            String dnsBase, String purchaseUrl, String trialDuration,
                            String trialExpiresOn, String expiryDate) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.trialStatus = trialStatus;
        this.userType = userType;
        this.userName = userName;
        this.userPassword = userPassword;
        this.dnsBase = dnsBase;
        this.purchaseUrl = purchaseUrl;
        this.trialDuration = trialDuration;
        this.trialExpiresOn = trialExpiresOn;
        this.expiryDate = expiryDate;
    }

    public String getServiceId() { return serviceId; }
    public String getServiceName() { return serviceName; }
    public String getTrialStatus() { return trialStatus; }
    public String getUserType() { return userType; }
    public String getUserName() { return userName; }
    public String getUserPassword() { return userPassword; }
    public String getDnsBase() { return dnsBase; }
    public String getPurchaseUrl() { return purchaseUrl; }
    public String getTrialDuration() { return trialDuration; }
    public String getTrialExpiresOn() { return trialExpiresOn; }
    public String getExpiryDate() { return expiryDate; }
    public boolean isFavorite() { return isFavorite; }
    public void setFavorite(boolean favorite) { this.isFavorite = favorite; }

    public boolean isAddedByCustomer() { return addedByCustomer; }
    public void setAddedByCustomer(boolean addedByCustomer) { this.addedByCustomer = addedByCustomer; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
}
