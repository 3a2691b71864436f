/*
 * Builds and updates a MaterialButton's background. The background is a RippleDrawable whose
 * content is an InsetDrawable wrapping a two-layer LayerDrawable, a transparent stroke overlay
 * under the tinted background shape, and whose mask is a separate white shape. updateBackground
 * rebuilds this whole stack from the stored fields and installs it on the button.
 * updateShapeAppearance, updateTint and updatePadding change stored values and push them into the
 * existing layers, which getShapeLayer and getInnerShapeDrawable find by fixed layer indices.
 * Until updateBackground has run, those lookups return null and the update methods touch no
 * layers.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.ripple.RippleUtils;

public final class MaterialButtonHelper
{
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public int cornerRadius;
    public int strokeWidth;
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int elevation;
    public MaterialShapeDrawable maskDrawable;
    public boolean useThemeStroke;
    public boolean pendingToggle;
    public boolean hasPendingRedraw;
    public boolean isEnabledState;
    public boolean suppressBackgroundUpdate;

    /**
     * No drawable is built here, so the layer getters return null until updateBackground is
     * called.
     */
    public MaterialButtonHelper(final MaterialButton button, final ShapeAppearanceModel shapeAppearanceModel) {
        this.useThemeStroke = false;
        this.suppressBackgroundUpdate = false;
        this.pendingToggle = false;
        this.isEnabledState = true;
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Returns layer 2 when the ripple has more than two layers, layer 1 when it has exactly two,
     * and null otherwise. In the ripple built by updateBackground, layer 1 is the mask shape.
     */
    public final Shapeable getInnerShapeDrawable() {
        return (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) ? ((this.rippleDrawable.getNumberOfLayers() > 2) ? ((Shapeable)this.rippleDrawable.getDrawable(2)) : ((Shapeable)this.rippleDrawable.getDrawable(1))) : null;
    }

    // false returns the background layer, true the stroke overlay layer beneath it
    public final MaterialShapeDrawable getShapeLayer(boolean innerLayer) {
        // Assumes layer 0 is the InsetDrawable around the LayerDrawable built by updateBackground.
        // A background built any other way would fail the casts.
        return (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0) ? ((MaterialShapeDrawable)((LayerDrawable)((InsetDrawable)this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(innerLayer ? 0 : 1)) : null;
    }

    /**
     * The model is stored first so a later updateBackground uses it too. The background, overlay
     * and mask shapes all receive the same model, so their outlines stay aligned.
     */
    public final void updateShapeAppearance(final ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (this.getShapeLayer(false) != null) {
            this.getShapeLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (this.getShapeLayer(true) != null) {
            this.getShapeLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (this.getInnerShapeDrawable() != null) {
            this.getInnerShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Shifts padding by the change in inset so the content keeps its distance from the drawn edge.
     * Example: paddingTop 16, old insetTop 6 and new insetTop 10 give paddingTop 20. When
     * suppressBackgroundUpdate is set, the background is not rebuilt and keeps drawing the old
     * insets.
     */
    public final void updatePadding(final int insetTop, final int insetBottom) {
        final MaterialButton button = this.button;
        final int paddingStart = button.getPaddingStart();
        final int paddingTop = button.getPaddingTop();
        final int paddingEnd = button.getPaddingEnd();
        final int paddingBottom = button.getPaddingBottom();
        final int oldInsetTop = this.insetTop;
        final int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.suppressBackgroundUpdate) {
            this.updateBackground();
        }
        button.setPaddingRelative(paddingStart, paddingTop + insetTop - oldInsetTop, paddingEnd, paddingBottom + insetBottom - oldInsetBottom);
    }

    /**
     * Each call builds new drawables and replaces the button's previous background, so every
     * stored field is applied again.
     */
    public final void updateBackground() {
        final MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        final MaterialButton button = this.button;
        // Lets the shape compute an elevation overlay colour from the button's context theme.
        backgroundDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(backgroundDrawable, this.backgroundTint);
        final PorterDuff.Mode tintMode = this.tintMode;
        // A null tintMode leaves the drawable's default tint mode in place.
        if (tintMode != null) {
            DrawableCompat.setTintMode(backgroundDrawable, tintMode);
        }
        final float strokeWidth = this.strokeWidth;
        final ColorStateList strokeColor = this.strokeColor;
        backgroundDrawable.setStrokeWidth(strokeWidth);
        backgroundDrawable.invalidateSelf();
        // setStrokeColor compares by reference and runs onStateChange only on a change, so the new colour is
        // resolved for the drawable's current state.
        backgroundDrawable.setStrokeColor(strokeColor);
        final MaterialShapeDrawable overlayDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // A tint of 0 makes the overlay fill transparent, so only its stroke can show.
        overlayDrawable.setTint(0);
        final float overlayStrokeWidth = this.strokeWidth;
        int color;
        // With useThemeStroke the overlay stroke takes the theme's colorSurface. Otherwise the
        // stroke colour is 0 and the stroke is invisible.
        if (this.useThemeStroke) {
            color = MaterialColors.getColor(button, R.attr.colorSurface);
        }
        else {
            color = 0;
        }
        overlayDrawable.setStrokeWidth(overlayStrokeWidth);
        overlayDrawable.invalidateSelf();
        final ColorStateList overlayStrokeColor = ColorStateList.valueOf(color);
        overlayDrawable.setStrokeColor(overlayStrokeColor);
        final MaterialShapeDrawable mask = new MaterialShapeDrawable(this.shapeAppearance);
        this.maskDrawable = mask;
        // -1 is opaque white in ARGB, so the mask limits the ripple to the full shape outline.
        DrawableCompat.setTint(mask, -1);
        final ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { overlayDrawable, backgroundDrawable });
        // The insets are drawn by the InsetDrawable. updatePadding therefore has to rebuild the
        // background for new inset values to show.
        final InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        final MaterialShapeDrawable maskDrawable = this.maskDrawable;
        final RippleDrawable rippleDrawable = new RippleDrawable(sanitizedRippleColor, insetDrawable, maskDrawable);
        this.rippleDrawable = rippleDrawable;
        button.setBackground(rippleDrawable);
        // Elevation and drawable state are applied only to the background layer. Copying the
        // button's current state makes a rebuilt background match, for example, a pressed or
        // disabled button immediately.
        final MaterialShapeDrawable shapeLayer = this.getShapeLayer(false);
        if (shapeLayer != null) {
            shapeLayer.setElevation(this.elevation);
            shapeLayer.setState(button.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and stroke colours to the existing layers without rebuilding them.
     * The overlay is updated only when the background layer exists, and nothing happens before
     * updateBackground has run.
     */
    public final void updateTint() {
        final MaterialShapeDrawable shapeLayer = this.getShapeLayer(false);
        final MaterialShapeDrawable overlayLayer = this.getShapeLayer(true);
        if (shapeLayer != null) {
            final float strokeWidth = this.strokeWidth;
            final ColorStateList strokeColor = this.strokeColor;
            shapeLayer.setStrokeWidth(strokeWidth);
            shapeLayer.invalidateSelf();
            shapeLayer.setStrokeColor(strokeColor);
            if (overlayLayer != null) {
                final float overlayStrokeWidth = this.strokeWidth;
                final MaterialButton button = this.button;
                int color;
                if (this.useThemeStroke) {
                    color = MaterialColors.getColor(button, R.attr.colorSurface);
                }
                else {
                    color = 0;
                }
                overlayLayer.setStrokeWidth(overlayStrokeWidth);
                overlayLayer.invalidateSelf();
                final ColorStateList overlayStrokeColor = ColorStateList.valueOf(color);
                overlayLayer.setStrokeColor(overlayStrokeColor);
            }
        }
    }
}
