/*
 * The constructor builds the whole dialog content in code from DialogParams and stacks it
 * vertically: a custom title, message, custom view, item list and a button bar aligned to the end.
 * Item and button clicks call the listeners from the params with this dialog, then dismiss, except
 * where a choice list must stay open. Buttons are kept in a small array indexed from the
 * platform's button constants, and getButton reads them back from it.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog built from {@link DialogParams}: title, message, item list and up to three buttons. */
public final class AlertDialogWrapper extends AppCompatDialog {
    public final DialogParams alert;
    /**
     * The slot is -which-1: BUTTON_POSITIVE (-1) maps to 0, BUTTON_NEGATIVE (-2) to 1 and
     * BUTTON_NEUTRAL (-3) to 2. A slot stays null when that button had no text.
     */
    private final Button[] buttons = new Button[3];

    public AlertDialogWrapper(DialogParams p, int theme) {
        super(p.context, theme);
        this.alert = p;
        setCancelable(p.cancelable);
        if (p.customTitleView != null) {
            // The no-title feature must be requested before setContentView below, or the window
            // title would still show above the custom one.
            supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        } else {
            setTitle(p.title);
        }
        LinearLayout root = new LinearLayout(p.context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp converted to whole pixels, with the fraction truncated: 32 px at density
        // 2.0 and 24 px at 1.5.
        int pad = (int) (16 * p.context.getResources().getDisplayMetrics().density);
        if (p.customTitleView != null) root.addView(p.customTitleView);
        if (p.message != null) {
            TextView message = new TextView(p.context);
            message.setText(p.message);
            message.setPadding(pad, pad, pad, pad);
            root.addView(message);
        }
        if (p.view != null) root.addView(p.view);
        // The list gets full width, height 0 and weight 1, so it fills the space the other views
        // leave and scrolls inside it.
        if (p.items != null) root.addView(buildList(p), new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout buttons = new LinearLayout(p.context);
        buttons.setGravity(android.view.Gravity.END);
        // With END gravity and this order, the bar reads neutral, negative, positive, with
        // positive at the trailing edge.
        addButton(buttons, p.neutralText, p.neutralListener, BUTTON_NEUTRAL);
        addButton(buttons, p.negativeText, p.negativeListener, BUTTON_NEGATIVE);
        addButton(buttons, p.positiveText, p.positiveListener, BUTTON_POSITIVE);
        root.addView(buttons);
        setContentView(root);
    }

    private ListView buildList(DialogParams p) {
        ListView list = new ListView(p.context);
        int layout = p.isMultiChoice ? android.R.layout.simple_list_item_multiple_choice
                : p.isSingleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
        list.setAdapter(new ArrayAdapter<>(p.context, layout, p.items));
        if (p.isMultiChoice) {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            for (int i = 0; p.checkedItems != null && i < p.checkedItems.length; i++) list.setItemChecked(i, p.checkedItems[i]);
        } else if (p.isSingleChoice) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (p.checkedItem >= 0) list.setItemChecked(p.checkedItem, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (p.isMultiChoice) {
                // The caller's checkedItems array is written in place, so it holds the current
                // checks. Multi-choice clicks never dismiss.
                if (p.checkedItems != null) p.checkedItems[position] = list.isItemChecked(position);
                if (p.onCheckboxClickListener != null) p.onCheckboxClickListener.onClick(this, position, list.isItemChecked(position));
                return;
            }
            if (p.itemsListener != null) p.itemsListener.onClick(this, position);
            // A plain item list closes on a pick; a single-choice list waits for a button.
            if (!p.isSingleChoice) dismiss();
        });
        p.listView = list;
        return list;
    }

    private void addButton(LinearLayout bar, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        if (text == null) return;
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(this, which);
            // Every button closes the dialog after its listener runs, even when no listener was
            // given.
            dismiss();
        });
        bar.addView(button);
        // Any which other than -1, -2 or -3 falls outside the three slots and throws
        // ArrayIndexOutOfBoundsException; the same holds in getButton.
        buttons[-which - 1] = button;
    }

    /** The positive, negative or neutral button, or null when the dialog has none. */
    public Button getButton(int which) {
        return buttons[-which - 1];
    }
}
