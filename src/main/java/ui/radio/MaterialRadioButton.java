package ui.radio;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;

/**
 * A {@code RadioButton} that can tint itself with colors taken from the current theme.
 *
 * @attr ref R.styleable#MaterialRadioButton_useMaterialThemeColors
 */
public class MaterialRadioButton extends AppCompatRadioButton {

  public static final int DEFAULT_STYLE = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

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
    // The same style attribute and DEFAULT_STYLE go to the themed context here and to the attribute lookup below,
    // so both resolve against the same defaults.
    super(ThemeEnforcement.createThemedContext(context, attrs, R.attr.radioButtonStyle, DEFAULT_STYLE), attrs, R.attr.radioButtonStyle);

    // Use the view's own context rather than the context that was passed in.
    context = getContext();

    TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle,
        DEFAULT_STYLE);
    // When the attribute is absent, this is false and no tint is applied on attach.
    useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached. Later theme changes are not picked up until materialThemeColors is
    // set back to null.
    if (materialThemeColors == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

      int[] colors = new int[STATES.length];
      // Weights by row: enabled and checked 1.0, enabled and unchecked 0.54, both disabled rows
      // 0.38.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated,
          1.0F);
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface,
          0.54F);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface,
          0.38F);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface,
          0.38F);
      materialThemeColors = new ColorStateList(STATES, colors);
    }
    return materialThemeColors;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Only runs when getButtonTintList(this) returns null, so a value already set on the view is kept.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false hands null to setButtonTintList instead of the cached list.
    CompoundButtonCompat.setButtonTintList(this,
        useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
