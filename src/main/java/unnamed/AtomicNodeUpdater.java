/*
 * Offers compare-and-swap and plain writes on the head, tail and value fields of QueueState and on
 * the thread and next fields of WaiterNode. It works through sun.misc.Unsafe and field offsets
 * resolved once in the static initializer. The clear methods swap in a shared TOMBSTONE and return
 * whatever the field held just before. If the Unsafe lookup fails, UNSAFE stays null and every
 * offset stays zero.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class AtomicNodeUpdater extends AtomicNodeBase {
   public static final Unsafe UNSAFE;
   public static final long HEAD_OFFSET;
   public static final long TAIL_OFFSET;
   public static final long VALUE_OFFSET;
   public static final long THREAD_OFFSET;
   public static final long NEXT_OFFSET;

   @Override
   public final boolean casHead(QueueState queue, WaiterNode expect, WaiterNode update) {
      // A failed swap is retried only while the field still reads as expect. Once any other value
      // is seen, the method gives up with false; it returns true as soon as a swap succeeds.
      while (!this.UNSAFE.compareAndSwapObject(queue, HEAD_OFFSET, expect, update)) {
         if (this.UNSAFE.getObject(queue, HEAD_OFFSET) != expect) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean casTail(QueueState queue, TailNode expect, TailNode update) {
      while (!this.UNSAFE.compareAndSwapObject(queue, TAIL_OFFSET, expect, update)) {
         if (this.UNSAFE.getObject(queue, TAIL_OFFSET) != expect) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final WaiterNode clearHead(QueueState queue) {
      WaiterNode oldHead;
      // Loops until the head is already TOMBSTONE or this thread's swap to TOMBSTONE succeeds. The
      // result is the head just before, for example a live waiter, or TOMBSTONE itself if it was
      // already cleared.
      do {
         oldHead = queue.x;
      } while (WaiterNode.TOMBSTONE != oldHead && !this.casHead(queue, oldHead, WaiterNode.TOMBSTONE));

      return oldHead;
   }

   @Override
   public final TailNode clearTail(QueueState queue) {
      TailNode oldTail;
      do {
         oldTail = queue.w;
      } while (TailNode.TOMBSTONE != oldTail && !this.casTail(queue, oldTail, TailNode.TOMBSTONE));

      return oldTail;
   }

   @Override
   public final boolean casValue(QueueState queue, Object expect, Object update) {
      while (!this.UNSAFE.compareAndSwapObject(queue, VALUE_OFFSET, expect, update)) {
         if (this.UNSAFE.getObject(queue, VALUE_OFFSET) != expect) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void setWaiterThread(WaiterNode waiter, Thread thread) {
      // A plain store through the resolved offset. Unlike the CAS methods, it does not compare
      // against the current value and cannot fail.
      this.UNSAFE.putObject(waiter, THREAD_OFFSET, thread);
   }

   @Override
   public final void setNext(WaiterNode node, WaiterNode next) {
      this.UNSAFE.putObject(node, NEXT_OFFSET, next);
   }

   static {
      Unsafe unsafeInstance = null;
      long headOffset = 0L;
      long tailOffset = 0L;
      long valueOffset = 0L;
      long threadOffset = 0L;
      long nextOffset = 0L;
      // The labeled block lets a failed privileged lookup skip the offset lookups and still reach
      // the final-field assignments below, each of which must run exactly once.
      initialize: {
         Unsafe unsafe;
         try {
            unsafe = Unsafe.getUnsafe();
         } catch (SecurityException e) {
            // Direct access denied: fall back to a privileged lookup
            try {
               unsafe = (Unsafe)AccessController.doPrivileged(UnsafeAccessAction.INSTANCE);
            } catch (PrivilegedActionException e1) {
               ErrorLog.fail("Could not initialize intrinsics", e1.getCause());
               break initialize;
            }
         }

         try {
            headOffset = unsafe.objectFieldOffset(QueueState.class.getDeclaredField("x"));
            tailOffset = unsafe.objectFieldOffset(QueueState.class.getDeclaredField("w"));
            valueOffset = unsafe.objectFieldOffset(QueueState.class.getDeclaredField("v"));
            threadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
            unsafeInstance = unsafe;
         } catch (NoSuchFieldException e) {
            BufferUtils.rethrow(e);
         }
      }

      HEAD_OFFSET = headOffset;
      TAIL_OFFSET = tailOffset;
      VALUE_OFFSET = valueOffset;
      THREAD_OFFSET = threadOffset;
      NEXT_OFFSET = nextOffset;
      UNSAFE = unsafeInstance;
   }
}
