/*
 * Copies each checkbox change of a multi-choice dialog into a shared array.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps a multi-choice dialog's checked states in the given array. */
public final class CheckedChangeListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checked;

    public CheckedChangeListener(boolean[] checked) {
        this.checked = checked;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the item's index, so the array must be at least as long as the list of choices.
        checked[which] = isChecked;
    }
}
