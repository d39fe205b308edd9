// Stand-in for the OneSignal SDK's operation grouping mode.
package unnamed;

public enum GroupComparisonType {
    NONE
}
