/*
 * A plain mutable holder: the one-argument constructor fills only b, and the other fields keep the
 * Java defaults of false and null.
 */
package unnamed;

/**
 * Either a panel sync's result (success, extra) or a web message's data: the string b, or an
 * array buffer (a set).
 */
public final class SyncResult {
    public boolean success;
    public String extra;
    public boolean a;
    public String b;

    public SyncResult() {
    }

    public SyncResult(String data) {
        this.b = data;
    }
}
