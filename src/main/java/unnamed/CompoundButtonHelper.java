/*
 * Keeps tint settings for a compound button or checked text view and reapplies them to its
 * drawable, and loads the button drawable and tint from XML attributes. A second constructor
 * reuses the same fields for other roles: tintList holds an Activity, view holds the first
 * AnchorView and tintMode holds the second, with hasTint recording that layout listeners were
 * added. Each method casts view to the type its use expects, so callers must pair each method with
 * the matching constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final
class CompoundButtonHelper
{
   public final View view;

   public Object tintList;

   public Object tintMode;

   public boolean enabledFlag;

   public boolean hasTint;

   public boolean hasTintMode;

   public CompoundButtonHelper(TextView textView)
   {
      this.tintList = null;
      this.tintMode = null;
      this.hasTint = false;
      this.hasTintMode = false;
      this.view = textView;
   }

   /**
    * Acts only when a drawable exists and at least one tint flag is set. mutate() keeps the tint
    * from spreading to other views that share the same drawable. The button's current state is
    * then copied so a stateful tint shows the right color, and the drawable is set back.
    */
   public final void
   applyButtonTint()
   {
      CompoundButton compoundButton = (CompoundButton)this.view;
      Drawable drawable = compoundButton.getButtonDrawable();
      if (drawable != null && (this.hasTint || this.hasTintMode)) {
         Drawable mutate = drawable.mutate();
         if (this.hasTint)
            mutate.setTintList((ColorStateList)this.tintList);
         if (this.hasTintMode)
            mutate.setTintMode((PorterDuff.Mode)this.tintMode);
         if (mutate.isStateful())
            mutate.setState(compoundButton.getDrawableState());
         compoundButton.setButtonDrawable(mutate);
      }
   }

   /**
    * Works like applyButtonTint, applied to the check-mark drawable.
    */
   public final void
   applyCheckMarkTint()
   {
      TintableCheckedTextView checkedTextView = (TintableCheckedTextView)this.view;
      Drawable drawable = checkedTextView.getCheckMarkDrawable();
      if (drawable != null && (this.hasTint || this.hasTintMode)) {
         Drawable mutate = drawable.mutate();
         if (this.hasTint)
            mutate.setTintList((ColorStateList)this.tintList);
         if (this.hasTintMode)
            mutate.setTintMode((PorterDuff.Mode)this.tintMode);
         if (mutate.isStateful())
            mutate.setState(checkedTextView.getDrawableState());
         checkedTextView.setCheckMarkDrawable(mutate);
      }
   }

   public
   CompoundButtonHelper(Activity activity, AnchorView anchorView, AnchorView anchorView2)
   {
      this.tintList = activity;
      this.view = anchorView;
      this.tintMode = anchorView2;
   }

   /**
    * Reads the compound-button attributes with n as the default style. The finally block recycles
    * them even if a setter throws.
    */
   public final void
   loadFromAttributes(AttributeSet attributeSet, int n)
   {
      CompoundButton compoundButton = (CompoundButton)this.view;
      Context context = compoundButton.getContext();
      MediaFeatureController mediaFeatureController = MediaFeatureController.obtainAttributes(context, attributeSet, Styleable.compoundButtonAttrs, n);
      TypedArray typedArray = (TypedArray)mediaFeatureController.extra;
      ViewTagStore.saveAttributeData(compoundButton, compoundButton.getContext(), Styleable.compoundButtonAttrs, attributeSet, (TypedArray)mediaFeatureController.extra, n);
      try {
         // falls back to the plain button attribute when the first drawable can't be loaded
         boolean buttonDrawableLoaded = false;
         if (typedArray.hasValue(1)) {
            int resourceId = typedArray.getResourceId(1, 0);
            // A resource id of 0 means no usable reference, so it is skipped.
            if (resourceId != 0) {
               try {
                  compoundButton.setButtonDrawable(EpgTimeUtils.loadDrawable(compoundButton.getContext(), resourceId));
                  buttonDrawableLoaded = true;
               }
               catch (Resources.NotFoundException ex) {}
            }
         }
         if (!buttonDrawableLoaded && typedArray.hasValue(0)) {
            final int resourceId2 = typedArray.getResourceId(0, 0);
            if (resourceId2 != 0)
               compoundButton.setButtonDrawable(EpgTimeUtils.loadDrawable(compoundButton.getContext(), resourceId2));
         }
         if (typedArray.hasValue(2))
            compoundButton.setButtonTintList(mediaFeatureController.getColorStateListAttr(2));
         // Reads the tint mode with -1 as the default and passes null as the fallback when
         // parsing.
         if (typedArray.hasValue(3))
            compoundButton.setButtonTintMode(TintModes.parseTintMode(typedArray.getInt(3, -1), null));
      }
      finally {
         mediaFeatureController.recycleAttributes();
      }
   }

   /**
    * Runs its body once: hasTint is set at the end, so later calls do nothing. The second anchor
    * becomes a global-layout listener on the activity's decor view whenever that chain is
    * reachable. A LayoutTracker pairs both anchors and is attached only to a live observer.
    */
   public final void
   addLayoutListener()
   {
      AnchorView anchorView = (AnchorView)this.tintMode;
      if (!this.hasTint) {
         Activity activity = (Activity)this.tintList;
         ViewTreeObserver viewTreeObserver = null;
         if (activity != null) {
            final Window window = activity.getWindow();
            ViewTreeObserver viewTreeObserver2;
            if (window != null) {
               final View decorView = window.getDecorView();
               if (decorView != null)
                  viewTreeObserver2 = decorView.getViewTreeObserver();
               else
                  viewTreeObserver2 = null;
            }
            else
               viewTreeObserver2 = null;
            if (viewTreeObserver2 != null)
               viewTreeObserver2.addOnGlobalLayoutListener(anchorView);
         }
         AnchorView anchorView2 = (AnchorView)this.view;
         AdsLayoutService layoutService = AdsRegistry.instance.layoutService;
         final LayoutTracker layoutTracker = new LayoutTracker(anchorView2, anchorView);
         final View view = ((WeakReference<View>) layoutTracker.reference).get();
         if (view != null) {
            final ViewTreeObserver viewTreeObserver3 = view.getViewTreeObserver();
            // The observer must be alive, because a dead ViewTreeObserver throws when listeners
            // are added.
            if (viewTreeObserver3 != null && viewTreeObserver3.isAlive())
               viewTreeObserver = viewTreeObserver3;
         }
         if (viewTreeObserver != null)
            layoutTracker.attachTo(viewTreeObserver);
         this.hasTint = true;
      }
   }
}
