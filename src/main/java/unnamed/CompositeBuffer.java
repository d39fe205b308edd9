/*
 * Presents a queue of BufferBase segments as one readable buffer, with length holding the total
 * bytes left across all of them. Every read goes through transfer, which feeds the head segment to
 * an ElementReader, shrinks length by the bytes taken and removes drained heads through
 * discardHead. While a mark is set, removed heads are parked in markedBuffers instead of being
 * closed, so reset can put them back in order. For the same reason, append, split and discardHead
 * keep the current head segment marked.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayDeque;

public final class CompositeBuffer extends BufferBase{

    public static final ByteOperation READ_BYTE      = new ByteOperation((byte) 10);
    public static final ErrorHandler SKIP           = new ErrorHandler();
    public static final ByteArrayOperation WRITE_BYTES          = new ByteArrayOperation((byte) 10);
    public static final CacheKeyFactory COPY_TO_BUFFER     = new CacheKeyFactory((byte) 10);
    public static final ByteOperation WRITE_TO_STREAM     = new ByteOperation((byte) 11);

    /**
     * Live segments in read order; reads only ever touch the head.
     */
    public final ArrayDeque buffers;
    /**
     * Segments consumed since the last mark, oldest first; created lazily by mark, emptied again
     * by each new mark and drained by reset.
     */
    public       ArrayDeque markedBuffers;
    /**
     * Running total of readable bytes across buffers, returned by size; transfer, split, append
     * and reset adjust it instead of summing segment sizes.
     */
    public int length;
    public boolean marked;

    public CompositeBuffer(){
        new ArrayDeque<>(2);
        buffers = new ArrayDeque<>();
    }

    public CompositeBuffer(int max){
        new ArrayDeque<>(2);
        this.buffers = new ArrayDeque<>(max);
    }


    @Override
    public final void reset(){
        if(!marked)throw new InvalidMarkException();

        ArrayDeque buffers = this.buffers;

        // The head may have been partly read since the mark, so its size change after its own
        // reset is added to length; a head that held 10 bytes at the mark and 4 now adds 6.
        BufferBase head = (BufferBase) buffers.peek();
        if(head != null){
            int before = head.size();
            head.reset();
            length = length + head.size() - before;
        }

        // Parked segments come back newest first and each is pushed to the front, so segments
        // consumed as A then B are restored as A, B ahead of the current head.
        while (true){
            BufferBase buffer = (BufferBase) this.markedBuffers.pollLast();
            if(buffer == null) break;
            buffer.reset();

            buffers.addFirst(buffer);
            length += buffer.size();
        }
    }


    @Override
    public final void skip(int length){
        transferSafely(SKIP, length, null, 0);
    }

    public final void append(BufferBase buffer){
        // An empty marked buffer has no head carrying the mark, so the first segment added is
        // marked after it has been queued.
        boolean updateMark = marked && buffers.isEmpty();

        // Another composite is drained segment by segment and its length taken over; its length is
        // zeroed and its live queue is already empty when it is closed.
        if(buffer instanceof CompositeBuffer){
            CompositeBuffer targetBuffer = (CompositeBuffer) buffer;
            ArrayDeque source = targetBuffer.buffers;
            while(!source.isEmpty()) buffers.add(source.remove());
            length += targetBuffer.length;
            targetBuffer.length = 0;
            targetBuffer.close();
        } else {
            buffers.add(buffer);
            length+=buffer.size();
        }

        if(updateMark) ((BufferBase) buffers.peek()).mark();
    }

    /**
     * Removes the head, so the queue must not be empty; with a mark set the head is kept for reset
     * and the next head takes the mark, otherwise it is closed at once.
     */
    public final void discardHead(){
        if(marked){
            markedBuffers.add(buffers.remove());
            BufferBase head = (BufferBase) buffers.peek();
            if(head != null) head.mark();
        } else {
            ((BufferBase) buffers.remove()).close();
        }
    }

    public final int transfer(ElementReader target, int length, Object param, int base) throws IOException {
        checkReadable(length);
        // An empty segment left at the front is dropped once before reading, so the loop starts on
        // a segment with data.
        ArrayDeque buffers = this.buffers;

        //skip the zeroes
        if(!buffers.isEmpty() && ((BufferBase) buffers.peek()).size() == 0)
            discardHead();

        //main transfer loop
        while(length > 0){
            // Running out of segments before length reaches zero logs an error and returns 0
            // instead of the accumulated base.
            if(buffers.isEmpty()){
				Logger2.error("Failed executing read operation");
                return 0;
            }

            // Each pass reads at most the head's size: length 8 over segments of 5 and 7 reads 5,
            // then 3. base is threaded through every readElement call, so the reader can carry its
            // result forward.
            BufferBase buffer = (BufferBase) buffers.peek();
            int left = buffer.size();
            int delta = Math.min(length, left);
            base = target.readElement(buffer, delta, param, base);
            length -= delta;
            this.length -= delta;

            // A head drained by this pass is removed so the next pass reads the following segment.
            if(((BufferBase) buffers.peek()).size()==0) discardHead();
        }
        return base;
    }

    /**
     * Same as transfer, but any IOException is logged and 0 is returned, the same value a reader
     * result of 0 would give.
     */
    public final int transferSafely(SafeElementReader target, int length, Object param, int base){
        try {
            return transfer(target, length, param, base);
        } catch (IOException exception){
			Logger2.error(exception);
			return 0;
        }
    }


    @Override
    public final void close(){
        while(!buffers.isEmpty()){
            ((BufferBase) buffers.remove()).close();
        }
        ArrayDeque markedBuffers = this.markedBuffers;
        if(markedBuffers!=null){
            while (!markedBuffers.isEmpty()){
                ((BufferBase) markedBuffers.remove()).close();
            }
        }
    }

    @Override
    public final void mark(){
        ArrayDeque markedBuffers = this.markedBuffers;
        ArrayDeque source = this.buffers;
        // The saved-segment queue is sized to the current segment count, capped at 16; segments
        // saved under an earlier mark are closed, since a new mark leaves them out of reach of
        // reset.
        if(markedBuffers == null)
            this.markedBuffers = new ArrayDeque<>(Math.min(source.size(), 16));
        while (!this.markedBuffers.isEmpty()){
            ((BufferBase) this.markedBuffers.remove()).close();
        }
        this.marked = true;
        BufferBase head = (BufferBase) source.peek();
        if(head!=null) head.mark();
    }

    @Override
    public final boolean isFullyComplete(){
        for (Object buffer : buffers) {
            if (!((BufferBase) buffer).isFullyComplete()) return false;
        }
        return true;
	}

    @Override
    public final BufferBase split(int length){
        // Non-positive lengths return the shared empty buffer and leave this one untouched.
        if(length <= 0)
            return EmptyBuffer.EMPTY;

        checkReadable(length);
        // The whole amount is subtracted up front; the loop then takes it from the segments one by
        // one.
        this.length -= length;

        CompositeBuffer buffer = null;
        BufferBase first  = null;

        do {
            ArrayDeque source = this.buffers;
            BufferBase base = (BufferBase) source.peek();
            int remaining = base.size();
            // A head larger than what is still needed is split; otherwise all of the head's bytes
            // go into the result.
            if(remaining > length){
                base = base.split(length);
                length = 0;
            } else {

                // While marked, the head's bytes are split off rather than taken, and the original
                // is parked by discardHead so reset can still bring it back.
                if(marked){
                    base = base.split(remaining);
                    discardHead();
                } else {
                    base = (BufferBase) source.poll();
                }

                length -= remaining;
            }
            // A single piece is returned as it is. A second piece wraps both in a new composite,
            // with capacity 2 if nothing is left to take, otherwise the remaining segment count
            // plus 2, capped at 16. Segments of 5 and 7 split at 8 give a composite of the 5-byte
            // head and a 3-byte split of the next segment.
            if(first == null){
                first = base;
                continue;
            }

            if(buffer == null){
                int max = 2;
                if(length!=0)
                    max = Math.min(source.size()+2, 16);
                buffer = new CompositeBuffer(max);
                buffer.append(first);
                first = buffer;
            }

            buffer.append(base);
        }
        while (length > 0);

        return first;
    }

    @Override
    public final void copyTo(int offset, byte[] target, int length){
        // The array offset is passed in as base, the value transfer threads through each
        // readElement call.
        transferSafely(WRITE_BYTES, length, target, offset);
    }

    @Override
    public final void writeTo(OutputStream param, int length) throws IOException{
        // Unlike the copy methods, stream failures propagate to the caller.
        transfer(WRITE_TO_STREAM, length, param, 0);
    }

    @Override
    public final void copyTo(ByteBuffer target){
        // Reads exactly as many bytes as the target has room for.
        int length = target.remaining();
        transferSafely(COPY_TO_BUFFER, length, target, 0);
    }


    @Override
    public final int readByte(){
       // Returns the base that transfer produces for one byte read through READ_BYTE; an
       // IOException yields 0.
       return transferSafely(READ_BYTE, 1, null, 0);
    }

    @Override
    public final int size(){
        return length;
    }

}
