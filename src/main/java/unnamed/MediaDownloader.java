/*
 * Writes downloaded videos to disk as AES-CTR ciphertext and reads the optional IV header such
 * files may start with. write streams the given body through a cipher into the file and only then
 * records the item through dao, so dao must be set first. readIv consumes the header from a
 * stream, so that decryption can begin at the first ciphertext byte.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lantevik.streambox.item.ItemVideoDownload;

/**
 * Downloaded videos are AES-CTR encrypted; a file may start with a header ("NSTE" and the 16-byte
 * IV) that carries its IV, and its ciphertext then starts after the header.
 */
public final class MediaDownloader {
    /**
     * 4 magic bytes plus the 16-byte IV.
     */
    public static final int headerSize = 20;
    public static MediaDownloader instance;
    public Context context;
    public LocalDatabase dao;

    /** The header's IV, or null when the stream does not start with a header. */
    public static IvParameterSpec readIv(InputStream in) throws IOException {
        byte[] header = new byte[headerSize];
        int n = 0;
        // read may return fewer bytes than asked, so this loops until all 20 are in; end of stream
        // before that returns null.
        while (n < headerSize) {
            int r = in.read(header, n, headerSize - n);
            if (r == -1) return null;
            n += r;
        }
        // The bytes read stay consumed even when null is returned, so the stream must be reopened
        // before decrypting a file without a header.
        if (header[0] != 'N' || header[1] != 'S' || header[2] != 'T' || header[3] != 'E') return null;
        return new IvParameterSpec(header, 4, 16);
    }

    public static IvParameterSpec readHeaderIv(InputStream in) throws IOException {
        return readIv(in);
    }

    /**
     * Writes a download to path, AES-CTR encrypted without a header, under the key and IV that ExoPlayerActivity
     * plays downloads with, then records it in the item's download table.
     */
    public void write(String path, InputStream body, ItemVideoDownload item) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES"),
                new IvParameterSpec("REPLACE_WITH_IV_".getBytes()));
        File file = new File(path);
        file.getParentFile().mkdirs();
        // try-with-resources flushes the cipher's final output and closes the file even if reading
        // body throws; body itself stays open for the caller.
        try (OutputStream out = new CipherOutputStream(new FileOutputStream(file), cipher)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = body.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        // Reached only after the whole file is written, so a failed copy inserts no row.
        dao.insertDownload(item.getDownloadTable(), item);
    }
}
