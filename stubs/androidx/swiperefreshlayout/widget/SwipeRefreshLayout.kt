// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AAR only): a downward drag from the top of its child starts a refresh.
package androidx.swiperefreshlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ListView

/**
 * No spinner is drawn, measured or laid out here; only the first child is sized and placed.
 */
open class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    fun interface OnChildScrollUpCallback {
        fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean
    }

    private var listener: OnRefreshListener? = null
    private var childScrollUpCallback: OnChildScrollUpCallback? = null
    private var refreshing = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val totalDragDistance = 64 * resources.displayMetrics.density
    private var initialDownY = 0f
    private var beingDragged = false

    /** The scrolling child (the first child). */
    protected val target
        get() = getChildAt(0)

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    fun setOnChildScrollUpCallback(callback: OnChildScrollUpCallback?) {
        childScrollUpCallback = callback
    }

    fun isRefreshing(): Boolean = refreshing

    /** Sets the spinner state without notifying the listener, like the real widget. */
    open fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    open fun canChildScrollUp(): Boolean {
        childScrollUpCallback?.let { return it.canChildScrollUp(this, target) }
        val child = target ?: return false
        return if (child is ListView) child.canScrollList(-1) else child.canScrollVertically(-1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val child = target ?: return
        child.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = target ?: return
        child.layout(paddingLeft, paddingTop, r - l - paddingRight, b - t - paddingBottom)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || refreshing || canChildScrollUp()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialDownY = ev.y
                beingDragged = false
            }
            MotionEvent.ACTION_MOVE -> if (ev.y - initialDownY > touchSlop) beingDragged = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> beingDragged = false
        }
        return beingDragged
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || refreshing || canChildScrollUp()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> initialDownY = ev.y
            MotionEvent.ACTION_MOVE -> if (ev.y - initialDownY > touchSlop) beingDragged = true
            MotionEvent.ACTION_UP -> {
                // A refresh starts once the finger is more than 64dp below the down point (128px
                // at density 2). SwipeRefreshLayout halves the pull and counts it from past the
                // touch slop, so it needs over 256px plus slop. It also calls the listener only
                // after its spinner animation ends.
                if (beingDragged && ev.y - initialDownY > totalDragDistance) {
                    refreshing = true
                    listener?.onRefresh()
                }
                beingDragged = false
            }
            MotionEvent.ACTION_CANCEL -> beingDragged = false
        }
        return true
    }
}
