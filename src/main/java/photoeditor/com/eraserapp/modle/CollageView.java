/*
 * Keeps an ordered list of CollageItem and draws it bottom to top. The selected item gets a frame,
 * a red delete handle at its bitmap's top left corner and a blue scale-and-rotate handle at its
 * bottom right. onTouchEvent sends each gesture through onDown, which picks the mode (delete,
 * HANDLE, DRAG or nothing), and then through onMove, which applies that mode to the current item's
 * matrix. downX, lastX, lastSpan and lastAngle carry state from one touch event to the next, and
 * item listeners hear of selection changes as they happen.
 */
package photoeditor.com.eraserapp.modle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * The sticker and text layer laid over a photo. A touch on an item selects it; one finger drags
 * it, two fingers (or the lower right handle) scale and rotate it, the upper left handle deletes
 * it. A touch outside every item clears the selection and falls through to the views below.
 */
public class CollageView extends View {
    /**
     * NONE ignores moves, DRAG follows one finger, HANDLE scales and rotates by the lower right
     * handle, and PINCH does the same with two fingers.
     */
    private static final int NONE = 0, DRAG = 1, HANDLE = 2, PINCH = 3;

    private final ItemList items = new ItemList();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The drawn radius of both handles, 12 dp. A touch counts as a hit within 1.5 times this, so
     * at density 2 it must land within 36 px of a handle's centre.
     */
    private final float handleRadius;
    /**
     * A finger must travel further than this from the down point before the gesture counts as
     * moved.
     */
    private final int touchSlop;
    /**
     * null when nothing is selected; only this item gets the frame and handles and responds to
     * moves.
     */
    private CollageItem currentItem;
    private int mode = NONE;
    /**
     * Reported to onItemFocused when the finger lifts; it becomes true once the slop is passed or
     * a second finger joins.
     */
    private boolean moved;
    /**
     * downX and downY stay at the first touch for the slop test. lastX and lastY hold the previous
     * finger position, or the two fingers' midpoint while pinching, and lastSpan and lastAngle
     * hold the pinch's distance and direction.
     */
    private float downX, downY, lastX, lastY, lastSpan, lastAngle;

    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(handleRadius / 6);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * Adds the item on top, centred in the view; it stays unselected.
     */
    public void addItem(CollageItem item) {
        Bitmap bitmap = item.getBitmap();
        if (bitmap != null) {
            // postTranslate adds to the item's existing matrix. For example, a 200x100 bitmap in a
            // 1000x800 view moves by (400, 350); before layout the view is 0x0 and the offset is
            // negative.
            item.getMatrix().postTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        }
        // Added last, so it is drawn last and hit first.
        items.add(item);
        invalidate();
    }

    public CollageItem getCurrentItem() {
        return currentItem;
    }

    public ItemList getListItem() {
        return items;
    }

    public void clearSelection() {
        currentItem = null;
        invalidate();
    }

    public void selectLast() {
        // Selects the most recently added item, the one on top.
        currentItem = items.isEmpty() ? null : items.get(items.size() - 1);
        invalidate();
    }

    /**
     * Ends typing into a text item: the text entry loses focus and the soft keyboard goes down.
     */
    public void deselectAll() {
        // Whatever view holds focus in this window, such as a text entry, gives it up.
        View focused = getRootView().findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Before a save or when the menus close: no typing, no selection, no handles.
     */
    public void finishEditing() {
        deselectAll();
        clearSelection();
    }

    /**
     * Without an exact size the view takes the size of the photo drawn below it (the view before
     * it in its parent), so view coordinates scale to photo pixels by one factor.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup parent = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        int index = parent == null ? -1 : parent.indexOfChild(this);
        // The view at index 0 has nothing beneath it, so it keeps the size its spec offers.
        if (index > 0) {
            View photo = parent.getChildAt(index - 1);
            // An exact spec always wins; otherwise the size is cut down to the measured size of
            // the photo view as it stands at this point.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                width = Math.min(width, photo.getMeasuredWidth());
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = Math.min(height, photo.getMeasuredHeight());
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Items are drawn in list order, so later ones cover earlier ones.
        for (CollageItem item : items) {
            item.draw(canvas);
        }
        if (currentItem == null || currentItem.getBitmap() == null) {
            return;
        }
        // The frame joins the four mapped corners instead of using a rectangle, so it follows the
        // item's rotation.
        Path frame = new Path();
        float[] corner = currentItem.mapPoint(0, 0);
        frame.moveTo(corner[0], corner[1]);
        for (float[] fraction : new float[][]{{1, 0}, {1, 1}, {0, 1}}) {
            corner = currentItem.mapPoint(fraction[0], fraction[1]);
            frame.lineTo(corner[0], corner[1]);
        }
        frame.close();
        canvas.drawPath(frame, framePaint);
        drawHandle(canvas, currentItem.mapPoint(0, 0), Color.RED);
        drawHandle(canvas, currentItem.mapPoint(1, 1), Color.BLUE);
    }

    private void drawHandle(Canvas canvas, float[] at, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(at[0], at[1], handleRadius, handlePaint);
    }

    /**
     * fx and fy pick the handle as fractions of the bitmap: (0, 0) is the top left corner and (1,
     * 1) the bottom right.
     */
    private boolean onHandle(float fx, float fy, float x, float y) {
        float[] at = currentItem.mapPoint(fx, fy);
        return Math.hypot(x - at[0], y - at[1]) <= handleRadius * 1.5f;
    }

    private CollageItem itemAt(float x, float y) {
        // The search runs from the top of the stack down, so where items overlap, the one drawn
        // last wins.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).contains(x, y)) {
                return items.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // onDown's result decides whether this view receives the rest of the gesture.
                return onDown(x, y);
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch, and only with an item selected; a third
                // finger is ignored and the pinch carries on with pointers 0 and 1.
                if (currentItem != null && event.getPointerCount() == 2) {
                    mode = PINCH;
                    // A pinch always counts as moved, whatever the distance travelled.
                    moved = true;
                    startPinch(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(event, x, y);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the edits: the remaining finger moves nothing
                // until a new down.
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                // Fires on every lift while an item is selected, whether after a drag, a pinch or
                // a plain tap.
                if (currentItem != null && currentItem.listener != null) {
                    currentItem.listener.onItemFocused(currentItem, moved);
                }
                mode = NONE;
                return true;
            // ACTION_CANCEL and any other action stop the current mode.
            default:
                mode = NONE;
                return true;
        }
    }

    private boolean onDown(float x, float y) {
        downX = lastX = x;
        downY = lastY = y;
        moved = false;
        CollageItem previous = currentItem;
        // The delete handle is tested first and only on an item that is already selected, so a
        // first touch selects an item and a later touch on its top left corner removes it. The
        // listener is told after the item has left the list.
        if (previous != null && previous.getBitmap() != null && onHandle(0, 0, x, y)) {
            items.remove(previous);
            currentItem = null;
            invalidate();
            if (previous.listener != null) {
                previous.listener.onItemReleased(previous);
            }
            return true;
        }
        // The scale handle keeps the current selection; HANDLE mode measures from lastX and lastY,
        // which are set to the down point.
        if (previous != null && previous.getBitmap() != null && onHandle(1, 1, x, y)) {
            mode = HANDLE;
            return true;
        }
        // Any other touch reselects by hit test, which may pick the same item again.
        currentItem = itemAt(x, y);
        invalidate();
        // Returning false gives up this gesture so it reaches the views below; the previous item
        // is told through onItemTapped.
        if (currentItem == null) {
            mode = NONE;
            if (previous != null && previous.listener != null) {
                previous.listener.onItemTapped(previous);
            }
            return false;
        }
        mode = DRAG;
        // onItemDeselected reaches an item only when a different item takes over; touching the
        // selected item again just calls onItemSelected again.
        if (previous != null && previous != currentItem && previous.listener != null) {
            previous.listener.onItemDeselected(previous);
        }
        if (currentItem.listener != null) {
            currentItem.listener.onItemSelected(currentItem);
        }
        return true;
    }

    private void startPinch(MotionEvent event) {
        // The midpoint, distance and angle of pointers 0 and 1; the angle is in degrees from
        // atan2, so it runs from -180 to 180.
        lastX = (event.getX(0) + event.getX(1)) / 2;
        lastY = (event.getY(0) + event.getY(1)) / 2;
        lastSpan = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        lastAngle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    private void onMove(MotionEvent event, float x, float y) {
        // Moves after an empty down, or after a finger was lifted, do nothing.
        if (currentItem == null || mode == NONE) {
            return;
        }
        if (Math.hypot(x - downX, y - downY) > touchSlop) {
            moved = true;
        }
        if (mode == DRAG) {
            // Moves by the change since the last event, not since the down, so the steps add up.
            currentItem.move(0, x - lastX, y - lastY);
        } else if (mode == HANDLE) {
            // The centre is taken before the matrix changes, and both scale and rotate pivot on
            // it, so it stays put. For example, with centre (100, 100), last (150, 100) and now
            // (100, 200), the distance goes from 50 to 100 so the item doubles, and the angle goes
            // from 0 to 90 degrees so it turns 90.
            float[] center = currentItem.mapPoint(0.5f, 0.5f);
            double before = Math.hypot(lastX - center[0], lastY - center[1]);
            currentItem.scale((float) (Math.hypot(x - center[0], y - center[1]) / before));
            currentItem.rotate((float) Math.toDegrees(Math.atan2(y - center[1], x - center[0])
                    - Math.atan2(lastY - center[1], lastX - center[0])));
        } else if (event.getPointerCount() >= 2) {
            float midX = lastX, midY = lastY, span = lastSpan, angle = lastAngle;
            startPinch(event);
            currentItem.move(0, lastX - midX, lastY - midY);
            currentItem.scale(lastSpan / span);
            currentItem.rotate(lastAngle - angle);
            invalidate();
            return;
        }
        lastX = x;
        lastY = y;
        invalidate();
    }
}
