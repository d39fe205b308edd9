// Stand-in for the OneSignal SDK's queued operation model (a named operation over a property map).
package unnamed

abstract class OperationModel(val name: String) {
    private val properties = HashMap<String, String>()

    abstract val applyToRecordId: String
    abstract val groupComparisonType: GroupComparisonType
    abstract val createComparisonKey: String?
    abstract val modifyComparisonKey: String?
    abstract val canStartExecute: Boolean

    abstract fun translateIds(map: Map<String, String>)

    protected fun getStringProperty(key: String): String = properties[key]!!

    protected fun setStringProperty(key: String, value: String) {
        properties[key] = value
    }
}
