/*
 * Forwards each ActivityResultContract call to a standard AndroidX contract chosen by kind,
 * rebuilt on every call, so one class serves several screens. The static side needs no instance:
 * it sets the window layout direction, inserts into sorted lists, and hashes word windows, with
 * joinWords giving a window's text, power a word's weight and addToQueue a bounded set of the
 * highest-valued windows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;

/**
 * As an instance, the contract of a screen's for-result call: kind 0 opens a document (input its MIME types, result its
 * Uri), 2 asks for one permission (result granted or not), any other starts an activity (input its Intent).
 * Statically, window setup shared by the screens and small helpers (sorted insert, word-window hashes).
 */
public final class ThemeApplier extends ActivityResultContract<Object, Object> {
    /** The modulus and base of the six-word rolling hash. */
    public static final long MOD = 1073807359L;
    public static final long BASE = 16785407L;
    public static final Flag experimentIdFlag = new Flag("gads:experiment_id", "");

    public final byte kind;

    public ThemeApplier(byte kind) {
        this.kind = kind;
    }

    private ActivityResultContract contract() {
        switch (kind) {
            case 0:
                return new ActivityResultContracts.OpenDocument();
            case 2:
                return new ActivityResultContracts.RequestPermission();
            default:
                return new ActivityResultContracts.StartActivityForResult();
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The input must suit the chosen contract: a String array of MIME types for kind 0, a
        // permission name for kind 2, an Intent otherwise.
        return contract().createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract().getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract().parseResult(resultCode, intent);
    }

    /** Lays the screen out in the direction of the user's language (right to left for Arabic, Hebrew...). */
    public static void apply(Activity activity) {
        activity.getWindow().getDecorView().setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()));
    }

    /** Inserts item where the comparator keeps list sorted. */
    public static <T> void addSorted(ArrayList<T> list, T item, Comparator<? super T> comparator) {
        // The list must already be sorted by the same comparator. An absent item yields
        // -(insertion point) - 1: for [1,3,5] and 4 that is -3, so index 2 gives [1,3,4,5].
        int i = Collections.binarySearch(list, item, comparator);
        list.add(i < 0 ? -i - 1 : i, item);
    }

    public static FutureResult completed(Object value) {
        return FutureUtils.<ChainableFuture>completed(value);
    }

    /** The hash of words[0..n): each word's murmur3 hash shifted positive, base BASE, modulo MOD. */
    public static long rollingHash(String[] words, int n) {
        // Horner's scheme: the result is the sum of each term times BASE^(n-1-i), modulo MOD.
        // Reducing each step keeps products below 2^55, inside a long. Needs 1 <= n <=
        // words.length, since words[0] is always read.
        long hash = (ResourceCompat.murmurHash3(words[0]) + 2147483647L) % MOD;
        for (int i = 1; i < n; i++) {
            hash = (hash * BASE % MOD + (ResourceCompat.murmurHash3(words[i]) + 2147483647L) % MOD) % MOD;
        }
        return hash;
    }

    /** n words from start, separated by single spaces. */
    public static String joinWords(String[] words, int start, int n) {
        // A window running past the end gives "" instead of throwing; words a b c d with start 1
        // and n 2 give "b c".
        if (words.length < start + n) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < start + n - 1; i++) sb.append(words[i]).append(' ');
        return sb.append(words[start + n - 1]).toString();
    }

    /** base^exponent modulo MOD. */
    public static long power(long base, int exponent) {
        long result = 1;
        for (int i = 0; i < exponent; i++) result = result * base % MOD;
        return result;
    }

    /** Keeps the capacity highest-priority hashes: a new one goes in while there is room or it outranks the head. */
    public static void addToQueue(int capacity, long hash, String text, int length, PriorityQueue queue) {
        QueueItem item = new QueueItem(hash, text, length);
        // Once full, a newcomer replaces the head only if its value is strictly greater, so ties
        // keep the item already queued.
        if (queue.size() == capacity) {
            if (((QueueItem) queue.peek()).value >= item.value) return;
            queue.poll();
        }
        queue.add(item);
    }
}
