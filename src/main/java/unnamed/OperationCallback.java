/*
 * Callback reporting an operation's success with a result, or its failure with an exception.
 */
package unnamed;

public interface OperationCallback {
	void onSuccess(ModelClass modelClass, Object o, DataFetcher dataFetcher, int i, ModelClass modelClass2);

	void onFailure(ModelClass modelClass, Exception e, DataFetcher dataFetcher, int i);
}
