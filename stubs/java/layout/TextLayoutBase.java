// Stand-in for ExoPlayer's text cue: holds what its constructor gets.
package layout;

import android.text.Layout;

public class TextLayoutBase {

    public final CharSequence text;
    public final Layout.Alignment align;
    public final float textSize;
    public final int textColor;
    public final int backColor;
    public final float leading;
    public final int gravity;
    public final float spacingMultiplier;
    public final boolean spacingAdd;
    public final int paddingBottom;

    public TextLayoutBase(CharSequence text, Layout.Alignment align, float textSize, int textColor, int backColor,
                          float leading, int gravity, float spacingMultiplier, boolean spacingAdd, int paddingBottom) {
        this.text = text;
        this.align = align;
        this.textSize = textSize;
        this.textColor = textColor;
        this.backColor = backColor;
        this.leading = leading;
        this.gravity = gravity;
        this.spacingMultiplier = spacingMultiplier;
        this.spacingAdd = spacingAdd;
        this.paddingBottom = paddingBottom;
    }
}
