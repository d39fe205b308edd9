/*
 * Produces a value chosen by kind: kind 0 reads the data of the owner's lazily created
 * StorageConnection, any other kind opens a new StorageConnection for the file the owner's spec
 * names. Opening records the file's canonical path in a process-wide set so a second open of the
 * same file fails, and every throwable, checked or not, is rethrown unchanged.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreCreator extends LambdaBase implements NoArgFunction {
	public final byte kind;
	public final DataStoreHolder owner;

	public DataStoreCreator(DataStoreHolder owner, byte kind) {
		super(0);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		try {
			switch (kind) {
				case 0:
					return ((StorageConnection) owner.lazyConnection.getValue()).data;
				default:
					StorageSpec owner2 = owner.spec;
					File file = ((File)owner2.fileProducer.invoke());
					// Canonicalizing first makes spellings such as /a/x/../f and /a/f land on one
					// key in the active set.
					File canonicalFile = file.getCanonicalFile();
					// The contains check and the add share one lock, so two threads cannot both
					// pass the duplicate check for one path.
					synchronized (StorageSpec.activeFilesLock) {
						String absolutePath2 = canonicalFile.getAbsolutePath();
						Set set = StorageSpec.activeFiles;
						if (set.contains(absolutePath2)) {
							StringBuilder sb2 = new StringBuilder();
							sb2.append("There are multiple DataStores active for the same file: ");
							sb2.append(absolutePath2);
							sb2.append(". You should either maintain your DataStore as a singleton or confirm that there is no ");
							sb2.append("two DataStore's active on the same file (by confirming that the scope is cancelled).");
							throw new IllegalStateException(sb2.toString());
						}
						absolutePath2.getClass();
						set.add(absolutePath2);
					}
					return new StorageConnection(canonicalFile, owner2.serializer, (ProcessCoordinator)owner2.coordinatorFactory.invoke(canonicalFile), new FileAction((File)canonicalFile, (byte)0));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as IOException without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
