package unnamed;

/** A media or data source handed to listeners and factories. */
public interface Source {
}
