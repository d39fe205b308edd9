/*
 * Immutable width, height and fluid-height flag for an image, plus a parser that reads a JSON
 * array of such objects with android.util.JsonReader.
 */
package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

// Immutable
public final class ImageSize {

    public final int width;
    public final int height;
    public final boolean fluidHeight;

    public ImageSize(int width, int height, boolean fluidHeight) {
        this.width = width;
        this.height = height;
        this.fluidHeight = fluidHeight;
    }

    /**
     * Expects an array of objects, reads the keys width, height and is_fluid_height, and skips any
     * other key. Missing keys default to 0, 0 and false, so {"width": 320} gives 320 by 0, not
     * fluid. Any failure, including an IOException, is rethrown without being wrapped.
     */
    public static ArrayList<ImageSize> parseList(JsonReader jsonReader) {
        try {
            ArrayList<ImageSize> imageSizes = new ArrayList<>();

            jsonReader.beginArray();

            while (jsonReader.hasNext()) {
                int width = 0;
                int height = 0;
                boolean fluid = false;

                jsonReader.beginObject();

                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();

                    if ("width".equals(name)) {
                        width = jsonReader.nextInt();
                    } else if ("height".equals(name)) {
                        height = jsonReader.nextInt();
                    } else if ("is_fluid_height".equals(name)) {
                        fluid = jsonReader.nextBoolean();
                    } else {
                        jsonReader.skipValue();
                    }
                }

                jsonReader.endObject();

                imageSizes.add(new ImageSize(width, height, fluid));
            }
            jsonReader.endArray();

            return imageSizes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
