/*
 * Runs a dav1d decoder on its own named thread. It creates the native context from the stored
 * thread and output settings, then either records a failure on the decoder and closes the context,
 * or runs the decode loop, releases leftover input buffers and closes the context.
 */
package unnamed;

import androidx.media3.decoder.av1.Dav1dDecoder;

public final class Dav1dDecoderThread extends Thread {

    public final Dav1dDecoder decoder;
    public final int threadCount;
    public final int frameThreads;
    public final boolean outputAllFrames;

    public Dav1dDecoderThread(Dav1dDecoder decoder, int threadCount, int frameThreads, boolean outputAllFrames) {
        super("ExoPlayer:Dav1dDecoder");
        this.decoder = decoder;
        this.threadCount = threadCount;
        this.frameThreads = frameThreads;
        this.outputAllFrames = outputAllFrames;
    }

    @Override
    public final void run() {
        decoder.dav1dDecoderContext = decoder.dav1dInit(threadCount, frameThreads, outputAllFrames);
        // A check result of 0 takes the failure path. The error message is read from the context
        // before dav1dClose frees it.
        if (decoder.dav1dCheckError(decoder.dav1dDecoderContext) == 0) {
            synchronized (decoder.lock) {
                decoder.exception = new Dav1dException(
                        "Failed to initialize decoder"
                                + ". Error: "
                                + decoder.dav1dGetErrorMessage(decoder.dav1dDecoderContext));
            }
            decoder.dav1dClose(decoder.dav1dDecoderContext);
            return;
        }
        decoder.run();
        decoder.releaseUnusedInputBuffers(decoder.dav1dDecoderContext, decoder);
        decoder.dav1dClose(decoder.dav1dDecoderContext);
    }
}
