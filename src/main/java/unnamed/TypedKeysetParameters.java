package unnamed;

/** The parameters of a TypedRequest's key kind. */
public abstract class TypedKeysetParameters extends KeysetParameters {
}
