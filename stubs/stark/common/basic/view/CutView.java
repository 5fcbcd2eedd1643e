// Stand-in for the maker's crop-box view (stark.common.basic.view): the area inside the margins set by
// setMargin holds a crop box the user drags (inside) or resizes (edges, corners). getCutArr() gives the box as
// [left, top, right, bottom] in pixels measured from the area's top-left corner; getRectWidth()/getRectHeight()
// give the area's size, so box / area size is the crop as a fraction of what the area shows.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CutView extends View {

    private static final int MOVE = 16;
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8;

    private int marginLeft, marginTop, marginRight, marginBottom;
    /** The crop box in area coordinates. */
    private final RectF box = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float touchSlop;
    private final float minSize;
    private int dragMode;
    private float lastX, lastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 40 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        shadePaint.setColor(0x88000000);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        boolean changed = left != marginLeft || top != marginTop || right != marginRight || bottom != marginBottom;
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        if (changed || box.isEmpty()) resetBox();
        invalidate();
    }

    public float[] getCutArr() {
        return new float[]{box.left, box.top, box.right, box.bottom};
    }

    public int getRectWidth() {
        return Math.max(0, getWidth() - marginLeft - marginRight);
    }

    public int getRectHeight() {
        return Math.max(0, getHeight() - marginTop - marginBottom);
    }

    private void resetBox() {
        box.set(0, 0, getRectWidth(), getRectHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetBox();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = marginLeft + box.left, t = marginTop + box.top, r = marginLeft + box.right, b = marginTop + box.bottom;
        float areaR = marginLeft + getRectWidth(), areaB = marginTop + getRectHeight();
        // shade the part of the area outside the box
        canvas.drawRect(marginLeft, marginTop, areaR, t, shadePaint);
        canvas.drawRect(marginLeft, b, areaR, areaB, shadePaint);
        canvas.drawRect(marginLeft, t, l, b, shadePaint);
        canvas.drawRect(r, t, areaR, b, shadePaint);
        canvas.drawRect(l, t, r, b, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - marginLeft, y = event.getY() - marginTop;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hit(x, y);
                lastX = x;
                lastY = y;
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) return false;
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = dragMode != 0;
                dragMode = 0;
                return handled;
            default:
                return dragMode != 0;
        }
    }

    private int hit(float x, float y) {
        if (x < box.left - touchSlop || x > box.right + touchSlop || y < box.top - touchSlop || y > box.bottom + touchSlop) {
            return 0;
        }
        int mode = 0;
        if (Math.abs(x - box.left) <= touchSlop) mode |= LEFT;
        else if (Math.abs(x - box.right) <= touchSlop) mode |= RIGHT;
        if (Math.abs(y - box.top) <= touchSlop) mode |= TOP;
        else if (Math.abs(y - box.bottom) <= touchSlop) mode |= BOTTOM;
        if (mode == 0 && box.contains(x, y)) mode = MOVE;
        return mode;
    }

    private void drag(float dx, float dy) {
        float w = getRectWidth(), h = getRectHeight();
        if (dragMode == MOVE) {
            dx = Math.max(-box.left, Math.min(dx, w - box.right));
            dy = Math.max(-box.top, Math.min(dy, h - box.bottom));
            box.offset(dx, dy);
            return;
        }
        float min = Math.min(minSize, Math.min(w, h));
        if ((dragMode & LEFT) != 0) box.left = Math.max(0, Math.min(box.left + dx, box.right - min));
        if ((dragMode & RIGHT) != 0) box.right = Math.min(w, Math.max(box.right + dx, box.left + min));
        if ((dragMode & TOP) != 0) box.top = Math.max(0, Math.min(box.top + dy, box.bottom - min));
        if ((dragMode & BOTTOM) != 0) box.bottom = Math.min(h, Math.max(box.bottom + dy, box.top + min));
    }
}
