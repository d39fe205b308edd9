/*
 * Represents a queued request to delete one subscription of a user, storing the app, user and
 * subscription IDs as string properties through OperationModel. Its comparison keys nest the
 * subscription under its user's key. It can start only once LocalIds reports neither ID as local.
 */
package unnamed

class DeleteSubscriptionOperation : OperationModel {
    var appId: String
        get() = getStringProperty("appId")
        private set(value) {
            setStringProperty("appId", value)
        }

    var onesignalId: String
        get() = getStringProperty("onesignalId")
        private set(value) {
            setStringProperty("onesignalId", value)
        }

    var subscriptionId: String
        get() = getStringProperty("subscriptionId")
        private set(value) {
            setStringProperty("subscriptionId", value)
        }

    override val applyToRecordId: String
        get() = subscriptionId

    override val groupComparisonType: GroupComparisonType
        get() = GroupComparisonType.NONE

    override val createComparisonKey: String?
        get() = "$appId.User.$onesignalId"

    override val modifyComparisonKey: String?
        get() = "$appId.User.$onesignalId.Subscription.$subscriptionId"

    override val canStartExecute: Boolean
        get() {
            return !LocalIds.isLocalId(onesignalId) &&
                !LocalIds.isLocalId(subscriptionId)
        }

    constructor() : super("delete-subscription")

    constructor(
        appId: String,
        onesignalId: String,
        subscriptionId: String,
        ) : this() {
        this.appId = appId
        this.onesignalId = onesignalId
        this.subscriptionId = subscriptionId
    }

    /**
     * Replaces each ID that has an entry in map, keyed by the current value. For example, with a
     * map from an onesignalId "a" to "b", onesignalId becomes "b" and subscriptionId stays as it
     * was unless it is also a key. Once neither ID is local, canStartExecute turns true.
     */
    override fun translateIds(map: Map<String, String>) {
        if (map.containsKey(onesignalId)) {
            onesignalId = map[onesignalId]!!
        }
        if (map.containsKey(subscriptionId)) {
            subscriptionId = map[subscriptionId]!!
        }
    }
}
