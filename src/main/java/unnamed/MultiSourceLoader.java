/*
 * Glide model loader whose type picks the model kind. Type 0 takes byte arrays decoded through a
 * ByteDecoder, type 1 takes strings starting with "data:image" opened through a FileOpener, and
 * any other type takes a File opened through a FileStreamOpener. data must hold the helper that
 * matches type.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public final class MultiSourceLoader implements ModelLoader {

    public final byte type;
    public final Object data;

    public MultiSourceLoader(Object obj, byte type) {
        this.type = type;
        this.data = obj;
    }

    @Override
    public final boolean canHandle(Object model) {
        byte b = this.type;
        switch (b) {
            case 0:
                byte[] bArr = (byte[]) model;
                return true;
            case 1:
                return model.toString().startsWith("data:image");
            default:
                File file = (File) model;
                return true;
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        byte b = this.type;
        Object obj = this.data;
        switch (b) {
            case 0:
                byte[] bArr = (byte[]) model;
                return new LoadData(new ModelKey(bArr), new MultiSourceFetcher(bArr, (ByteDecoder) obj, (byte) 1));

            case 1:
                return new LoadData(new ModelKey(model), new MultiSourceFetcher(model.toString(), (FileOpener) obj));

            default:
                File file = (File) model;
                return new LoadData(new ModelKey(file), new FileFetcher(file, (FileStreamOpener) obj, (byte) 0));
        }
    }
}
