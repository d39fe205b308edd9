/*
 * Iterator that replays a CachingIterable's shared cache, then pulls new elements from its shared
 * iterator on demand, caching each.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LazyIterator implements Iterator {
	public final CachingIterable source;
	public int position;

	public LazyIterator(CachingIterable iterable) {
		this.source = iterable;
		this.position = 0;
	}

	@Override
	public final boolean hasNext() {
		return this.position < source.cache.size() || source.iterator.hasNext();
	}

	@Override
	public final Object next() {
		int i = this.position;
		ArrayList arrayList = source.cache;
		if (i < arrayList.size()) {
			return arrayList.get(this.position++);
		}
		// The recursive call returns the just-cached element through the cache branch, which
		// advances position; an exhausted source fails in the underlying next.
		source.cache.add(source.iterator.next());
		return next();
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
