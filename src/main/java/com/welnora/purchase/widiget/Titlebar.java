/*
 * The screens' title bar, built entirely in code inside a RelativeLayout. The constructor adds the
 * back area on the left, a centred one-line title, and a right-hand row with home and cart
 * entries, both hidden at first. The back and home clicks find the hosting Activity through
 * findActivity and finish it. Cart clicks go to an ITitleBarListener that callers set. Callers
 * also toggle the parts with the show methods and set the badge count through setCartQuantity.
 */
package com.welnora.purchase.widiget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.purchase.App;
import com.welnora.purchase.R;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.manager.ActivityManager;
import com.welnora.purchase.widiget.custom.BadgeView;

import org.greenrobot.eventbus.EventBus;

/**
 * The screens' title bar, built in code: a back button on the left (finishes the hosting
 * Activity unless a caller replaces its listener), a centred title, and optional home and cart
 * entries on the right. The cart entry carries a count badge.
 */
public class Titlebar extends RelativeLayout {

    /**
     * Receives clicks on the right-hand entries.
     */
    public interface ITitleBarListener {
        void onCartIconClick();

        void onRightIconClick();
    }

    /**
     * These views are created once in the constructor. The show methods and setters only change
     * their text or visibility.
     */
    private final FrameLayout mFlBack;
    private final TextView mTvTitle;
    private final TextView mTvHome;
    private final FrameLayout mFlCart;
    private final BadgeView mCartBadge;
    /**
     * May stay null. A cart click then does nothing.
     */
    private ITitleBarListener mListener;

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        int textColor = getResources().getColor(R.color.black_33);
        // dp rounds to the nearest pixel. At density 3, 12dp is 36.5, giving 36px.
        int padding = dp(12);

        mFlBack = new FrameLayout(context);
        ImageView ivBack = new ImageView(context);
        // A 20dp arrow, drawn in the text colour with 2dp strokes, sits centred in a 48dp-wide
        // area the full height of the bar.
        ivBack.setImageDrawable(new BackArrowDrawable(textColor, dp(2)));
        mFlBack.addView(ivBack, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.CENTER));
        LayoutParams backParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(mFlBack, backParams);
        // The default back action finishes whatever Activity findActivity returns. It does nothing
        // when no Activity is found. Callers can replace this listener through getFlBack.
        mFlBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(textColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setMaxLines(1);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // 96dp margins on both sides keep the centred title symmetric and clear of the 48dp back
        // area. Long titles keep one line and end in an ellipsis.
        titleParams.leftMargin = dp(96);
        titleParams.rightMargin = dp(96);
        addView(mTvTitle, titleParams);

        LinearLayout llRight = new LinearLayout(context);
        llRight.setOrientation(LinearLayout.HORIZONTAL);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        // The home entry is added to this row first, so it sits left of the cart.
        addView(llRight, rightParams);

        mTvHome = new TextView(context);
        mTvHome.setText("首页");
        mTvHome.setTextColor(textColor);
        mTvHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvHome.setGravity(Gravity.CENTER);
        mTvHome.setPadding(padding, 0, padding, 0);
        // Hidden until showHomeIcon(true).
        mTvHome.setVisibility(GONE);
        llRight.addView(mTvHome, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTvHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same route home as the register-success screen: select the first tab and
                // close every screen above the main one.
                EventBus.getDefault().post(new AllEvent.MainTabSelectEvent(0));
                // The event is posted before the screens close. The current Activity is then
                // finished as well.
                ActivityManager.getActivityManager(App.getInstance()).exit();
                Activity activity = findActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        mFlCart = new FrameLayout(context);
        mFlCart.setPadding(padding, 0, padding, 0);
        // Hidden until showCartIcon(true).
        mFlCart.setVisibility(GONE);
        TextView tvCart = new TextView(context);
        tvCart.setText("购物车");
        tvCart.setTextColor(textColor);
        tvCart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 8dp of padding above and right of the label.
        tvCart.setPadding(0, dp(8), dp(8), 0);
        mFlCart.addView(tvCart, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        llRight.addView(mFlCart, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The badge is tied to the cart frame. Only setCartQuantity sets its text and visibility.
        mCartBadge = new BadgeView(context, mFlCart);
        mCartBadge.setTextSize(9f);
        // Cart taps are forwarded only to the listener's onCartIconClick.
        mFlCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCartIconClick();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height from the layout the bar takes the usual 48dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Only an exact height from the parent is kept. A wrap_content height, measured
            // AT_MOST, becomes exactly 48dp, which is 144px at density 3.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void showBackIcon(boolean show) {
        mFlBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHomeIcon(boolean show) {
        mTvHome.setVisibility(show ? VISIBLE : GONE);
    }

    public void showCartIcon(boolean show) {
        mFlCart.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows the count on the cart entry; zero hides the badge.
     */
    public void setCartQuantity(int quantity) {
        // The text is set even for zero, so showing the badge later displays the current count.
        // Any non-zero value, including a negative one, shows the badge.
        mCartBadge.setText(String.valueOf(quantity));
        if (quantity == 0) {
            mCartBadge.hide();
        } else {
            mCartBadge.show();
        }
    }

    public void setListener(ITitleBarListener listener) {
        mListener = listener;
    }

    /**
     * The back button's container; callers may replace its click listener.
     */
    public FrameLayout getFlBack() {
        return mFlBack;
    }

    /**
     * The view's context may be a wrapper around the Activity, such as a themed context. So it
     * unwraps base contexts until it reaches an Activity. It returns null when the chain ends
     * without one, as with an application context.
     */
    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A left-pointing chevron drawn as two strokes.
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        BackArrowDrawable(int color, int strokeWidth) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // The path is rebuilt on every draw from the current bounds, so it scales with the
            // view. In a 60px square the strokes run from (39,9) to (18,30) to (39,51).
            float w = getBounds().width();
            float h = getBounds().height();
            mPath.reset();
            mPath.moveTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.15f);
            mPath.lineTo(getBounds().left + w * 0.3f, getBounds().top + h * 0.5f);
            mPath.lineTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.85f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the stroke pixels are painted, and the rest of the bounds stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
