/*
 * Turns touches on an ImageView into pinch-zoom and drag by keeping its own copy of the image
 * matrix. When a finger goes down, the current matrix is copied into savedMatrix. Each later move
 * rebuilds the matrix from that copy plus one translation or scale, measured from the start point
 * or the start distance, so moves don't pile up on each other. The mode field picks which of the
 * two applies, and lifting any finger clears it.
 */
package k0;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Zooms an ImageView's image with a two-finger pinch and moves it with a one-finger drag, through
 * the view's image matrix.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float startDistance;
    private int mode = NONE;

    public ImageTouchListener(Context context) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast means this listener only works on an ImageView; any other view throws
        // ClassCastException.
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first touch takes over the matrix that the scale type gave, so the image
                // doesn't jump.
                if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
                    matrix.set(view.getImageMatrix());
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                }
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                savedMatrix.set(matrix);
                // The pinch's reference length and pivot are fixed here, when the second finger
                // lands. Example: fingers at (100,100) and (120,120) give a length of about 28.3
                // and a midpoint of (110,110).
                startDistance = distance(event);
                mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is measured from where the finger first went down, not from the
                    // last move. Example: down at (50,50) and move to (70,90) adds (20,40).
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    // Continuing the example: fingers moved to (80,80) and (140,140) are about
                    // 84.9 apart, so the scale is 3 around (110,110).
                    float scale = distance(event) / startDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Any lifted finger ends the gesture. After a pinch, the remaining finger moves
            // nothing until the next ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
        }
        // Returning true consumes the event, so the view keeps getting the rest of the gesture
        // after ACTION_DOWN.
        view.setImageMatrix(matrix);
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
