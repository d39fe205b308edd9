/*
 * Callback whose onEnd delivers a success string and the loaded ItemWallpaper entries.
 */
package lantevik.streambox.interfaces;

import java.util.ArrayList;

import lantevik.streambox.item.ItemWallpaper;

public interface WallpaperListener {
    void onStart();
    void onEnd(String success, ArrayList<ItemWallpaper> arrayListWallpaper);
}
