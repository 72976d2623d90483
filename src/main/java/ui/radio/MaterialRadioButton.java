package ui.radio;

import a.b.k.v;
import a.b.p.r;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import b.b.b.a.b.l.d;
import b.b.b.b.b_2;
import b.b.b.b.j;
import b.b.b.b.k;
import b.b.b.b.y.h;

/**
 * A {@code RadioButton} that can tint itself with colors taken from the current theme.
 *
 * @attr ref R.styleable#MaterialRadioButton_useMaterialThemeColors
 */
public class MaterialRadioButton extends r {

  public static final int DEFAULT_STYLE = j.Widget_MaterialComponents_CompoundButton_RadioButton;

  public ColorStateList materialThemeColors;
  public boolean useMaterialThemeColors;

  /**
   * Row i pairs with colors[i] below. A ColorStateList picks the first row that matches, so
   * changing the order changes which color wins.
   */
  public static final int[][] STATES =
      new int[][] {
          {android.R.attr.state_enabled, android.R.attr.state_checked},
          {android.R.attr.state_enabled, -android.R.attr.state_checked},
          {-android.R.attr.state_enabled, android.R.attr.state_checked},
          {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // The same style attribute and DEFAULT_STYLE go to h.b here and to the attribute lookup below,
    // so both resolve against the same defaults.
    super(h.b(context, attrs, b_2.radioButtonStyle, DEFAULT_STYLE), attrs, b_2.radioButtonStyle);

    // Use the view's own context rather than the context that was passed in.
    context = getContext();

    TypedArray a = h.b(context, attrs, k.MaterialRadioButton, b_2.radioButtonStyle,
        DEFAULT_STYLE);
    // When the attribute is absent, this is false and no tint is applied on attach.
    useMaterialThemeColors = a.getBoolean(k.MaterialRadioButton_useMaterialThemeColors, false);
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached. Later theme changes are not picked up until materialThemeColors is
    // set back to null.
    if (materialThemeColors == null) {
      int colorControlActivated = d.a(this, b_2.colorControlActivated);
      int colorOnSurface = d.a(this, b_2.colorOnSurface);
      int colorSurface = d.a(this, b_2.colorSurface);

      int[] colors = new int[STATES.length];
      // Weights by row: enabled and checked 1.0, enabled and unchecked 0.54, both disabled rows
      // 0.38.
      colors[0] = d.a(colorSurface, colorControlActivated,
          1.0F);
      colors[1] = d.a(colorSurface, colorOnSurface,
          0.54F);
      colors[2] = d.a(colorSurface, colorOnSurface,
          0.38F);
      colors[3] = d.a(colorSurface, colorOnSurface,
          0.38F);
      materialThemeColors = new ColorStateList(STATES, colors);
    }
    return materialThemeColors;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Only runs when v.b(this) returns null, so a value already set on the view is kept.
    if (useMaterialThemeColors && v.b(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false hands null to v.a instead of the cached list.
    v.a(this,
        useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
