/*
 * Image extractor that picks a PNG or BMP delegate once, when it is built, based on its type byte,
 * and forwards extractor calls to it. The type and delegate are final, so every later call reaches
 * the same delegate. In each forwarding method both switch branches make the same call, so the
 * type matters only in the constructor. The class keeps no state of its own beyond these two
 * fields.
 */
package unnamed;

import java.io.IOException;

public final class BitmapImageExtractor implements nf5 {
    public final PngBmpExtractor delegate;
    public final byte type;

    // Type 1 reads PNG images, every other type reads BMP images.
    public BitmapImageExtractor(byte b) {
        this.type = b;
        switch (b) {
            case 1:
                // The two delegates differ only in the first number and the MIME type string; both
                // get 2 as the second argument.
                this.delegate = new PngBmpExtractor(35152, 2, "image/png");
                return;
            default:
                this.delegate = new PngBmpExtractor(16973, 2, "image/bmp");
                return;
        }
    }

    @Override
    public final void a(pf5 extractorOutput) {
        byte b = this.type;
        PngBmpExtractor pngBmpExtractor = this.delegate;
        switch (b) {
            case 1:
                pngBmpExtractor.a(extractorOutput);
                return;
            default:
                pngBmpExtractor.a(extractorOutput);
                return;
        }
    }

    @Override
    public final void b(long j, long j2) {
        byte b = this.type;
        PngBmpExtractor pngBmpExtractor = this.delegate;
        switch (b) {
            case 1:
                pngBmpExtractor.b(j, j2);
                return;
            default:
                pngBmpExtractor.b(j, j2);
                return;
        }
    }

    @Override
    public final boolean e(of5 extractorInput) throws IOException {
        byte b = this.type;
        PngBmpExtractor pngBmpExtractor = this.delegate;
        switch (b) {
            case 1:
                return pngBmpExtractor.e(extractorInput);
            default:
                return pngBmpExtractor.e(extractorInput);
        }
    }

    @Override
    public final int f(of5 extractorInput, LockHolder lockHolder) throws IOException {
        byte b = this.type;
        PngBmpExtractor pngBmpExtractor = this.delegate;
        switch (b) {
            case 1:
                return pngBmpExtractor.f(extractorInput, lockHolder);
            default:
                return pngBmpExtractor.f(extractorInput, lockHolder);
        }
    }

    @Override
    public final void c() {
        switch (this.type) {
            case 1:
                return;
            default:
                return;
        }
    }

    private final void finishState() {
    }

    private final void prepareState() {
    }
}
