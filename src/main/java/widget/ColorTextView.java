/*
 * A TextView that stores a normal and a selected colour and reports the bounds of its drawn text
 * through MeasurableView. Left and right centre the pixel width of the longest line on the view's
 * middle in parent coordinates, while top and bottom centre the font's full height on the view's
 * own height.
 */
package widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import indicator.MeasurableView;

public abstract class ColorTextView extends TextView implements MeasurableView {
    public int selectedColor;
    public int normalColor;

    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // With height 100 and font top -40, bottom 10, the result is 50 / 2 + 100 / 2 = 75.
        return (int) (((fontMetrics.bottom - fontMetrics.top) / 2.0f) + (getHeight() / 2));
    }

    public int getContentLeft() {
        String text;
        Rect rect = new Rect();
        // measure the longest line when the text spans several lines
        if (getText().toString().contains("\n")) {
            text = "";
            for (String line : getText().toString().split("\\n")) {
                // Longest means most characters, not widest in pixels; on a tie the earlier line
                // is kept.
                if (line.length() > text.length()) {
                    text = line;
                }
            }
        } else {
            text = getText().toString();
        }
        TextPaint paint = getPaint();
        paint.getTextBounds(text, 0, text.length(), rect);
        // With left 20, width 200 and text 80 px wide: 20 + 100 - 40 = 80.
        return (getLeft() + (getWidth() / 2)) - (rect.width() / 2);
    }

    public int getContentRight() {
        String text;
        Rect rect = new Rect();
        // measure the longest line when the text spans several lines
        if (getText().toString().contains("\n")) {
            text = "";
            for (String line : getText().toString().split("\\n")) {
                if (line.length() > text.length()) {
                    text = line;
                }
            }
        } else {
            text = getText().toString();
        }
        TextPaint paint = getPaint();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Mirror of getContentLeft: with the same numbers, 40 + 20 + 100 = 160.
        return (rect.width() / 2) + getLeft() + (getWidth() / 2);
    }

    public int getContentTop() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        return (int) ((getHeight() / 2) - ((fontMetrics.bottom - fontMetrics.top) / 2.0f));
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setNormalColor(int i) {
        normalColor = i;
    }

    public void setSelectedColor(int i) {
        selectedColor = i;
    }

    public ColorTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
