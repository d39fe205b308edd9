/*
 * Builds media data sources that decrypt an AES/CTR-encrypted local file as it is read. Each open
 * seeks the file to the requested position and primes a fresh cipher whose counter block matches
 * that offset, so reading can start anywhere without decrypting earlier bytes. read then decrypts
 * in place, and close releases the file. Every source a factory creates shares its key and base
 * IV.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Reads a downloaded file encrypted with AES/CTR; any position can be read by advancing the counter. */
public final class EncryptedDataSourceFactory implements DataSource.Factory {
    /**
     * Only its algorithm name is used, with AES/CTR/NoPadding when it is null; each open builds
     * its own decrypting Cipher, so sources never share cipher state.
     */
    public final Cipher cipher;
    public final SecretKeySpec key;
    public final IvParameterSpec iv;
    public final TransferListener listener;
    public final byte kind;
    public final boolean isNetwork;

    public EncryptedDataSourceFactory(Cipher cipher, SecretKeySpec key, IvParameterSpec iv, TransferListener listener,
                                      byte kind, boolean isNetwork) {
        this.cipher = cipher;
        this.key = key;
        this.iv = iv;
        this.listener = listener;
        this.kind = kind;
        this.isNetwork = isNetwork;
    }

    @Override
    public DataSource createDataSource() {
        Source source = new Source();
        if (listener != null) source.addTransferListener(listener);
        return source;
    }

    final class Source extends BaseDataSource {
        Uri uri;
        RandomAccessFile file;
        Cipher decrypt;
        long remaining;

        Source() {
            // Tells BaseDataSource whether this transfer counts as network I/O, following the
            // factory's flag.
            super(isNetwork);
        }

        @Override
        public long open(DataSpec spec) throws IOException {
            uri = spec.uri;
            transferInitializing(spec);
            file = new RandomAccessFile(spec.uri.getPath(), "r");
            file.seek(spec.position);
            try {
                // The counter for the 16-byte block holding the position is the IV, read as an
                // unsigned integer, plus the block number; e.g. position 40 falls in block 2, so
                // the counter is IV + 2.
                byte[] counter = new BigInteger(1, iv.getIV()).add(BigInteger.valueOf(spec.position / 16)).toByteArray();
                byte[] block = new byte[16];
                // toByteArray can be shorter than 16 bytes or one byte longer (a sign byte or a
                // carry); copying the low 16 bytes right-aligned keeps a 16-byte big-endian
                // counter, wrapping past the top.
                int n = Math.min(16, counter.length);
                System.arraycopy(counter, counter.length - n, block, 16 - n, n);
                decrypt = Cipher.getInstance(cipher != null ? cipher.getAlgorithm() : "AES/CTR/NoPadding");
                decrypt.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(block));
                // Feeding zeros for the offset inside the block moves the keystream to the exact
                // byte; e.g. position 40 discards 8 keystream bytes before real data.
                decrypt.update(new byte[(int) (spec.position % 16)]);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            // With no requested length, reading runs from the position to the end of the file.
            remaining = spec.length != C.LENGTH_UNSET ? spec.length : file.length() - spec.position;
            transferStarted(spec);
            return remaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) return 0;
            if (remaining == 0) return C.RESULT_END_OF_INPUT;
            // Reading never goes past remaining, so a bounded spec stops at its length even when
            // the file is longer.
            int read = file.read(buffer, offset, (int) Math.min(length, remaining));
            if (read < 0) return C.RESULT_END_OF_INPUT;
            try {
                // Decrypts the bytes just read in place, continuing the keystream from where the
                // previous update left off.
                decrypt.update(buffer, offset, read, buffer, offset);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            remaining -= read;
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            uri = null;
            // Only a source that actually opened a file reports transferEnded, so a second close
            // does nothing.
            if (file != null) {
                file.close();
                file = null;
                transferEnded();
            }
        }
    }
}
