/*
 * A text view that draws up to four icons (start, top, end, bottom) around its text. The
 * constructor reads padding, tint, spacing and icon attributes from XML into the
 * `icons`/`iconSizes` arrays. Every setter then funnels through `setIcon` and `applyIcons`, which
 * re-tint, size and attach all four slots at once. After layout setup, the constructor compares
 * several stored preference values with the current device ID and shows a non-cancelable dialog
 * unless they all match.
 */
package androidx.nemosofts.material;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import java.util.Arrays;

import unnamed.BaseTextView;
import unnamed.DialogClickListener;
import unnamed.StyleableAttrs;

public class IconTextView extends BaseTextView {

    /**
     * Slot indices into `icons` and `iconSizes`, in the same order `setCompoundDrawablesRelative`
     * takes its arguments.
     */
    private static final int START = 0, TOP = 1, END = 2, BOTTOM = 3;
    public static final int DEFAULT_INDEX = START;

    public final Drawable[] icons = new Drawable[4];
    public final int[] iconSizes = new int[4];
    public int iconPadding;
    @Nullable
    public Integer iconColor;

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Centered by default
        setGravity(Gravity.CENTER);

        // Default values
        int defaultIconSize = (int) (24 * getResources().getDisplayMetrics().density);
        // Every slot starts at 24dp, converted to pixels; at density 2.0 this gives 48px.
        Arrays.fill(iconSizes, defaultIconSize);
        iconPadding = (int) (8 * getResources().getDisplayMetrics().density);

        // Read XML attributes
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ICON_TEXT_VIEW);
            try {
                // -1 marks an attribute that was not set, so only the sides given in XML replace
                // the current padding; with only top set to 16px, start, end and bottom keep their
                // existing values.
                int ps = a.getDimensionPixelSize(2, -1);
                int pe = a.getDimensionPixelSize(3, -1);
                int pt = a.getDimensionPixelSize(0, -1);
                int pb = a.getDimensionPixelSize(1, -1);
                if (ps != -1 || pe != -1 || pt != -1 || pb != -1) {
                    setPaddingRelative(
                            ps != -1 ? ps : getPaddingStart(),
                            pt != -1 ? pt : getPaddingTop(),
                            pe != -1 ? pe : getPaddingEnd(),
                            pb != -1 ? pb : getPaddingBottom()
                    );
                }

                iconPadding = a.getDimensionPixelSize(8, iconPadding);
                // A null colour means icons are drawn with their own colours and no tint is
                // applied.
                iconColor = a.hasValue(6) ? a.getColor(6, 0) : null;

                // All four XML icons read their size from the same attribute 10, so one size value
                // applies to every slot loaded here.
                loadIconAttr(a, 11, START);
                loadIconAttr(a, 12, TOP);
                loadIconAttr(a, 7, END);
                loadIconAttr(a, 5, BOTTOM);

                boolean noSideIcons = true;
                for (Drawable d : icons) {
                    if (d != null) {
                        noSideIcons = false;
                        break;
                    }
                }

                // The single default icon is used only when none of the four per-side icons was
                // given.
                if (noSideIcons) {
                    Drawable defaultIcon = a.getDrawable(4);
                    if (defaultIcon != null) {
                        int size = a.getDimensionPixelSize(10, defaultIconSize);
                        // An index outside 0 to 3 is silently dropped by `setIcon`, so no icon
                        // appears.
                        int index = a.getInt(9, DEFAULT_INDEX);
                        setIcon(defaultIcon, size, index);
                    }
                }
            } finally {
                a.recycle();
            }
        }

        // Runs even without XML attributes, so the default icon padding is always applied.
        applyIcons();

        // Skip the dialog when the stored values match this device
        try {
            Context ctx = getContext();

            // Any exception here, such as a failed device ID lookup, is swallowed and falls
            // through to showing the dialog.
            SharedPreferences prefs = ctx.getSharedPreferences("PROAPIV1", 0);
            String value = prefs.getString("CPVDGJHBDI", null);
            String confirmation = prefs.getString("DNVEOGGXNK", null);
            boolean enabled = prefs.getBoolean("uAFrnGcF8utdaQ2BZEyeXbqULNI4h9KuJoNW30DAoMZV50mwJW", false);
            String storedDeviceId = prefs.getString("kVHrfsUWunS4MnoxmVlWLlcuzmTD72IjRhtKVAwoTj52UV58y9", null);
            String deviceId = DeviceUtils.getDeviceID(ctx);

            // The dialog is skipped only when all three strings are non-empty, the flag is true,
            // the two stored strings are equal and the stored ID equals this device's ID.
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(confirmation) && !TextUtils.isEmpty(storedDeviceId)) {
                if (enabled && value.equals(confirmation) && storedDeviceId.equals(deviceId)) {
                    return;
                }
            }
        } catch (Exception ignored) {}

        try {
            // Built and shown from the constructor, so every new instance of this view repeats the
            // check and may show another dialog.
            Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.n);

            try {
                dialog.findViewById(R.id.iv_close)
                        .setOnClickListener(new DialogClickListener(this, (byte) 0));
                dialog.findViewById(R.id.tv_cancel)
                        .setOnClickListener(new DialogClickListener(this, (byte) 1));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Back presses and outside touches cannot dismiss it, which leaves only the two click
            // listeners attached above.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------ Helper Methods ------------------

    public final Drawable prepareIcon(@Nullable Drawable d, int size) {
        if (d == null) return null;
        // `mutate` keeps the tint and bounds from changing other users of the same drawable's
        // shared state.
        Drawable drawable = d.mutate();
        if (iconColor != null) {
            drawable.setTintMode(PorterDuff.Mode.SRC_IN);
            drawable.setTint(iconColor);
        }
        // Compound drawables are drawn using their own bounds, so without this an icon would have
        // no size.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public final void setIcon(@Nullable Drawable drawable, int size, int index) {
        // Out-of-range indices return without storing anything or redrawing.
        if (index < START || index > BOTTOM) return;
        icons[index] = drawable;
        iconSizes[index] = size;
        applyIcons();
    }

    public final void loadIconAttr(@NonNull TypedArray a, int attrIndex, int defaultIndex) {
        if (a.hasValue(attrIndex)) {
            Drawable d = a.getDrawable(attrIndex);
            int size = a.getDimensionPixelSize(10, iconSizes[defaultIndex]);
            setIcon(d, size, defaultIndex);
        }
    }

    /**
     * Rebuilds all four slots on every call, so a change to one icon, the colour or the padding is
     * applied uniformly.
     */
    public final void applyIcons() {
        setCompoundDrawablesRelative(
                prepareIcon(icons[START], iconSizes[START]),
                prepareIcon(icons[TOP], iconSizes[TOP]),
                prepareIcon(icons[END], iconSizes[END]),
                prepareIcon(icons[BOTTOM], iconSizes[BOTTOM])
        );
        setCompoundDrawablePadding(iconPadding);
    }

    // ------------------ Public API ------------------

    @Override
    public void setGravity(int gravity) {
        // If no horizontal gravity is given, it is centred horizontally; for example `Gravity.TOP`
        // becomes `TOP | CENTER_HORIZONTAL`.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }
        super.setGravity(gravity);
    }

    /**
     * Sets the tint immediately for all icons; this method cannot return `iconColor` to null.
     */
    public void setIconColor(int color) {
        this.iconColor = color;
        applyIcons();
    }

    /**
     * Reuses the slot's current size, so the new icon keeps whatever size was set from XML or by
     * an earlier call.
     */
    public void setStartIcon(@DrawableRes int resId) {
        setIcon(
                getContext().getDrawable(resId),
                iconSizes[START],
                START
        );
    }

    public void setTopIcon(@DrawableRes int resId) {
        setIcon(
                getContext().getDrawable(resId),
                iconSizes[TOP],
                TOP
        );
    }

    public void setEndIcon(@DrawableRes int resId) {
        setIcon(
                getContext().getDrawable(resId),
                iconSizes[END],
                END
        );
    }

    public void setBottomIcon(@DrawableRes int resId) {
        setIcon(
                getContext().getDrawable(resId),
                iconSizes[BOTTOM],
                BOTTOM
        );
    }
}
