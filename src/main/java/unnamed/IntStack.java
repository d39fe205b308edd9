/*
 * Growable int array whose push doubles the capacity when the array is full. The same fields can
 * also serve as a four-word key plus a counter: encryptInto ciphers the pair of size and block
 * index and writes eight big-endian bytes.
 */
package unnamed;

public final class IntStack {

    public int[] values;
    public int size;

    /**
     * Kind 1 starts with a capacity of 10, and any other kind starts with 16.
     */
    public IntStack(byte kind) {
        switch (kind) {
            case 1:
                this.values = new int[10];
                return;
            default:
                this.values = new int[16];
                return;
        }
    }

    public IntStack(int[] values, int size) {
        // A key must hold exactly four words, because the cipher indexes it with & 3.
        int capacity = 4;
        if (values.length != capacity) {
            StringBuilder sb = new StringBuilder(String.valueOf(values.length).length() + 44);
            String prefix = StringCipher.decode("");
            String suffix = StringCipher.decode("");
            throw new IllegalArgumentException(sb.append(prefix).append(values.length).append(suffix).toString());
        }
        this.size = size;
        this.values = values;
    }

    public final void push(int value) {
        int[] currentValues = this.values;
        if (this.size == currentValues.length) {
            // When full, the array doubles, for example from 16 to 32, and the existing values are
            // copied over.
            int[] newValues = new int[currentValues.length << 1];
            System.arraycopy(currentValues, 0, newValues, 0, this.size);
            this.values = newValues;
            currentValues = newValues;
        }
        currentValues[this.size++] = value;
    }

    public final void setAt(int index, int value) {
        int[] currentValues = this.values;
        if (index >= currentValues.length) return;
        // size acts as a bit mask here, with one bit per written slot. Java masks the shift, so
        // index 33 sets bit 1.
        this.size |= 1 << index;
        currentValues[index] = value;
    }

    // XTEA-style encryption of the block (size, blockIndex), keyed by values
    public final void encryptInto(int blockIndex, byte[] out) {
        int v0 = this.size;
        int v1 = blockIndex;
        int sum = 0;
        int delta = 1340169305;
        int result = -64255200;
        while (sum != result) {
            int[] r = this.values;
            // The key word is chosen by the low two bits of sum, and in the next step by bits
            // 11–12 of sum.
            v0 += (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + r[sum & 3]);
            sum += delta;
            v1 += (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (r[(sum >>> 11) & 3] + sum);
        }
        out[0] = (byte) (v0 >> 24);
        // The shift pair sign-extends the value, but the byte cast keeps the same low eight bits.
        out[1] = (byte) (((v0 >> 16) & 255) << 24 >> 24);
        out[2] = (byte) (((v0 >> 8) & 255) << 24 >> 24);
        out[3] = (byte) ((v0 & 255) << 24 >> 24);
        out[4] = (byte) (v1 >> 24);
        out[5] = (byte) (((v1 >> 16) & 255) << 24 >> 24);
        out[6] = (byte) (((v1 >> 8) & 255) << 24 >> 24);
        out[7] = (byte) ((v1 & 255) << 24 >> 24);
    }
}
